/*
 * Carries a chat message that may quote an earlier one: its text, a sender type, the session id
 * and an optional QuoteMessage nested under the quoteMessage key. As a CopyableAttachment, it
 * supplies content as its copy text.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.content.Context;

import com.qiyukf.JsonModel;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(11069)
public class MessageReferenceAttachment extends YsfAttachmentBase implements CopyableAttachment {

    /**
     * 消息内容
     */
    @JsonField("content")
    private String content;

    /**
     * 判断是客服还是访客，1为客服
     */
    @JsonField("msgType")
    private int msgType;

    /**
     * 新引用消息存在
     */
    @JsonField("quoteMessage")
    private QuoteMessage quoteMessage;

    /**
     * 会话id
     */
    @JsonField("sessionId")
    private long sessionId;

    public String getContentStr() {
        return content;
    }

    /**
     * Ignores the context and returns the raw content, the same value as getContentStr. Null
     * content therefore gives null copy text.
     */
    @Override
    public String getCopyText(Context context) {
        return content;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * Null when no quote was bound or set, so check it before reading the quoted fields.
     */
    public QuoteMessage getQuoteMessage() {
        return quoteMessage;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * Stores the given reference as is, so later changes to that object show through this
     * attachment.
     */
    public void setQuoteMessage(QuoteMessage quoteMessage) {
        this.quoteMessage = quoteMessage;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Describes the quoted message. It stores both a client id string and a numeric id, and
     * nothing here checks that they refer to the same message. Its type is a plain string, not a
     * number.
     */
    public static class QuoteMessage implements JsonModel{

        /**
         * msg_client_id
         */
        @JsonField("msgIdClient")
        private String msgIdClient;

        /**
         * 消息唯一id
         */
        @JsonField("msgId")
        private long msgId;

        /**
         * 消息类型
         */
        @JsonField("type")
        private String type;

        /**
         * 消息内容
         */
        @JsonField("content")
        private String content;

        public String getContent() {
            return content;
        }

        public long getMsgId() {
            return msgId;
        }

        public String getMsgIdClient() {
            return msgIdClient;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        public void setMsgIdClient(String msgIdClient) {
            this.msgIdClient = msgIdClient;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}

/*
 * Reports the outcome of withdrawing a message: a result code, the message's client id, its
 * session, a timestamp, a message text and the text to show in place of the withdrawn message.
 * Every field has a setter, so an instance can also be filled in locally.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(28)
public class NotifyMsgWithdrawalAttachment extends YsfAttachmentBase {

    /*
     * 结果:0:成功，-1:参数非法,-2:消息或会话不存在,-3:媒体消息已过期,-4:媒体文件已删除
     */
    @JsonField("result")
    private int result;

    @JsonField("msgidClient")
    private String msgidClient;

    /**
     * This is a String here, unlike the long session ids in the neighbouring attachments.
     */
    @JsonField("sessionid")
    private String sessionid;

    /**
     * This is held as an int, not a long, and this class does not fix its unit.
     */
    @JsonField("timestamp")
    private int timestamp;

    @JsonField("message")
    private String message;

    @JsonField("withdrawalmsg")
    private String withdrawalMsg;

    public String getMessage() {
        return message;
    }

    public String getMsgidClient() {
        return msgidClient;
    }

    public int getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getWithdrawalMsg() {
        return withdrawalMsg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgidClient(String msgidClient) {
        this.msgidClient = msgidClient;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setWithdrawalMsg(String withdrawalMsg) {
        this.withdrawalMsg = withdrawalMsg;
    }
}

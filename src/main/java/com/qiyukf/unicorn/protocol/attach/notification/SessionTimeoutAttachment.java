/*
 * Carries a session timeout notice with the session id, a timestamp, a plain message and a rich
 * message. Only the plain message is used as the display content.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 会话超过某个时间发送本条消息
 */
@CmdId(70)
public class SessionTimeoutAttachment extends YsfAttachmentBase {

    @JsonField("message")
    private String message;

    @JsonField("sessionid")
    private long sessionId;

    @JsonField("timestamp")
    private long timestamp;

    @JsonField("richmessage")
    private String richmessage;

    public long getSessionId() {
        return sessionId;
    }

    public String getMessage() {
        return message;
    }

    public String getRichmessage() {
        return richmessage;
    }

    @Override
    public String getContent() {
        return message;
    }

    /**
     * Returning true means this notice counts toward the unread total.
     */
    @Override
    public boolean countToUnread() {
        return true;
    }
}

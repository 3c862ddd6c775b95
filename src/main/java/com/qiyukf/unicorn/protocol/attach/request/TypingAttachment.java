/*
 * Describes a typing-status message under command id 58, holding the text being edited, its edit
 * time, a sending rate and the session id, each mapped to a JSON key.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 输入中状态
 */
@CmdId(58)
public class TypingAttachment extends YsfAttachmentBase {

    /**
     * Starts as text and has no setter in this class.
     */
    @JsonField("msgType")
    private String msgType = "text";
    @JsonField("content")
    private String content;
    @JsonField("editTime")
    private long editTime;
    @JsonField("sendingRate")
    private String sendingRate;
    @JsonField("sessionid")
    private long sessionId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    /**
     * Takes a float but stores its decimal text, so 1.5f is kept as "1.5".
     */
    public void setSendingRate(float sendingRate) {
        this.sendingRate = String.valueOf(sendingRate);
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}

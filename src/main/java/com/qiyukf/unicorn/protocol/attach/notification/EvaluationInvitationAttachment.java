/*
 * Holds an invitation to evaluate a session: the message and session ids, the invite text, an
 * evaluation count and an auto-popup flag. There are no setters, so every field keeps its bound or
 * default value.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(50)
public class EvaluationInvitationAttachment extends YsfAttachmentBase {

    @JsonField("messageId")
    private long messageId = 0;

    @JsonField("sessionid")
    private long sessionId = 0;

    @JsonField("message")
    private String messageInvite;

    @JsonField("evaluationTimes")
    private int evaluationTimes;

    @JsonField("evaluation_auto_popup")
    private int evaluationAutoPopup;

    public int getEvaluationTimes() {
        return evaluationTimes;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getMessageInvite() {
        return messageInvite;
    }

    public long getSessionId() {
        return sessionId;
    }

    /**
     * True only when the stored value is exactly 1. A value of 0, 2 or any other number gives
     * false.
     */
    public boolean isEvaluationAutoPopup() {
        return evaluationAutoPopup == 1;
    }

}

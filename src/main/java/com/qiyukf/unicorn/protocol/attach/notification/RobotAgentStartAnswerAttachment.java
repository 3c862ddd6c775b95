/*
 * Carries command 10104: the session id and questionMsgId of a question, plus a delay time, a
 * loading text and a timeout prompt. The fields are plain values bound by @JsonField and are not
 * checked.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(10104)
public class RobotAgentStartAnswerAttachment extends YsfAttachmentBase {

    /**
     * A long with no unit recorded here. It holds 0 until set, and nothing in this class converts
     * or bounds it.
     */
    @JsonField("delayReplyTime")
    private long delayReplyTime;

    @JsonField("loadingText")
    private String loadingText;

    /**
     * Same key and type as in RobotAgentAnswerAttachment; keep the two aligned.
     */
    @JsonField("questionMsgId")
    private long questionMsgId;

    @JsonField("sessionId")
    private long sessionId;

    @JsonField("timeoutPrompt")
    private String timeoutPrompt;

    public long getDelayReplyTime() {
        return this.delayReplyTime;
    }

    public String getLoadingText() {
        return this.loadingText;
    }

    public long getQuestionMsgId() {
        return this.questionMsgId;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public String getTimeoutPrompt() {
        return this.timeoutPrompt;
    }

    public void setDelayReplyTime(long delayReplyTime) {
        this.delayReplyTime = delayReplyTime;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setQuestionMsgId(long questionMsgId) {
        this.questionMsgId = questionMsgId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTimeoutPrompt(String timeoutPrompt) {
        this.timeoutPrompt = timeoutPrompt;
    }
}

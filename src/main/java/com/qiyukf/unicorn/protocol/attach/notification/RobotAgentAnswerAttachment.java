/*
 * Carries the answer text for command 10105 together with the session id and the questionMsgId of
 * the question it answers. RobotAgentStartAnswerAttachment (10104) has the same questionMsgId and
 * sessionId fields, which are the only link between the two classes visible in this code.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(10105)
public class RobotAgentAnswerAttachment extends YsfAttachmentBase {

    @JsonField("questionAnswer")
    private String questionAnswer;

    @JsonField("questionMsgId")
    private long questionMsgId;

    @JsonField("sessionId")
    private long sessionId;

    public String getQuestionAnswer() {
        return this.questionAnswer;
    }

    public long getQuestionMsgId() {
        return this.questionMsgId;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public void setQuestionMsgId(long questionMsgId) {
        this.questionMsgId = questionMsgId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}

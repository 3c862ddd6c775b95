/*
 * Holds a question text, a numeric question id and the client message id of the question. It
 * implements CopyableAttachment, and the copy text is the question itself. Keys are "question",
 * "questionid" and "questionMsgidClient". The getters and setters copy values with no checks.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import android.content.Context;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 机器人提问请求专属字段
 */
@CmdId(63)
public class RobotQuestionAttachment extends YsfAttachmentBase implements CopyableAttachment {

    @JsonField("question")
    private String question;

    @JsonField("questionid")
    private long questionId;

    @JsonField("questionMsgidClient")
    private String questionMsgidClient;

    @Override
    public String getCopyText(Context context) {
        // The context argument is not used, and the result is whatever question holds, which may
        // be null if it was never set.
        return question;
    }

    public String getQuestion() {
        return question;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getQuestionMsgidClient() {
        return questionMsgidClient;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionMsgidClient(String questionMsgidClient) {
        this.questionMsgidClient = questionMsgidClient;
    }
}

/*
 * Carries the reply to an evaluation request: the body code, the session and message it concerns,
 * an optional rich message and whether the evaluation button should show. Each field is tagged
 * with the JSON key it is bound to.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(55)
public class EvaluationCallbackAttachment extends YsfAttachmentBase {

    /**
     * Named codes from 411 to 415, kept as public constants. This class only stores body and never
     * compares it with them.
     */
    public static final int EVALUATION_ALLOW = 413;

    public static final int EVALUATION_ALREADY = 411;

    public static final int EVALUATION_LIMIT = 415;

    public static final int EVALUATION_NOT_ALLOW = 414;

    public static final int EVALUATION_OVERTIME = 412;

    @JsonField("desc")
    private String desc;

    @JsonField("body")
    private int body;

    @JsonField("sessionid")
    private long sessionid;

    @JsonField("messageId")
    private long messageId;

    @JsonField("message")
    private String richMessage;

    /**
     * Starts at 1, so it stays 1 unless a value is bound from JSON or the setter is called.
     */
    @JsonField("showEvaluationButton")
    private int showEvaluationButton = 1;

    public int getBody() {
        return body;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getRichMessage() {
        return richMessage;
    }

    public long getSessionid() {
        return sessionid;
    }

    public int getShowEvaluationButton() {
        return showEvaluationButton;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setRichMessage(String richMessage) {
        this.richMessage = richMessage;
    }

    public void setShowEvaluationButton(int showEvaluationButton) {
        this.showEvaluationButton = showEvaluationButton;
    }

}

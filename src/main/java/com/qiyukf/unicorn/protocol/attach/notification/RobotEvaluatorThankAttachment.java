/*
 * Carries three values from a JSON attachment: message text, session id and the integer
 * thanksRequired. Each is bound by @JsonField to its key and exposed through plain getters and
 * setters, and @CmdId ties the class to its command number.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(10102)
public class RobotEvaluatorThankAttachment extends YsfAttachmentBase {

    @JsonField("message")
    private String message;

    /**
     * Bound to the lowercase key "sessionid", unlike the camel-case "thanksRequired" below.
     */
    @JsonField("sessionid")
    private long sessionId;

    @JsonField("thanksRequired")
    private int thanksRequired;

    public String getMessage() {
        return message;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getThanksRequired() {
        return thanksRequired;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setThanksRequired(int thanksRequired) {
        this.thanksRequired = thanksRequired;
    }

}

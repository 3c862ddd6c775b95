/*
 * Answers under command id 11095 with a session id and an availability flag, both mapped to JSON
 * keys by @JsonField.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(11095)
public class VideoUserAnswerAttachment extends YsfAttachmentBase {

    /**
     * Typed as a String, unlike the long session ids of the sibling request classes, though it
     * uses the same sessionid key.
     */
    @JsonField("sessionid")
    private String sessionId;

    /**
     * Defaults to true, so a new answer reports available unless setAvailable(false) is called.
     */
    @JsonField("available")
    private boolean available = true;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}

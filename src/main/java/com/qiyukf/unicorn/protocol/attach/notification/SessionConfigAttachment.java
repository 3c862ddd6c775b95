/*
 * Holds per-session settings received under command id 23: the session id, an integer switch and a
 * float sending rate. Each is bound to its JSON key and exposed through plain getters and setters,
 * with no range checks.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(23)
public class SessionConfigAttachment extends YsfAttachmentBase {

    @JsonField("sessionid")
    private long sessionId;
    /**
     * The JSON key is "switch", which is a Java keyword, so its value is held in configSwitch.
     */
    @JsonField("switch")
    private int configSwitch;
    @JsonField("sendingRate")
    private float sendingRate;

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public int getConfigSwitch() {
        return configSwitch;
    }

    public void setConfigSwitch(int configSwitch) {
        this.configSwitch = configSwitch;
    }

    public float getSendingRate() {
        return sendingRate;
    }

    public void setSendingRate(float sendingRate) {
        this.sendingRate = sendingRate;
    }
}

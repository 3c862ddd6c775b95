/*
 * Carries a latitude and longitude pair with a session id for command 20002, each bound to its
 * JSON key by @JsonField. Both coordinates are doubles held as set, with no range checks, and they
 * read 0.0 until set.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(20002)
public class ReportGeographicInformationAttachment extends YsfAttachmentBase {

    @JsonField("latitude")
    private double latitude;

    @JsonField("longitude")
    private double longitude;

    @JsonField("sessionId")
    private long sessionId;

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}

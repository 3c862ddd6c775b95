/*
 * Serializable record of one tracking log entry: platform, level, device id, timestamp, action and
 * data, held as plain fields with getters and setters. A timestamp of 0, whether passed to the
 * constructor or to setTimestamp, is replaced by the current time, so callers can pass 0 to mean
 * "now".
 */
package com.prilania.android.log.track;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.io.Serializable;

public class TrackLogBean implements Serializable {
    /**
     * Used here only by setTimestamp, which offers its call to PatchProxy first and skips its own
     * body when the proxy reports it as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String action;
    private String data;
    private String deviceId;
    private String level;
    private String platform;
    private long timestamp;

    public TrackLogBean(String platform, String level, String deviceId, long timestamp, String action, String data) {
        this.platform = platform;
        this.level = level;
        this.deviceId = deviceId;
        // 0 becomes System.currentTimeMillis(); any other value, negative ones included, is stored
        // as given.
        this.timestamp = 0 == timestamp ? System.currentTimeMillis() : timestamp;
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return this.action;
    }

    public String getData() {
        return this.data;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getLevel() {
        return this.level;
    }

    public String getPlatform() {
        return this.platform;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTimestamp(long timestamp) {
        if (PatchProxy.proxy(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, 5025576, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule as the constructor; the other setters store their values without any check.
        this.timestamp = 0 == timestamp ? System.currentTimeMillis() : timestamp;
    }
}

package com.prilania.android.log.track;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.io.Serializable;

public class TrackLogBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String action;
    private String data;
    private String deviceId;
    private String level;
    private String platform;
    private long timestamp;

    public TrackLogBean(String str, String str2, String str3, long j, String str4, String str5) {
        this.platform = str;
        this.level = str2;
        this.deviceId = str3;
        this.timestamp = 0 == j ? System.currentTimeMillis() : j;
        this.action = str4;
        this.data = str5;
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

    public void setAction(String str) {
        this.action = str;
    }

    public void setData(String str) {
        this.data = str;
    }

    public void setDeviceId(String str) {
        this.deviceId = str;
    }

    public void setLevel(String str) {
        this.level = str;
    }

    public void setPlatform(String str) {
        this.platform = str;
    }

    public void setTimestamp(long j) {
        if (PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 5025576, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.timestamp = 0 == j ? System.currentTimeMillis() : j;
    }
}

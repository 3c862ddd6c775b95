/*
 * Holds a set of temporary access credentials as strings: an access key id, a secret key, a
 * session token, and current and expiry times. The times are kept as text and are neither parsed
 * nor compared here, so any expiry check is left to the caller.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class CloudRenderVolcToken implements Serializable {
    /**
     * Field names start with a capital letter, while the accessors use the usual get and set
     * naming, e.g. getAccessKeyID reads AccessKeyID.
     */
    private String AccessKeyID;
    private String CurrentTime;
    private String ExpiredTime;
    private String SecretAccessKey;
    private String SessionToken;

    public String getAccessKeyID() {
        return AccessKeyID;
    }

    public String getCurrentTime() {
        return CurrentTime;
    }

    public String getExpiredTime() {
        return ExpiredTime;
    }

    public String getSecretAccessKey() {
        return SecretAccessKey;
    }

    public String getSessionToken() {
        return SessionToken;
    }

    public void setAccessKeyID(String s) {
        AccessKeyID = s;
    }

    public void setCurrentTime(String s) {
        CurrentTime = s;
    }

    public void setExpiredTime(String s) {
        ExpiredTime = s;
    }

    public void setSecretAccessKey(String s) {
        SecretAccessKey = s;
    }

    public void setSessionToken(String s) {
        SessionToken = s;
    }
}

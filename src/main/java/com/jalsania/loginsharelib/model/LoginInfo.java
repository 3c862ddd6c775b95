/*
 * A mutable holder for one login result, filled and read only through its getter and setter pairs.
 * The class itself does no checks or conversion.
 */
package com.jalsania.loginsharelib.model;

/**
 * Result of a third-party login: the platform it came from and the token or code it gave.
 */
public class LoginInfo {
    /**
     * Holds a Platform type value: 1 for WEIXIN, 2 for WEIBO; it is 0 on a fresh object.
     */
    private int platformFlag;
    private String access_token;
    private String openid;
    /**
     * The expiry is kept as text and is never parsed here.
     */
    private String expires_in;

    public int getPlatformFlag() {
        return platformFlag;
    }

    public void setPlatformFlag(int platformFlag) {
        this.platformFlag = platformFlag;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
}

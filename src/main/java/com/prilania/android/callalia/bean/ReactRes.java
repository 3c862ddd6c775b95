/*
 * Result handed to ActivationHelper.Callbacks.ReactCallback. On success it holds the response
 * location plus the auth_session cookie value.
 */
package com.prilania.android.callalia.bean;

/**
 * auth激活POJO类
 */
public class ReactRes {
    private String location;
    private String targetVin;
    private String cookie;
    public ReactRes() {
    }
    /**
     * ActivationHelper uses this constructor for failures. It puts the error string in location
     * and leaves cookie and targetVin null.
     */
    public ReactRes(String location) {
        this.location = location;
    }
    public String getCookie() {
        return cookie;
    }

    public String getLocation() {
        return location;
    }

    public String getTargetVin() {
        return targetVin;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTargetVin(String targetVin) {
        this.targetVin = targetVin;
    }
}

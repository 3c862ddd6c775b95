package com.jalsania.user.entity.requestbody;

/**
 * Body of checking an SMS code for a mobile number, with the session ticket (st).
 */
public class SmsCodeReq {
    private String mobile;
    private String smsCode;
    private String st;

    public String getMobile() {
        return mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getSt() {
        return st;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSt(String st) {
        this.st = st;
    }
}

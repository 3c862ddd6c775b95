/*
 * Request body pairing a mobile number with a code string and an integer business type, with plain
 * accessors only.
 */
package com.jalsania.user.entity.requestbody;

public class SettingPwdCheckReq {
    private String mobile;
    private String code;
    private int businessIdType;

    public int getBusinessIdType() {
        return businessIdType;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Reads the code field; this getter and setSmsCode expose it under the bean name smsCode
     * rather than code.
     */
    public String getSmsCode() {
        return code;
    }

    public void setBusinessIdType(int businessIdType) {
        this.businessIdType = businessIdType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String code) {
        this.code = code;
    }
}

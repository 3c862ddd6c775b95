/*
 * Collects inputs for several login styles in one Serializable object: login type, mobile,
 * password cipher, SMS code, chjLoginCode, authCode and aliLoginToken. Nothing here ties a login
 * type to the fields it needs; callers fill the fields they use and leave the rest null.
 */
package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

public class LoginReq implements Serializable {

    /**
     * This is a primitive int, so it reads 0 until setLoginType is called. Unlike CarLoginQrReq,
     * the setter here stores the value it receives.
     */
    private int loginType;
    private String mobile;
    private String passwordCipher;
    private String smsCode;

    private String chjLoginCode;
    private String authCode;

    private String aliLoginToken;

    public String getAliLoginToken() {
        return aliLoginToken;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getChjLoginCode() {
        return chjLoginCode;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPasswordCipher() {
        return passwordCipher;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setAliLoginToken(String aliLoginToken) {
        this.aliLoginToken = aliLoginToken;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setChjLoginCode(String chjLoginCode) {
        this.chjLoginCode = chjLoginCode;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPasswordCipher(String passwordCipher) {
        this.passwordCipher = passwordCipher;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}

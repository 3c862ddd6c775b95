/*
 * Bundles captcha, mobile, password cipher, SMS code and type strings for a login request. Every
 * field passes straight through its accessors except the login type, which is pinned to 1 on both
 * read and write.
 */
package com.jalsania.user.entity.requestbody;

public class CarLoginQrReq {

    private String captchaCode;

    private String captchaId;

    private int loginType;

    private String mobile;

    private String passwordCipher;

    private String smsCode;

    private String type;


    public String getCaptchaCode() {
        return captchaCode;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public int getLoginType() {
        // Returns 1 whatever the field holds, so callers always read 1.
        return 1;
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

    public String getType() {
        return type;
    }

    public void setCaptchaCode(String captchaCode) {
        this.captchaCode = captchaCode;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setLoginType(int loginType) {
        // The argument is discarded and the field is set to 1; for example, setLoginType(3) leaves
        // loginType at 1.
        this.loginType = 1;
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

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Holds mobile, password and st values for a password reset request.
 */
package com.jalsania.user.entity.requestbody;

public class ForgetPwdReq {

    private String mobileCipher;
    private String passwordCipher;
    private String st; //mfa 安全令牌


    /**
     * Accessor names drop the Cipher suffix: getMobile and setMobile use mobileCipher, and
     * getPassword and setPassword use passwordCipher.
     */
    public String getMobile() {
        return mobileCipher;
    }

    public String getPassword() {
        return passwordCipher;
    }

    public String getSt() {
        return st;
    }

    public void setMobile(String mobileCipher) {
        this.mobileCipher = mobileCipher;
    }

    public void setPassword(String passwordCipher) {
        this.passwordCipher = passwordCipher;
    }

    public void setSt(String st) {
        this.st = st;
    }
}

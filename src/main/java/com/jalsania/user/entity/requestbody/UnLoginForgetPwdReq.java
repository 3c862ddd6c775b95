/*
 * Holds three strings, a mobile number, a password ciphertext and st, behind plain accessors with
 * no checks; the class itself never encrypts or decrypts anything.
 */
package com.jalsania.user.entity.requestbody;

public class UnLoginForgetPwdReq {
    private String passwordCipher;//密码密文
    private String mobile;
    private String st;

    public String getMobile() {
        return mobile;
    }

    public String getPasswordCipher() {
        return passwordCipher;
    }

    public String getSt() {
        return st;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPasswordCipher(String passwordCipher) {
        this.passwordCipher = passwordCipher;
    }

    public void setSt(String st) {
        this.st = st;
    }
}

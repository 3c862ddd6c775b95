/*
 * Holds a mobile number, a password ciphertext and st as plain strings with matching accessors;
 * nothing here encrypts or validates, so passwordCipher holds whatever the caller supplies.
 */
package com.jalsania.user.entity.requestbody;

public class UpdatePwdFirstReq {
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

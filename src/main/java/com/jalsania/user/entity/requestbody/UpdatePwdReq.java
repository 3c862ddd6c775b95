/*
 * Request body holding a password ciphertext and st, with no checks.
 */
package com.jalsania.user.entity.requestbody;

public class UpdatePwdReq {
    private String passwordCipher;//密码密文
    private String st;

    /**
     * Returns passwordCipher; the accessor pair names it Password, yet the value is stored
     * unchanged.
     */
    public String getPassword() {
        return passwordCipher;
    }

    public String getSt() {
        return st;
    }

    public void setPassword(String password) {
        this.passwordCipher = password;
    }

    public void setSt(String st) {
        this.st = st;
    }
}

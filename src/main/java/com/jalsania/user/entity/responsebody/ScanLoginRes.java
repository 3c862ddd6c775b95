/*
 * Serializable holder for an account id string, an st string and an int status, each with a plain
 * getter and setter; the strings start null and status starts at 0.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class ScanLoginRes implements Serializable {

    private String accountId;
    private String st;
    private int status;

    public String getAccountId() {
        return accountId;
    }

    public String getSt() {
        return st;
    }

    public int getStatus() {
        return status;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Holds the same three fields as CheckPassengerRes, accountId, st and int status, but as a
 * separate type, so a value of one cannot be assigned to the other. status reads 0 when never set.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class CheckPcRes implements Serializable {
    private String accountId;
    private String st;
    private int status;

    public String getAccountId() {
        return this.accountId;
    }

    public String getSt() {
        return this.st;
    }

    public int getStatus() {
        return this.status;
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

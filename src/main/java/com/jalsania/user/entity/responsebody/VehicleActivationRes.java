/*
 * Holds an expireTime as a primitive long and a string st, each stored and returned unchanged. An
 * unset expireTime reads as 0.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class VehicleActivationRes implements Serializable {

    private long expireTime;
    private String st;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }
}

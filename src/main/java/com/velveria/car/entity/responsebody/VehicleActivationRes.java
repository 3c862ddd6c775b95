/*
 * Holds a long expireTime and an st string in a Serializable class; the static changeQuickRedirect
 * is not part of the serialized form.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class VehicleActivationRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long expireTime;
    private String st;

    public long getExpireTime() {
        return expireTime;
    }

    public String getSt() {
        return st;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setSt(String st) {
        this.st = st;
    }
}

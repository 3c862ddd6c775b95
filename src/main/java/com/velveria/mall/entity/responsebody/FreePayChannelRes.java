/*
 * Holds one payment channel's code, type and name, a signing status as both an int code and a
 * display name, and a canClose flag. Getters return fields unchanged, so Strings may be null and
 * signStatusCode reads 0 when never set.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class FreePayChannelRes implements Serializable {

    private String payChannelCode;
    private String payChannelType;
    private String payChannelName;
    private boolean canClose;
    /**
     * The int code and signStatusName are set independently; nothing here derives one from the
     * other.
     */
    private int signStatusCode;
    private String signStatusName;

    public String getPayChannelCode() {
        return payChannelCode;
    }

    public String getPayChannelName() {
        return payChannelName;
    }

    public String getPayChannelType() {
        return payChannelType;
    }

    public int getSignStatusCode() {
        return signStatusCode;
    }

    public String getSignStatusName() {
        return signStatusName;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public void setPayChannelCode(String payChannelCode) {
        this.payChannelCode = payChannelCode;
    }

    public void setPayChannelName(String payChannelName) {
        this.payChannelName = payChannelName;
    }

    public void setPayChannelType(String payChannelType) {
        this.payChannelType = payChannelType;
    }

    public void setSignStatusCode(int signStatusCode) {
        this.signStatusCode = signStatusCode;
    }

    public void setSignStatusName(String signStatusName) {
        this.signStatusName = signStatusName;
    }
}

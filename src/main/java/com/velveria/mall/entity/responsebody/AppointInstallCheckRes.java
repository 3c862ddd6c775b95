/*
 * Carries the result of an installation-appointment check: a status code, a message and a capacity
 * type, set and read through plain accessors.
 */
package com.velveria.mall.entity.responsebody;

public class AppointInstallCheckRes {
    /**
     * Both int codes read as 0 when absent, and their values are not interpreted in this class.
     */
    private int checkStatus;
    private String checkMsg;
    private int capacityType;

    public int getCapacityType() {
        return capacityType;
    }

    public String getCheckMsg() {
        return checkMsg;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCapacityType(int capacityType) {
        this.capacityType = capacityType;
    }

    public void setCheckMsg(String checkMsg) {
        this.checkMsg = checkMsg;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }
}

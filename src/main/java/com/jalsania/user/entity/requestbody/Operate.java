/*
 * Carries deviceId, vin, safetyToken and commandNo for a command request. It is built empty and
 * filled with setters, or in one step by the four-argument constructor.
 */
package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

public class Operate implements Serializable {

    private String deviceId;  //手机唯一标识

    private String vin;

    private String safetyToken;  //指令密码


    private String commandNo;

    public Operate(){

    }

    public String getCommandNo() {
        return commandNo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSafetyToken() {
        return safetyToken;
    }

    public String getVin() {
        return vin;
    }

    public void setCommandNo(String commandNo) {
        this.commandNo = commandNo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSafetyToken(String safetyToken) {
        this.safetyToken = safetyToken;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // Delegates to Object.toString, so the result is the class name and hash code, not the
        // field values.
        return super.toString();
    }

    /**
     * The parameter order is commandNo, deviceId, safetyToken, vin, which differs from the field
     * declaration order, so positional calls must follow this signature.
     */
    public Operate(String commandNo, String deviceId, String safetyToken, String vin){
        this.commandNo = commandNo;
        this.deviceId = deviceId;
        this.safetyToken = safetyToken;
        this.vin = vin;
    }
}

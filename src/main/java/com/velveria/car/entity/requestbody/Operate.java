/*
 * A serializable holder of a command number, device id, safety token and vin. It is either built
 * all at once or created empty and filled through setters.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;

public class Operate implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String commandNo;
    private String deviceId;
    private String safetyToken;
    private String vin;

    public String getCommandNo() {
        return this.commandNo;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getSafetyToken() {
        return this.safetyToken;
    }

    public String getVin() {
        return this.vin;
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
        // PatchProxy.proxy runs first; a supported result replaces the default text.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019262, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Falls back to Object's toString, which gives the class name and hash, so none of the
        // fields, including the safety token, appear in the output.
        return super.toString();
    }

    /**
     * The argument order matches the field order: command number, device id, safety token, vin.
     */
    public Operate(String commandNo, String deviceId, String safetyToken, String vin) {
        this.commandNo = commandNo;
        this.deviceId = deviceId;
        this.safetyToken = safetyToken;
        this.vin = vin;
    }

    /**
     * The no-argument form leaves every field null.
     */
    public Operate() {
    }
}

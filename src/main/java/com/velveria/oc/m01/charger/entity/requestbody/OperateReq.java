/*
 * Bundles a vehicle-control command into one serializable request: the command type key, a map of
 * string data for it, a security token and a VIN. Values arrive through the four-argument
 * constructor or the setters.
 */
package com.velveria.oc.m01.charger.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 车控指令对象
 */
public class OperateReq implements Serializable {
    /**
     * Static, so one value is shared by all instances and skipped by serialization; toString
     * passes it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 车控指令类型
     */
    private String commandKey;
    /**
     * 指令数据
     */
    private HashMap<String, String> commandData;
    /**
     * 安全密匙
     */
    private String safetyToken;
    /**
     * 车架号
     */
    private String vin;

    public OperateReq() {
    }

    /**
     * Parameters run commandData, commandKey, safetyToken, vin, unlike the field order, and the
     * three Strings can be swapped without any compile error.
     */
    public OperateReq(HashMap<String, String> commandData, String commandKey, String safetyToken, String vin) {
        this.commandKey = commandKey;
        this.commandData = commandData;
        this.safetyToken = safetyToken;
        this.vin = vin;
    }

    public HashMap<String, String> getCommandData() {
        return commandData;
    }

    public String getCommandKey() {
        return commandKey;
    }

    public String getSafetyToken() {
        return safetyToken;
    }

    public String getVin() {
        return vin;
    }

    public void setCommandData(HashMap<String, String> commandData) {
        this.commandData = commandData;
    }

    public void setCommandKey(String pCommandKey) {
        commandKey = pCommandKey;
    }

    public void setSafetyToken(String pSafetyToken) {
        safetyToken = pSafetyToken;
    }

    public void setVin(String pVin) {
        vin = pVin;
    }
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015539, new Class[0], String.class);
        // Uses the PatchProxy result when isSupported is true, otherwise Object.toString, which
        // gives the class name and hash rather than field values.
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }
}

/*
 * Holds three strings, vin, signalData and bleId, with getters and setters that store and return
 * them as given; every field starts null and none is checked. The vin and signalData names match
 * those in BleSelfConfigRes. toString calls PatchProxy first and uses its string when it reports
 * isSupported. Otherwise it lists all three fields in declaration order, each in single quotes, so
 * a null field prints as 'null'.
 */
package com.selvinor.ble.model;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.UnreachableGuard;

public class BleSignalDataReq {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String vin;
    private String signalData;
    private String bleId;

    public BleSignalDataReq() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
    }

    @Override
    public String toString() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The proxy gets an empty argument array and the String return type; its result is cast to
        // String only when isSupported is true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164027586, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "BleSignalDataReq{" +
                "vin='" + vin + '\'' +
                ", signalData='" + signalData + '\'' +
                ", bleId='" + bleId + '\'' +
                '}';
    }

    /**
     * Getters return the field without calling PatchProxy, so in this class only toString can be
     * redirected.
     */
    public String getVin() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return vin;
    }

    public void setVin(String vin) {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        this.vin = vin;
    }

    public String getSignalData() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return signalData;
    }

    public void setSignalData(String signalData) {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        this.signalData = signalData;
    }

    public String getBleId() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return bleId;
    }

    /**
     * Accepts any string, including null; a bleId that is never set stays null.
     */
    public void setBleId(String bleId) {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        this.bleId = bleId;
    }
}

/*
 * Holds two strings, signalData and vin, with getters and setters that store and return them
 * unchanged; both start as null and nothing checks their values. toString first calls PatchProxy
 * and returns its string when it reports isSupported. Otherwise it builds a text with each value
 * in single quotes, so a null field prints as 'null'.
 */
package com.selvinor.ble.model;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.UnreachableGuard;

public class BleSelfConfigRes {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String signalData;

    private String vin;

    public BleSelfConfigRes() {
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
        // The proxy gets no arguments and the String return type, so a supported result must be a
        // String for the cast below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164027585, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "BleSelfConfigRes{" +
                "signalData='" + signalData + '\'' +
                ", vin='" + vin + '\'' +
                '}';
    }

    public String getSignalData() {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return signalData;
    }

    /**
     * Stores the reference it is given, and accepts null.
     */
    public void setSignalData(String signalData) {
        if (this == null) {
            UnreachableGuard.trap();
        }
        Exist.started();
        this.signalData = signalData;
    }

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

}

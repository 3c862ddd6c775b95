/*
 * Holds three strings, code, scanCode and scanType, that must all be passed to the only
 * constructor; the setters can change them later.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class VehicleActivationReq implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String code;
    private String scanCode;
    private String scanType;

    /**
     * As the sole constructor, it replaces Java's default no-argument constructor, so every
     * instance starts from these three values, including null if null is passed.
     */
    public VehicleActivationReq(String code, String scanCode, String scanType) {
        this.code = code;
        this.scanCode = scanCode;
        this.scanType = scanType;
    }

    public String getCode() {
        return this.code;
    }

    public String getScanCode() {
        return this.scanCode;
    }

    public String getScanType() {
        return this.scanType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }
}

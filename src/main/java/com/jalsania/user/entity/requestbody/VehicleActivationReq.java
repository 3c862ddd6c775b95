/*
 * Serializable request body holding three strings, code, scanCode and scanType, all set by its
 * only constructor and replaceable later through setters.
 */
package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

public class VehicleActivationReq implements Serializable {
    private String code;
    private String scanCode;
    /**
     * A free-form string; nothing here limits it to a fixed set of values or relates it to
     * scanCode.
     */
    private String scanType;

    public VehicleActivationReq(String code, String scanCode, String scanType) {
        this.code = code;
        this.scanCode = scanCode;
        this.scanType = scanType;
    }

    public String getCode() {
        return code;
    }

    public String getScanCode() {
        return scanCode;
    }

    public String getScanType() {
        return scanType;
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

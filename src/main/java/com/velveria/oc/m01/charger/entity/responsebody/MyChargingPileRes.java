/*
 * Holds a charging pile summary: serial number, name, a colour type code and a pile type string.
 */
package com.velveria.oc.m01.charger.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class MyChargingPileRes {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String pileSn;
    private String pileName;
    /**
     * colorType is an int code that defaults to 0 when unset; its values are not interpreted here,
     * and pileType stays a free-form string.
     */
    private int colorType;
    private String pileType;

    public int getColorType() {
        return colorType;
    }

    public String getPileName() {
        return pileName;
    }

    public String getPileSn() {
        return pileSn;
    }

    public String getPileType() {
        return pileType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setPileName(String pileName) {
        this.pileName = pileName;
    }

    public void setPileSn(String pileSn) {
        this.pileSn = pileSn;
    }

    public void setPileType(String pileType) {
        this.pileType = pileType;
    }
}

/*
 * Holds the name and mode of a charging pile as plain strings for a settings request; nothing
 * checks either value, and each stays null until its setter runs.
 */
package com.velveria.oc.m01.charger.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

public class ChargingPileSettingReq {
    public static ChangeQuickRedirect changeQuickRedirect;

    //充电桩名称
    private String pileName;
    //充电桩模式
    private String mode;

    public String getMode() {
        return mode;
    }

    public String getPileName() {
        return pileName;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPileName(String pileName) {
        this.pileName = pileName;
    }
}

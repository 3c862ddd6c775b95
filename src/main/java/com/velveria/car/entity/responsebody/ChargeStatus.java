/*
 * Holds an int charge pattern, an int charge status and a String surplus time, plus four int
 * constants naming status codes 1 to 4.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class ChargeStatus {
    /**
     * Declared out of numeric order: 1 Ing, 2 Stop, 3 Finish, 4 Wait; a chargeStatus left at its
     * default 0 matches none of them, and the setter accepts any int.
     */
    public static final int CarChargerStatusFinish = 3;
    public static final int CarChargerStatusIng = 1;
    public static final int CarChargerStatusStop = 2;
    public static final int CarChargerStatusWait = 4;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int chargePattern;
    private int chargeStatus;
    private String surplusTime;

    public int getChargePattern() {
        return this.chargePattern;
    }

    public int getChargeStatus() {
        return this.chargeStatus;
    }

    public String getSurplusTime() {
        return this.surplusTime;
    }

    public void setChargePattern(int chargePattern) {
        this.chargePattern = chargePattern;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public void setSurplusTime(String surplusTime) {
        this.surplusTime = surplusTime;
    }
}

/*
 * Carries a vehicle's charge settings as plain data: a charge status, an int threshold, an
 * endurance status, a mileage figure, and whether timed charging is on along with its date string.
 * Accessors read and write the fields directly with no checks.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class VehicleChargeSettingRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ChargeStatus chargeStatus;
    private int chargeThreshold;//充电阈值
    private EnduranceStatus enduranceStatus;//续航状态
    private int mileage;
    /**
     * Primitive boolean, so it reads false when never set; the getter uses the is-prefix JavaBean
     * form.
     */
    private boolean timingCharge;
    /**
     * Kept as an unparsed string; its format is up to whoever sets and reads it.
     */
    private String timingDate;//定时日期

    public ChargeStatus getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(ChargeStatus chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public int getChargeThreshold() {
        return chargeThreshold;
    }

    public void setChargeThreshold(int chargeThreshold) {
        this.chargeThreshold = chargeThreshold;
    }

    public EnduranceStatus getEnduranceStatus() {
        return enduranceStatus;
    }

    public void setEnduranceStatus(EnduranceStatus enduranceStatus) {
        this.enduranceStatus = enduranceStatus;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public boolean isTimingCharge() {
        return timingCharge;
    }

    public void setTimingCharge(boolean timingCharge) {
        this.timingCharge = timingCharge;
    }

    public String getTimingDate() {
        return timingDate;
    }

    public void setTimingDate(String timingDate) {
        this.timingDate = timingDate;
    }
}

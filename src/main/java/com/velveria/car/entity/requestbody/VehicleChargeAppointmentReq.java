/*
 * Holds a timing string, an int timingChargeStatus and a vin behind getters and setters that store
 * values unchanged.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class VehicleChargeAppointmentReq implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String timing;
    /**
     * Primitive int, so it reads 0 until set; this class defines no allowed values for it.
     */
    private int timingChargeStatus;
    private String vin;

    public String getTiming() {
        return this.timing;
    }

    public int getTimingChargeStatus() {
        return this.timingChargeStatus;
    }

    public String getVin() {
        return this.vin;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public void setTimingChargeStatus(int timingChargeStatus) {
        this.timingChargeStatus = timingChargeStatus;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

/*
 * Pairs a vin with a threshold behind plain getters and setters.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class VehicleChargetThresholdReq implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a String, so any numeric parsing or range check falls to the code that reads it.
     */
    private String threshold;
    private String vin;

    public String getThreshold() {
        return this.threshold;
    }

    public String getVin() {
        return this.vin;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

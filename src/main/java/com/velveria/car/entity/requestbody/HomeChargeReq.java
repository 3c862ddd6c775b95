/*
 * A serializable request reporting a vehicle's charging state at a location: the vin, an
 * isCharging flag, and latitude and longitude as doubles.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class HomeChargeReq implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String vin;
    private boolean isCharging;
    /**
     * The coordinates are primitives, so unset ones read 0.0, not null.
     */
    private double locationLat;
    private double locationLng;

    public double getLocationLat() {
        return locationLat;
    }

    public double getLocationLng() {
        return locationLng;
    }

    public String getVin() {
        return vin;
    }

    /**
     * The accessors are named isIsCharging and setIsCharging, both built from the field name
     * isCharging.
     */
    public boolean isIsCharging() {
        return isCharging;
    }

    public void setIsCharging(boolean isCharging) {
        this.isCharging = isCharging;
    }

    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    public void setLocationLng(double locationLng) {
        this.locationLng = locationLng;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}

/*
 * Holds a vehicle position as plain serializable data: latitude, longitude and the other numeric
 * readings as doubles, a float direction, and address and city strings.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class VehicleLocationRes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String address;
    private double alt;
    private String city;
    private double ct;
    private float dir;
    private double lat;
    private double lon;

    public double getAlt() {
        return alt;
    }

    public double getCt() {
        return ct;
    }

    public float getDir() {
        return dir;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    /**
     * Takes an int and widens it into the double field, so only whole values come through this
     * setter; setCt does the same.
     */
    public void setAlt(int alt) {
        this.alt = alt;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public void setDir(float dir) {
        this.dir = dir;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}

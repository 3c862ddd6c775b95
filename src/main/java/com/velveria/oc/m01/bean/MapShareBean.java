package com.velveria.oc.m01.bean;

/**
 * A shared destination: where to drive (lat/lng in the coordinate system sourceType names, and
 * the address), or, for a car sync, the vin, business type and content sent to the car.
 */
public class MapShareBean {
    private double lat;
    private double lng;
    private String address;
    private int sourceType;
    private String vin;
    private String businessType;
    private String content;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getVin() {
        return vin;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getContent() {
        return content;
    }
}

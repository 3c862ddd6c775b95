package com.velveria.oc.m01.model.bean;

/**
 * The place an H5 page asks to open in a map app (openMap): coordinates and its address.
 */
public class MapBean {
    private double lat;
    private double lng;
    private String address;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }
}

/*
 * Holds the request values for picking an available delivery time: lon, lat, shopCode and time.
 * All four are plain strings with accessors, and nothing parses them or checks their range.
 */
package com.velveria.oc.m01.rn.bean;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * @describe 送车上门选择可用时间
 */
public class RNSendCarPickerTimeBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String lon;
    private String shopCode;
    private String time;
    private String lat;

    public String getLon() {
        return lon;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getTime() {
        return time;
    }

    public String getLat() {
        return lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}

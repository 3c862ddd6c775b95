/*
 * A Serializable holder for one map search hit. Each value is read and written through its getter
 * and setter, with no conversion or checks.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

/**
 * A place found on the check-in map, with its position and counts of check-ins and POIs.
 */
public class MapSearchRes implements Serializable {
    private String name;
    /**
     * Latitude and longitude are kept as strings, so a caller must parse them before using them as
     * coordinates.
     */
    private String latitude;
    private String longitude;
    /**
     * Both counts are ints and stay 0 on a fresh object until they are set.
     */
    private int checkInNum;
    private int poiInNum;

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getCheckInNum() {
        return checkInNum;
    }

    public int getPoiInNum() {
        return poiInNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCheckInNum(int checkInNum) {
        this.checkInNum = checkInNum;
    }

    public void setPoiInNum(int poiInNum) {
        this.poiInNum = poiInNum;
    }
}

package com.velveria.oc.m01.common.location.bean;

/**
 * One stored location fix (table "LocationData" of LocationDatabaseHelper): coordinates as the
 * strings they were stored as, and the time of the fix in epoch milliseconds.
 */
public class LocationData {

    private long id;
    private String latitude;
    private String longitude;
    private long createdTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}

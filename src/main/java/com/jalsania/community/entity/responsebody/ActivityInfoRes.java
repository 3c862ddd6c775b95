/*
 * Serializable response model for an activity place: name, address, description, check-in count,
 * distance, coordinates, map POI code, cover image with its pixel string, a nested RecordInfoRes
 * and an int POI status for the user. Each field has a plain getter, and every field except
 * distance also has a setter.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

/**
 * Serializable only works if the nested RecordInfoRes, when non-null, is itself serializable, or
 * writing the object throws NotSerializableException. No serialVersionUID is declared, so the JVM
 * computes one from the class shape, and that value changes whenever fields change.
 */
public class ActivityInfoRes implements Serializable {
    private String address;
    private int checkInNum;
    private String description;
    /**
     * None of the shown methods assign distance, so a freshly built instance reports 0.0.
     */
    private double distance;
    /**
     * Latitude and longitude are strings while distance is a double, so any arithmetic on the
     * coordinates needs parsing first.
     */
    private String latitude;
    private String longitude;
    private String mapPoiCode;
    private String name;
    private RecordInfoRes recordInfoRes;
    private String surfacePlot;
    private String surfacePlotPixel;
    /**
     * Int status code that reads 0 when unset; its values are not interpreted in this class.
     */
    private int userPoiStatus;

    public String getAddress() {
        return this.address;
    }

    public int getCheckInNum() {
        return this.checkInNum;
    }

    public String getDescription() {
        return this.description;
    }

    public double getDistance() {
        return this.distance;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getMapPoiCode() {
        return this.mapPoiCode;
    }

    public String getName() {
        return this.name;
    }

    public RecordInfoRes getRecordInfoRes() {
        return this.recordInfoRes;
    }

    public String getSurfacePlot() {
        return this.surfacePlot;
    }

    public String getSurfacePlotPixel() {
        return this.surfacePlotPixel;
    }

    public int getUserPoiStatus() {
        return this.userPoiStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckInNum(int checkInNum) {
        this.checkInNum = checkInNum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMapPoiCode(String mapPoiCode) {
        this.mapPoiCode = mapPoiCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordInfoRes(RecordInfoRes recordInfoRes) {
        this.recordInfoRes = recordInfoRes;
    }

    public void setSurfacePlot(String surfacePlot) {
        this.surfacePlot = surfacePlot;
    }

    public void setSurfacePlotPixel(String surfacePlotPixel) {
        this.surfacePlotPixel = surfacePlotPixel;
    }

    public void setUserPoiStatus(int userPoiStatus) {
        this.userPoiStatus = userPoiStatus;
    }
}

/*
 * Describes a nearby map point: an address, coordinates kept as strings, a point code, a name, two
 * image strings, a check-in count, a distance and a status code. Equality and hashing use only the
 * identifying text fields. As a result, entries for the same place compare equal even when their
 * distance, count, images or status differ, which matters when they are put into a set or used as
 * map keys.
 */
package com.jalsania.user.entity.responsebody;

public class MapNearByRes {

    private String address;
    private int checkInNum;
    /**
     * Boxed Double, while getDistance returns a primitive double, so setDistance must be called
     * before getDistance; on a null field the unboxing throws NullPointerException.
     */
    private Double distance;
    private String latitude;
    private String longitude;
    private String mapPoiCode;
    private String name;
    private String surfacePlot;
    private String surfacePlotPixel;
    private int userPoiStatus;


    /**
     * Compares address, latitude, longitude, mapPoiCode and name with null-safe string equality,
     * where two nulls count as equal; checkInNum, distance, surfacePlot, surfacePlotPixel and
     * userPoiStatus are ignored. Because coordinates are compared as text, a latitude of "30.5"
     * and one of "30.50" make two entries unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // instanceof also returns false for null and accepts subclasses.
        if (!(obj instanceof MapNearByRes)) return false;
        MapNearByRes mapNearByRes = (MapNearByRes) obj;
        if (address != null ? !address.equals(mapNearByRes.address) : mapNearByRes.address != null) return false;
        if (latitude != null ? !latitude.equals(mapNearByRes.latitude) : mapNearByRes.latitude != null) return false;
        if (longitude != null ? !longitude.equals(mapNearByRes.longitude) : mapNearByRes.longitude != null) return false;
        if (mapPoiCode != null ? !mapPoiCode.equals(mapNearByRes.mapPoiCode) : mapNearByRes.mapPoiCode != null) return false;
        if (name != null ? !name.equals(mapNearByRes.name) : mapNearByRes.name != null) return false;

        return true;
    }

    /**
     * Folds in the same five fields that equals compares, so equal objects get equal hashes, and a
     * null field contributes 0. Example: with only name set, result stays 0 through the first four
     * steps and ends as name.hashCode().
     */
    @Override
    public int hashCode() {
        int result = address != null ? address.hashCode() : 0;
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (mapPoiCode != null ? mapPoiCode.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    public String getAddress() {
        return address;
    }

    public int getCheckInNum() {
        return checkInNum;
    }

    public double getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMapPoiCode() {
        return mapPoiCode;
    }

    public String getName() {
        return name;
    }

    public String getSurfacePlot() {
        return surfacePlot;
    }

    public String getSurfacePlotPixel() {
        return surfacePlotPixel;
    }

    public int getUserPoiStatus() {
        return userPoiStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckInNum(int checkInNum) {
        this.checkInNum = checkInNum;
    }

    public void setDistance(double distance) {
        this.distance = distance;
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

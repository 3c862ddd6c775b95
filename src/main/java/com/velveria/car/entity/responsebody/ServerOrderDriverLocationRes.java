/*
 * Carries a car code, a driver string, a status code and a LatLng position, all stored and
 * returned unchanged. location is null until setLocation is called.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class ServerOrderDriverLocationRes {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String carCode;
    private String drive;
    private LatLng location;
    private int status;

    public String getCarCode() {
        return carCode;
    }

    public String getDrive() {
        return drive;
    }

    public LatLng getLocation() {
        return location;
    }

    public int getStatus() {
        return status;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setDrive(String drive) {
        this.drive = drive;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A nested coordinate pair of its own, separate from ServerOrderDetailRes.LocationBean even
     * though it has the same two double fields. The two types are not interchangeable without
     * copying lat and lng.
     */
    public static class LatLng {

        public static ChangeQuickRedirect changeQuickRedirect;
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}

/*
 * Plain mutable holder for one list row: setters fill it and the adapter reads it. Only
 * isFromSearch derives a value, and it derives it from source.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

/**
 * One row of the service location list: the current position, a cached pick or a search hit. A
 * null latitude marks a row that can't be picked (no fix yet).
 */
public class ServiceLocationInfo {

    /** Where the row came from. */
    public enum Source {
        /**
         * Of these, only SEARCH is tested in this class, by isFromSearch.
         */
        LOCATION, SEARCH, CACHE
    }

    private String poiId;
    private String name;
    private String address;
    /**
     * Boxed so that null can stand for "no position". SelectServiceLocationAdapter checks only
     * this field, not longitude, to choose between the address and the failure text.
     */
    private Double latitude;
    private Double longitude;
    private String cityName;
    private String cityCode;
    private String province;
    private Source source;

    /**
     * Also false when source is unset (null), not only for LOCATION and CACHE.
     */
    public boolean isFromSearch() {
        return source == Source.SEARCH;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * May be null, so a caller that unboxes it must check first or get a NullPointerException.
     */
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }
}

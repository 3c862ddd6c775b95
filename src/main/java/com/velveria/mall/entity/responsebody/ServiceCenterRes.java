/*
 * Describes one service center: its identity, address, city, opening details, contact, status,
 * type, an image link, a top-level latitude and longitude, and a LocationsBean with further
 * coordinate pairs. Only getTips converts null to an empty string, and every other getter returns
 * the field as stored. It does not implement Serializable, so it cannot go through Java
 * serialization as is.
 */
package com.velveria.mall.entity.responsebody;

public class ServiceCenterRes {

    private String address;
    /**
     * Primitive city id, so an unset value reads 0.
     */
    private int cityId;
    private String cityName;
    private String id;
    private String imgUrl;
    private String name;
    /**
     * openedAt and openingHours are free-form strings returned without parsing.
     */
    private String openedAt;
    private String openingHours;
    private String status;
    private String telephone;
    /**
     * The one guarded string: getTips returns an empty string when no tips were set.
     */
    private String tips;
    private String type;

    /**
     * Null until setLocations is called, so check it before reading any coordinate from it.
     */
    private LocationsBean locations;

    /**
     * Boxed Doubles, so a missing coordinate stays null. Assigning getLat() or getLng() to a
     * double unboxes it and throws NullPointerException when the value is null.
     */
    private Double lat;
    private Double lng;

    public String getAddress() {
        return address;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getOpenedAt() {
        return openedAt;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTips() {
        return tips == null ? "" : tips;
    }

    public String getType() {
        return type;
    }

    public LocationsBean getLocations() {
        return locations;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenedAt(String openedAt) {
        this.openedAt = openedAt;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLocations(LocationsBean locations) {
        this.locations = locations;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * Three latitude and longitude pairs, one per prefix in the field names. The class neither
     * converts between them nor relates them to the outer lat and lng.
     */
    public static class LocationsBean {

        /**
         * Each coordinate is a boxed Double that is null until set, and it unboxes the same way as
         * the outer fields.
         */
        private Double baiduLat;
        private Double baiduLng;
        private Double gdLat;
        private Double gdLng;
        private Double tencentLat;
        private Double tencentLng;

        public Double getBaiduLat() {
            return baiduLat;
        }

        public Double getBaiduLng() {
            return baiduLng;
        }

        public Double getGdLat() {
            return gdLat;
        }

        public Double getGdLng() {
            return gdLng;
        }

        public Double getTencentLat() {
            return tencentLat;
        }

        public Double getTencentLng() {
            return tencentLng;
        }

        public void setBaiduLat(Double baiduLat) {
            this.baiduLat = baiduLat;
        }

        public void setBaiduLng(Double baiduLng) {
            this.baiduLng = baiduLng;
        }

        public void setGdLat(Double gdLat) {
            this.gdLat = gdLat;
        }

        public void setGdLng(Double gdLng) {
            this.gdLng = gdLng;
        }

        public void setTencentLat(Double tencentLat) {
            this.tencentLat = tencentLat;
        }

        public void setTencentLng(Double tencentLng) {
            this.tencentLng = tencentLng;
        }
    }
}

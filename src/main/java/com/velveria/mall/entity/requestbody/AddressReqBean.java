package com.velveria.mall.entity.requestbody;

import java.io.Serializable;

/**
 * The address chosen for an order, by address id and city, with the order's address record id and, for a pick-up, its store.
 */
public class AddressReqBean implements Serializable {
    private String id;
    private String addressId;
    private String cityId;
    private String cityName;
    private String storeId;

    public String getId() {
        return id;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}

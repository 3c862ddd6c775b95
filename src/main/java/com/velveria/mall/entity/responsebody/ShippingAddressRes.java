/*
 * Holds one shipping address as plain fields set and read through paired setters and getters, with
 * no logic beyond null handling. Every String getter except getAddressOrderId turns a null field
 * into "", so callers can print or compare those values without null checks. getAddressOrderId
 * returns the field as stored and may give null. The class is Serializable, and every field is a
 * String or an int.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class ShippingAddressRes implements Serializable {

    private String address;

    private String addressId;

    private String addressOrderId;

    private String addressType;

    private String cityId;

    private String cityName;

    private String contactName;

    private String contactTel;

    private String countyId;

    private String countyName;

    /**
     * Kept as an int rather than a boolean, so it reads 0 until setIsDefault is called; nothing
     * here limits it to 0 or 1.
     */
    private int isDefault;

    private String provinceId;

    private String provinceName;

    private String tag;

    private String townId;

    private String townName;

    private String userId;

    public String getAddress() {
        // An unset or null address comes back as "", so a caller can't tell "never set" from "set
        // to empty".
        return this.address == null ? "" : address;
    }

    public String getAddressId() {
        return addressId == null ? "" : addressId;
    }

    public String getAddressOrderId() {
        // Unlike the other String getters, this one has no null substitution, so callers must
        // check for null themselves.
        return addressOrderId;
    }

    public String getAddressType() {
        return addressType == null ? "" : addressType;
    }

    public String getCityId() {
        return cityId == null ? "" : cityId;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public String getContactName() {
        return contactName == null ? "" : contactName;
    }

    public String getContactTel() {
        return contactTel == null ? "" : contactTel;
    }

    public String getCountyId() {
        return countyId == null ? "" : countyId;
    }

    public String getCountyName() {
        return countyName == null ? "" : countyName;
    }

    /**
     * Returns the raw int; an instance never given a value returns 0.
     */
    public int getIsDefault() {
        return this.isDefault;
    }

    public String getProvinceId() {
        return provinceId == null ? "" : provinceId;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public String getTownId() {
        return townId == null ? "" : townId;
    }

    public String getTownName() {
        return townName == null ? "" : townName;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    /**
     * Null is accepted and stored; the getter later maps it to "".
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * Null stored here reaches callers as null, because getAddressOrderId does not substitute "".
     */
    public void setAddressOrderId(String addressOrderId) {
        this.addressOrderId = addressOrderId;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    /**
     * Stores the value as given; nothing here checks that it matches the owner of addressId.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Holds one address record: street text, province, city, county and town names and ids, contact
 * details, store data and delivery types, read and written through plain getters and void setters.
 * Only five getters (addressId, addressType, contactTel, isCanMountName, processStatusName) turn
 * null into an empty string; the rest return whatever was stored, so callers must handle null
 * there. Province, county and town ids are ints that read as 0 when never set, while the city id
 * is a String that reads as null.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable; the List assigned to enableDeliveryTypes must itself be serializable for a whole
 * instance to be written.
 */
public class AddressBean implements Serializable {
    private String address;
    private String addressId;
    private String addressType;
    private String cityId;
    private String cityName;
    private String contactName;
    private String contactTel;
    /**
     * An int, so unlike cityId it is never null; an unset value reads as 0, which cannot be told
     * apart from an explicit 0.
     */
    private int countyId;
    private String countyName;
    private String deliveryType;
    /**
     * The setter stores and the getter returns this same List reference with no copy, so changes
     * made through either side show up in this bean; it stays null until set.
     */
    private List<String> enableDeliveryTypes;
    private String id;
    private String isCanMountName;
    private String mobile;
    private String processStatusName;
    private int provinceId;
    private String provinceName;
    private String storeId;
    private String storeName;
    private int townId;
    private String townName;

    public String getAddress() {
        // Returns null when unset, unlike getAddressId, which substitutes an empty string.
        return this.address;
    }

    public String getAddressId() {
        // Null-safe: "" here means the id was either never set or set to an empty string.
        return this.addressId == null ? "" : this.addressId;
    }

    public String getAddressType() {
        return this.addressType == null ? "" : this.addressType;
    }

    public String getCityId() {
        // Returned as stored, null included; cityId is text while the other region ids are ints.
        return this.cityId;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getContactName() {
        return this.contactName;
    }

    public String getContactTel() {
        return this.contactTel == null ? "" : this.contactTel;
    }

    public int getCountyId() {
        return this.countyId;
    }

    public String getCountyName() {
        return this.countyName;
    }

    public String getDeliveryType() {
        return this.deliveryType;
    }

    public List<String> getEnableDeliveryTypes() {
        return this.enableDeliveryTypes;
    }

    public String getId() {
        return this.id;
    }

    public String getIsCanMountName() {
        return this.isCanMountName == null ? "" : this.isCanMountName;
    }

    public String getMobile() {
        // No null substitution, unlike getContactTel, so check the result before using it.
        return this.mobile;
    }

    public String getProcessStatusName() {
        return this.processStatusName == null ? "" : this.processStatusName;
    }

    public int getProvinceId() {
        return this.provinceId;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public int getTownId() {
        return this.townId;
    }

    public String getTownName() {
        return this.townName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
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

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Keeps the caller's list itself; passing null makes getEnableDeliveryTypes return null.
     */
    public void setEnableDeliveryTypes(List<String> enableDeliveryTypes) {
        this.enableDeliveryTypes = enableDeliveryTypes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCanMountName(String isCanMountName) {
        this.isCanMountName = isCanMountName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProcessStatusName(String processStatusName) {
        this.processStatusName = processStatusName;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTownId(int townId) {
        this.townId = townId;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }
}

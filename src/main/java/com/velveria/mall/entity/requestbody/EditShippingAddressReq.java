package com.velveria.mall.entity.requestbody;

import java.io.Serializable;

/**
 * Body of adding or updating a shipping address.
 */
public class EditShippingAddressReq implements Serializable {
    private String addressId;
    private String contactName;
    private String contactTel;
    private int provinceId;
    private String cityId;
    private int countyId;
    private String address;
    private int isDefault;

    public String getAddressId() {
        return addressId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}

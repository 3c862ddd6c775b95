/*
 * A serializable request for a delivery or pickup order on a vehicle, with orderType choosing
 * between the two. It carries the address and its coordinates, a contact name and mobile, city and
 * shop codes, the car number, a service order id, a version, an isPlus flag and the appointment.
 * Fields are reached only through getters and setters, with no checks.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class PickUpCarOrderReq implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String address;
    /**
     * The accessors are isPlus and setPlus; the setter drops the "is" from the field name.
     */
    private boolean isPlus;
    private String version;
    /**
     * Latitude and longitude are Strings here, unlike the double coordinates in
     * MaintenanceOrderReq, so callers must turn numbers into text before setting them.
     */
    private String addressLng;
    private String contactName;
    private String vin;
    private String serviceOrderId;
    private String addressLat;
    private String cityCode;
    private String mobile;
    /**
     * orderType is a primitive int that defaults to 0, which is neither of the two listed values,
     * so setOrderType must be called.
     */
    private int orderType; // 1 预约送车 2 预约取车
    private String carNo;
    private String shopId;
    /**
     * appointment is text here, while MaintenanceOrderReq stores its appointment as a long.
     */
    private String appointment;

    public String getAddress() {
        return this.address;
    }

    public String getAddressLat() {
        return this.addressLat;
    }

    public String getAddressLng() {
        return this.addressLng;
    }

    public String getAppointment() {
        return this.appointment;
    }

    public String getCarNo() {
        return this.carNo;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getContactName() {
        return this.contactName;
    }

    public String getMobile() {
        return this.mobile;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public String getServiceOrderId() {
        return this.serviceOrderId;
    }

    public String getShopId() {
        return this.shopId;
    }

    public String getVersion() {
        return this.version;
    }

    public String getVin() {
        return this.vin;
    }

    public boolean isPlus() {
        return this.isPlus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressLat(String addressLat) {
        this.addressLat = addressLat;
    }

    public void setAddressLng(String addressLng) {
        this.addressLng = addressLng;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPlus(boolean isPlus) {
        this.isPlus = isPlus;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

/*
 * Carries seven values, an appointment number and six strings, behind getters and setters that
 * store and return each value unchanged, with no validation or links between fields.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;

public class ToShopOrderReq {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A primitive long, so it reads 0 until setAppointment is called; this class fixes no unit or
     * range for it.
     */
    private long appointment;
    private String carNo;
    private String cityCode;
    /**
     * Stored as a String, so any formatting or checking of its content is left to callers.
     */
    private String mobile;
    private String storeCode;
    private String storeName;
    private String vin;

    public long getAppointment() {
        return this.appointment;
    }

    public String getCarNo() {
        return this.carNo;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getStoreCode() {
        return this.storeCode;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public String getVin() {
        return this.vin;
    }

    public void setAppointment(long appointment) {
        this.appointment = appointment;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

/*
 * Price inquiry request carrying a location as latitude and longitude strings, a delivery time, an
 * order type and a shop id.
 */
package com.velveria.mall.entity.requestbody;

/**
 * 描述: 询价的价格请求实体
 */
public class PucPriceDetailReq {

    /**
     * The coordinates are kept as strings, so any parsing or range check of latitude and longitude
     * happens outside this class.
     */
    private String addressLat;  // 纬度
    private String addressLng;  // 经度
    private String appointment; // 交付时间
    /**
     * A primitive int that defaults to 0 when unset.
     */
    private int orderType;     // 订单类型
    private String shopId;

    public String getAddressLat() {
        return addressLat;
    }

    public String getAddressLng() {
        return addressLng;
    }

    public String getAppointment() {
        return appointment;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getShopId() {
        return shopId;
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

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}

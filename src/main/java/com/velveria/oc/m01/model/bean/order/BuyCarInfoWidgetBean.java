/*
 * Mutable, Serializable state for the buy-car info card. It holds the delivery place (city name
 * and id, delivery center, station id) and time, plus the order context the card reads: page,
 * order status, edit flag, intention, product and variant ids. Setters store values as given, with
 * no checks or conversion.
 */
package com.velveria.oc.m01.model.bean.order;

import java.io.Serializable;

/**
 * Where and when the car is delivered, as the buy-car info card shows it.
 */
public class BuyCarInfoWidgetBean implements Serializable {
    private int page;
    /**
     * orderStatus is an int here, while DescribeWidgetBean keeps its order status as a String, so
     * a status passed between the two beans needs converting.
     */
    private int orderStatus;
    /**
     * edit defaults to false, so a bean built without setEdit reads as not editable.
     */
    private boolean edit;
    private String intentionId;
    private int secondaryViewType;
    private String productId;
    private String variantId;
    /**
     * Name and id have separate setters, so nothing keeps cityName and cityId in step. Setting one
     * leaves the other as it was.
     */
    private String cityName;
    private String cityId;
    private String deliveryCenter;
    private String deliveryStationId;
    /**
     * The time is kept as text in whatever format the caller set, and nothing here parses it.
     */
    private String time;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getIntentionId() {
        return intentionId;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public int getSecondaryViewType() {
        return secondaryViewType;
    }

    public void setSecondaryViewType(int secondaryViewType) {
        this.secondaryViewType = secondaryViewType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDeliveryCenter() {
        return deliveryCenter;
    }

    public void setDeliveryCenter(String deliveryCenter) {
        this.deliveryCenter = deliveryCenter;
    }

    public String getDeliveryStationId() {
        return deliveryStationId;
    }

    public void setDeliveryStationId(String deliveryStationId) {
        this.deliveryStationId = deliveryStationId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

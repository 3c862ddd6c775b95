/*
 * Serializable description of a delivery choice: delivery type, city, station id, name and time,
 * and two tip texts. Every getter except getDeliveryBlackTips maps null to an empty string, so a
 * caller rendering these fields gets "" for any unset one but may still get null for the black
 * tips.
 */
package com.velveria.mall.entity.requestbody;

import java.io.Serializable;

public class DeliveryStationReqBean implements Serializable {

    private String deliveryType;
    private String cityId;
    private String deliveryStationId;
    private String deliveryStationName;
    private String deliveryStationTime;
    private String deliveryTips;
    private String deliveryBlackTips;


    /**
     * The mapping happens only on read: after setCityId(null), getCityId() returns "" while the
     * field itself stays null.
     */
    public String getCityId() {
        return cityId == null ? "" : cityId;
    }

    /**
     * Returns the raw field, so this is the one getter here that can return null; guard it before
     * calling string methods on the result.
     */
    public String getDeliveryBlackTips() {
        return deliveryBlackTips;
    }

    public String getDeliveryStationId() {
        return deliveryStationId == null ? "" : deliveryStationId;
    }

    public String getDeliveryStationName() {
        return deliveryStationName == null ? "" : deliveryStationName;
    }

    public String getDeliveryStationTime() {
        return deliveryStationTime == null ? "" : deliveryStationTime;
    }

    public String getDeliveryTips() {
        return deliveryTips == null ? "" : deliveryTips;
    }

    public String getDeliveryType() {
        return deliveryType == null ? "" : deliveryType;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDeliveryBlackTips(String deliveryBlackTips) {
        this.deliveryBlackTips = deliveryBlackTips;
    }

    public void setDeliveryStationId(String deliveryStationId) {
        this.deliveryStationId = deliveryStationId;
    }

    public void setDeliveryStationName(String deliveryStationName) {
        this.deliveryStationName = deliveryStationName;
    }

    public void setDeliveryStationTime(String deliveryStationTime) {
        this.deliveryStationTime = deliveryStationTime;
    }

    public void setDeliveryTips(String deliveryTips) {
        this.deliveryTips = deliveryTips;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }
}

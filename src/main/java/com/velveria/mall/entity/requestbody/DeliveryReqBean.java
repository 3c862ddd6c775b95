/*
 * Serializable pair of a city id and a delivery station id. Both getters return the raw fields, so
 * null comes back when unset, unlike the null-safe getters in DeliveryStationReqBean.
 */
package com.velveria.mall.entity.requestbody;

import java.io.Serializable;

public class DeliveryReqBean implements Serializable {
    private String cityId;
    private String deliveryStationId;

    public String getCityId() {
        return cityId;
    }

    public String getDeliveryStationId() {
        return deliveryStationId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDeliveryStationId(String deliveryStationId) {
        this.deliveryStationId = deliveryStationId;
    }
}

/*
 * Wraps a ShippingAddressRes with an address type, an order id and a type string, all returned as
 * stored. For Java serialization of this bean to succeed, the object held in data must be
 * serializable too.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * RN设置地址的实体
 **/
public class ShippingAddressRNRes implements Serializable {

    private String addressType;
    private ShippingAddressRes data;
    private String orderId;
    private String type;

    public String getAddressType() {
        return addressType;
    }

    public ShippingAddressRes getData() {
        return data;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setData(ShippingAddressRes data) {
        this.data = data;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(String type) {
        this.type = type;
    }
}

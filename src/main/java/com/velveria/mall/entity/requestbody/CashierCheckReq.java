/*
 * Request body carrying one order id; the getter returns an empty string when it is unset.
 */
package com.velveria.mall.entity.requestbody;

public class CashierCheckReq {

    private String orderId;

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

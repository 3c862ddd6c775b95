package com.velveria.oc.m01.model.bean.order;

/**
 * Posted on the EventBus when an order's state changed elsewhere (loan signed, paid, cancelled):
 * the order and what happened to it (type).
 */
public class EventSyncStateOrderBean {
    private String orderId;
    private int type;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

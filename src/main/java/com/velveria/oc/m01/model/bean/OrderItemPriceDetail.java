package com.velveria.oc.m01.model.bean;

/**
 * One line of an order's price breakdown: what it is (the retail price, an option) and its price
 * text.
 */
public class OrderItemPriceDetail {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

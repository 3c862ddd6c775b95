/*
 * Carries one flat record of fifteen String values covering order status, payment, pricing,
 * counts, time, title, links, picture and card style. Each field has its own getter and setter
 * that store or return the value as is, with no parsing, checks or defaults, so any field may be
 * null and setters can run in any order.
 */
package com.velveria.oc.m01.rn.bean;

import com.prilania.shield.ChangeQuickRedirect;

public class RagDetailBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderStatus;
    /**
     * Money stays as text, so whatever format the source sent is kept and a caller doing
     * arithmetic must parse it first.
     */
    private String payMoney;
    private String desc;
    private String productCount;
    private String title;
    private String url;
    private String cardType;
    private String orderId;
    private String goodsCId;
    /**
     * Held as text like productCount; nothing here ties the two counts together or checks that
     * either is numeric.
     */
    private String orderCount;
    private String price;
    /**
     * No rule links this to price, so the two are stored independently and never compared here.
     */
    private String originalPrice;
    /**
     * Stored as the string given, with no date format enforced.
     */
    private String orderTime;
    private String cardShowStyle;
    private String picture;

    public String getCardShowStyle() {
        return cardShowStyle;
    }

    public void setCardShowStyle(String cardShowStyle) {
        this.cardShowStyle = cardShowStyle;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGoodsCId() {
        return goodsCId;
    }

    public void setGoodsCId(String goodsCId) {
        this.goodsCId = goodsCId;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Like every setter here, it keeps the reference it receives, including null or an empty
     * string.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}

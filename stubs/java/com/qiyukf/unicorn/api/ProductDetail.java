// Stand-in for the Qiyu customer-service SDK (Unicorn API, com.qiyukf.unicorn.api): not served; the Qiyu service cloud cannot be had.
package com.qiyukf.unicorn.api;

import java.io.Serializable;

public class ProductDetail implements Serializable {
    private int cardType;
    private int cardShowStyle;
    private int show;
    private String url, title, desc, price, picture, productCount, goodsId, originalPrice, orderId, orderStatus, orderTime, payMoney, orderCount;

    public int getCardType() { return cardType; }
    public int getShow() { return show; }
    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getPrice() { return price; }
    public String getPicture() { return picture; }
    public String getGoodsId() { return goodsId; }
    public String getOrderId() { return orderId; }

    public static class Builder {
        private final ProductDetail d = new ProductDetail();

        public Builder setCardType(int v) { d.cardType = v; return this; }
        public Builder setCardShowStyle(int v) { d.cardShowStyle = v; return this; }
        public Builder setShow(int v) { d.show = v; return this; }
        public Builder setUrl(String v) { d.url = v; return this; }
        public Builder setTitle(String v) { d.title = v; return this; }
        public Builder setDesc(String v) { d.desc = v; return this; }
        public Builder setPrice(String v) { d.price = v; return this; }
        public Builder setPicture(String v) { d.picture = v; return this; }
        public Builder setProductCount(String v) { d.productCount = v; return this; }
        public Builder setGoodsId(String v) { d.goodsId = v; return this; }
        public Builder setOriginalPrice(String v) { d.originalPrice = v; return this; }
        public Builder setOrderId(String v) { d.orderId = v; return this; }
        public Builder setOrderStatus(String v) { d.orderStatus = v; return this; }
        public Builder setOrderTime(String v) { d.orderTime = v; return this; }
        public Builder setPayMoney(String v) { d.payMoney = v; return this; }
        public Builder setOrderCount(String v) { d.orderCount = v; return this; }
        public ProductDetail build() { return d; }
    }
}

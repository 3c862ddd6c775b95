/*
 * Carries one item of an activity listing. The constructor fills the product and variant ids,
 * description, sequence, type and quantity, and chainable setters fill the remaining fields or
 * overwrite any of them later. Each String getter turns null into an empty string, while the int
 * getters return the stored value, so string reads never yield null.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * Serializable; every field is a String or an int, so nothing extra has to be serializable for an
 * instance to be written.
 */
public class ActivityItemBean implements Serializable {
    private String desc;
    private int price;
    private String productId;
    private String promotionPicUrl;
    private int quantity;
    private String router;
    private int sequence;
    private String subDesc;
    private int type;
    private String variantId;

    /**
     * Leaves price at 0 and promotionPicUrl, router and subDesc at null, which read back as 0 and
     * empty strings until set. Mind the argument order: new ActivityItemBean("p1", "v1", "gift",
     * 2, 1, 3) gives sequence 2, type 1 and quantity 3.
     */
    public ActivityItemBean(String productId, String variantId, String desc, int sequence, int type, int quantity) {
        this.productId = productId;
        this.variantId = variantId;
        this.type = type;
        this.desc = desc;
        this.quantity = quantity;
        this.sequence = sequence;
    }

    public String getDesc() {
        // Null becomes an empty string here, and the other String getters do the same, so an unset
        // field and one set to "" read identically.
        return this.desc == null ? "" : this.desc;
    }

    public int getPrice() {
        return this.price;
    }

    public String getProductId() {
        return this.productId == null ? "" : this.productId;
    }

    public String getPromotionPicUrl() {
        return this.promotionPicUrl == null ? "" : this.promotionPicUrl;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String getRouter() {
        return this.router == null ? "" : this.router;
    }

    public int getSequence() {
        return this.sequence;
    }

    public String getSubDesc() {
        return this.subDesc == null ? "" : this.subDesc;
    }

    public int getType() {
        return this.type;
    }

    public String getVariantId() {
        return this.variantId == null ? "" : this.variantId;
    }

    /**
     * Returns this so calls can be chained, e.g. bean.setRouter(r).setSubDesc(s); passing null is
     * accepted and later reads as an empty string.
     */
    public ActivityItemBean setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public ActivityItemBean setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public ActivityItemBean setPromotionPicUrl(String promotionPicUrl) {
        this.promotionPicUrl = promotionPicUrl;
        return this;
    }

    public ActivityItemBean setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public ActivityItemBean setRouter(String router) {
        this.router = router;
        return this;
    }

    public ActivityItemBean setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    public ActivityItemBean setSubDesc(String subDesc) {
        this.subDesc = subDesc;
        return this;
    }

    public ActivityItemBean setType(int type) {
        this.type = type;
        return this;
    }

    public ActivityItemBean setVariantId(String variantId) {
        this.variantId = variantId;
        return this;
    }
}

/*
 * Carries a set of identifiers together: coupon, record, product, variant and sales order ids, a
 * vin string, a quantity and a multiSku code. All strings return null when unset and both ints
 * read 0, so a missing quantity cannot be told apart from zero.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class CouponsJumpInfoBean implements Serializable {

    private String couponId;
    private String id;
    /**
     * multiSku is an int code rather than a boolean, and its values are not interpreted in this
     * class.
     */
    private int multiSku;
    private String productId;
    private int quantity;
    private String salesOrderId;
    private String variantId;
    private String vin;

    public String getCouponId() {
        return couponId;
    }

    public String getId() {
        return id;
    }

    public int getMultiSku() {
        return multiSku;
    }

    public String getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public String getVariantId() {
        return variantId;
    }

    public String getVin() {
        return vin;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMultiSku(int multiSku) {
        this.multiSku = multiSku;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

package com.velveria.oc.m01.share.bean;

/**
 * Body of the product share report: which product was shared, and to which channel (its id).
 */
public class ProductReq {
    private String productId;
    private int type;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

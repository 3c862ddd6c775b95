package com.jalsania.community.entity.requestbody;

/**
 * Body of reporting that a content item was shared, and on which channel.
 */
public class ProductReq {
    private String productId;
    private int type;

    public String getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setType(int type) {
        this.type = type;
    }
}

package com.jalsania.data.bean;

/**
 * Event sent when the user deleted one of their posts (products); carries its id.
 */
public class EventDelProductBean {
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}

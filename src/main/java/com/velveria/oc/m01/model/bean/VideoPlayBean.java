package com.velveria.oc.m01.model.bean;

/**
 * A video's play count not yet reported to the server, kept in the play cache until the next
 * report.
 */
public class VideoPlayBean {

    private long productId;
    private int count;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

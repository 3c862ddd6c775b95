/*
 * Plain mutable holder of a productId, an int shareType and a long shareSum, with no logic.
 */
package com.jalsania.data.bean;

public class EventShareBean {
    private String productId;
    /**
     * A bare int, 0 until set, and nothing here checks its range.
     */
    private int shareType;
    //当前的分享数目
    private long shareSum;

    public String getProductId() {
        return productId;
    }

    public long getShareSum() {
        return shareSum;
    }

    public int getShareType() {
        return shareType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setShareSum(long shareSum) {
        this.shareSum = shareSum;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}

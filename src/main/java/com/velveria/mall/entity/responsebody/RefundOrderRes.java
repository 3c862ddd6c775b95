/*
 * Holds the id of a refund and whether its information has been supplemented. The flag defaults to
 * false and is accessed through isIsSupplemented and setIsSupplemented.
 */
package com.velveria.mall.entity.responsebody;

public class RefundOrderRes {
    private String refundId;
    private boolean isSupplemented;

    public String getRefundId() {
        return refundId;
    }

    public boolean isIsSupplemented() {
        return isSupplemented;
    }

    public void setIsSupplemented(boolean supplemented) {
        isSupplemented = supplemented;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }
}

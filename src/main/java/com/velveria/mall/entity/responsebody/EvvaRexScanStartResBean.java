package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * Answer to starting a charge by scan: the charge order it opened.
 */
public class EvvaRexScanStartResBean implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}

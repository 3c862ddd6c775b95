package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * Price details of a maintenance order.
 */
public class OspOrderInfoBean implements Serializable {
    private String payablePrice;

    public String getPayablePrice() {
        return payablePrice;
    }

    public void setPayablePrice(String payablePrice) {
        this.payablePrice = payablePrice;
    }
}

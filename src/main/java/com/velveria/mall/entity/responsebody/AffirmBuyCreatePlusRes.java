package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

/**
 * Answer to creating an order: the order and the transaction to pay.
 */
public class AffirmBuyCreatePlusRes implements Serializable {
    private String orderId;
    private String transactionId;

    public String getOrderId() {
        return orderId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}

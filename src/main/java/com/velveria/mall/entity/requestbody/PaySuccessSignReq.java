/*
 * Request to create a free-sign agreement, carrying only the sales order id it applies to.
 */
package com.velveria.mall.entity.requestbody;

/**
 * 创建自由签请求实体
 */
public class PaySuccessSignReq {

    private String salesOrderId;

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }
}

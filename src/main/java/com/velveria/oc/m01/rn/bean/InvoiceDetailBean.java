/*
 * Carries string parameters for an invoice detail call: channel code and name, invoice array,
 * operation, order id and business type. The four getters from getInvoiceArray on return an empty
 * string in place of null. The two channel getters return the field as set, null included.
 */
package com.velveria.oc.m01.rn.bean;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * @describe rn发票详情接口参数bean
 */
public class InvoiceDetailBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String channelCodes;
    private String channelName;

    private String invoiceArray;    // 发票数组
    private String operation;       // 操作类型
    private String orderId;         // 订单id
    private String type;            // 业务类型

    /**
     * Unlike the four getters below, this one does no null substitution, so an unset channel code
     * comes back as null.
     */
    public String getChannelCodes() {
        return channelCodes;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getInvoiceArray() {
        // Setting null and reading back gives "" rather than null, so callers can use the value
        // without a null check.
        return (invoiceArray == null) ? "" : invoiceArray;
    }

    public String getOperation() {
        return (operation == null) ? "" : operation;
    }

    public String getOrderId() {
        return (orderId == null) ? "" : orderId;
    }

    public String getType() {
        return (type == null) ? "": type;
    }

    public void setChannelCodes(String channelCodes) {
        this.channelCodes = channelCodes;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setInvoiceArray(String invoiceArray) {
        this.invoiceArray = invoiceArray;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(String type) {
        this.type = type;
    }
}

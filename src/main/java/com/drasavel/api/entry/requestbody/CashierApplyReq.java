/*
 * Mutable request body holding seven fields, six strings and one int, read and written only
 * through plain getters and setters that store whatever they are given, with no checks.
 */
package com.drasavel.api.entry.requestbody;

public class CashierApplyReq {

    /**
     * 请求参数：
     * cashierCode (string, optional): 收银台码 ,
     * openFreePay (integer, optional),
     * openId (string, optional),
     * orderId (string, optional): 平台订单号 ,
     * payChannelType (string, optional): 支付渠道类型 ,
     * returnUrl (string, optional): 支付完成跳转链接 ,
     * transactionId (string, optional): 平台交易号
     */
    private String cashierCode;//收银台码
    /**
     * openFreePay is a primitive int, so an unset value reads as 0 rather than null, unlike the
     * string fields, which stay null until set.
     */
    private int openFreePay;
    /**
     * openId has no inline note; like the other strings, it stays null until its setter is called.
     */
    private String openId;
    private String orderId;//平台订单号
    private String payChannelType;//支付渠道类型
    private String returnUrl;//支付完成跳转链接
    private String transactionId;//平台交易号


    public String getCashierCode() {
        return cashierCode;
    }

    public int getOpenFreePay() {
        return openFreePay;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayChannelType() {
        return payChannelType;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Setters store values exactly as passed, including null or empty strings. Nothing is trimmed
     * or validated.
     */
    public void setCashierCode(String cashierCode) {
        this.cashierCode = cashierCode;
    }

    public void setOpenFreePay(int openFreePay) {
        this.openFreePay = openFreePay;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayChannelType(String payChannelType) {
        this.payChannelType = payChannelType;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}

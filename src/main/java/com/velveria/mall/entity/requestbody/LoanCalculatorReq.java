/*
 * Request body for the loan calculator. It carries the amount, loan amount, percentage and number
 * of periods, together with product, channel, type and user-type codes.
 */
package com.velveria.mall.entity.requestbody;

/**
 * 贷款计算器请求数据
 */
public class LoanCalculatorReq {
    /**
     * The amount is a primitive int while loanAmount is a boxed Double. An unset amount therefore
     * reads as 0, while an unset loanAmount or percentage stays null.
     */
    private int amount;
    private String channelCode;
    private Double loanAmount;
    private Double percentage;
    /**
     * A primitive int, so an unset period count reads as 0.
     */
    private int periods;
    private String productId;
    private String type;
    private String userType;

    public int getAmount() {
        return amount;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public Double getLoanAmount() {
        return loanAmount;
    }

    public Double getPercentage() {
        return percentage;
    }

    public int getPeriods() {
        return periods;
    }

    /**
     * Only productId, type and userType are guarded to return empty strings; channelCode is
     * returned as stored and may be null.
     */
    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getUserType() {
        return userType == null ? "" : userType;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setLoanAmount(Double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}

/*
 * Serializable holder for a loan choice. It holds the lending channel's id and name, the down
 * payment as both an amount and a percentage, the loan amount, the period count and a type.
 */
package com.velveria.mall.entity.requestbody;

import java.io.Serializable;

/**
 * 贷款参数实体类
 */
public class LoansReqBean implements Serializable {

    private String channelId;
    private String channelName;
    /**
     * The amount and the percentage are stored side by side with no check that they agree; this
     * class never derives one from the other.
     */
    private Double downPaymentAmount;
    private Double downPaymentPercentage;
    private Double loanAmount;
    /**
     * A primitive int that defaults to 0 when never set, whereas the Double fields default to
     * null.
     */
    private int periods;
    private String type;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public Double getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public Double getDownPaymentPercentage() {
        return downPaymentPercentage;
    }

    public Double getLoanAmount() {
        return loanAmount;
    }

    public int getPeriods() {
        return periods;
    }

    /**
     * The only null-guarded getter in this class: type comes back as an empty string when unset.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDownPaymentAmount(Double downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public void setDownPaymentPercentage(Double downPaymentPercentage) {
        this.downPaymentPercentage = downPaymentPercentage;
    }

    public void setLoanAmount(Double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public void setType(String type) {
        this.type = type;
    }
}

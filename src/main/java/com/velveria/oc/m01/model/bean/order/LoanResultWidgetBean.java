/*
 * Mutable, Serializable state for the loan-result card, filled through setters with no checks.
 * amount, downPaymentAmount and periodRepaymentAmount are kept as text, while
 * downPaymentPercentage, periods, bookimgGold and interestAmount are numbers. Nothing here
 * computes one value from another, so the caller keeps them consistent.
 */
package com.velveria.oc.m01.model.bean.order;

import java.io.Serializable;

/**
 * The loan an order carries, as its loan-result card shows it: channel, amounts, periods and the
 * review state.
 */
public class LoanResultWidgetBean implements Serializable {
    private String channelName;
    private String amount;
    private String downPaymentAmount;
    /**
     * A double percentage computed elsewhere may carry binary rounding error when it is compared
     * or printed.
     */
    private double downPaymentPercentage;
    private String periodRepaymentAmount;
    private int periods;
    private String desc;
    private int bookimgGold;
    /**
     * interestAmount is an int and holds whole numbers only, unlike the amount fields, which are
     * text.
     */
    private int interestAmount;
    private int type;
    /**
     * passed and tipsShow both default to false, so a bean built without their setters reads as
     * not passed and with no tip.
     */
    private boolean passed;
    private boolean tipsShow;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public void setDownPaymentAmount(String downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public double getDownPaymentPercentage() {
        return downPaymentPercentage;
    }

    public void setDownPaymentPercentage(double downPaymentPercentage) {
        this.downPaymentPercentage = downPaymentPercentage;
    }

    public String getPeriodRepaymentAmount() {
        return periodRepaymentAmount;
    }

    public void setPeriodRepaymentAmount(String periodRepaymentAmount) {
        this.periodRepaymentAmount = periodRepaymentAmount;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getBookimgGold() {
        return bookimgGold;
    }

    public void setBookimgGold(int bookimgGold) {
        this.bookimgGold = bookimgGold;
    }

    public int getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(int interestAmount) {
        this.interestAmount = interestAmount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public boolean isTipsShow() {
        return tipsShow;
    }

    public void setTipsShow(boolean tipsShow) {
        this.tipsShow = tipsShow;
    }
}

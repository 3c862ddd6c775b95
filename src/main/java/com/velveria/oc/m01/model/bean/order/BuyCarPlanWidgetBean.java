/*
 * Plain Serializable carrier. Setters store each choice as given and getters return it unchanged,
 * so any check, such as a range for the percentage, is left to the code that fills or reads it.
 */
package com.velveria.oc.m01.model.bean.order;

import java.io.Serializable;

/**
 * The buy-car plan chosen so far (full payment or loan, owner type, loan channel, down payment
 * and periods); handed to the plan screen as an intent extra.
 */
public class BuyCarPlanWidgetBean implements Serializable {
    private String plan;
    private String type;
    /**
     * haveOwner defaults to false until set.
     */
    private boolean haveOwner;
    private String channelCode;
    private String channelName;
    /**
     * Percentage and amount are stored side by side, and neither is derived from the other here. A
     * caller that changes one has to update the other itself.
     */
    private double downPaymentPercentage;
    private double downPaymentAmount;
    /**
     * periods, like both down-payment values, reads 0 until it is set.
     */
    private int periods;

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHaveOwner() {
        return haveOwner;
    }

    public void setHaveOwner(boolean haveOwner) {
        this.haveOwner = haveOwner;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public double getDownPaymentPercentage() {
        return downPaymentPercentage;
    }

    public void setDownPaymentPercentage(double downPaymentPercentage) {
        this.downPaymentPercentage = downPaymentPercentage;
    }

    public double getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public void setDownPaymentAmount(double downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }
}

/*
 * Holds the fee and payment details of one order as plain fields with getters and setters, and
 * ServerOrderDetailRes exposes an instance of it through getOspOrderInfo. Nothing is computed or
 * checked here: each setter stores its argument as given and each getter returns it unchanged.
 * Unset strings therefore read as null, needPay as false and payDeadline as 0. The class
 * implements Serializable, so an instance can go through Java serialization, and the static
 * changeQuickRedirect field is not part of that state.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class PucOspInfoBean implements Serializable {

    /**
     * Static, so one value is shared by every instance and serialization skips it; no method in
     * this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean needPay;
    private String ospOrderId;
    /**
     * Prices and fees, like startFee and overFee below, are kept as strings, so any arithmetic or
     * formatting is left to callers.
     */
    private String payablePrice;
    /**
     * Stored as a long, unlike the string price fields, and the class attaches no unit to it.
     */
    private long payDeadline;
    private String startFeeTitle;
    private String priceIntroduction;
    private String startFeeRemark;
    private String startFee;
    private String distance;
    private String overFeeTitle;
    private String overFee;
    private String salesOrderId;

    public String getDistance() {
        return distance;
    }

    public String getOspOrderId() {
        return ospOrderId;
    }

    public String getOverFee() {
        return overFee;
    }

    public String getOverFeeTitle() {
        return overFeeTitle;
    }

    public long getPayDeadline() {
        return payDeadline;
    }

    public String getPayablePrice() {
        return payablePrice;
    }

    public String getPriceIntroduction() {
        return priceIntroduction;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public String getStartFee() {
        return startFee;
    }

    public String getStartFeeRemark() {
        return startFeeRemark;
    }

    public String getStartFeeTitle() {
        return startFeeTitle;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public void setOspOrderId(String ospOrderId) {
        this.ospOrderId = ospOrderId;
    }

    public void setOverFee(String overFee) {
        this.overFee = overFee;
    }

    public void setOverFeeTitle(String overFeeTitle) {
        this.overFeeTitle = overFeeTitle;
    }

    public void setPayDeadline(long payDeadline) {
        this.payDeadline = payDeadline;
    }

    public void setPayablePrice(String payablePrice) {
        this.payablePrice = payablePrice;
    }

    public void setPriceIntroduction(String priceIntroduction) {
        this.priceIntroduction = priceIntroduction;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public void setStartFee(String startFee) {
        this.startFee = startFee;
    }

    public void setStartFeeRemark(String startFeeRemark) {
        this.startFeeRemark = startFeeRemark;
    }

    public void setStartFeeTitle(String startFeeTitle) {
        this.startFeeTitle = startFeeTitle;
    }
}

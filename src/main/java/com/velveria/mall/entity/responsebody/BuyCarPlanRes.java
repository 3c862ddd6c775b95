/*
 * Holds plan options for a purchase: a channel code and name, header and footer text, a list of
 * down-payment values with a default, and a list of period entries pairing a period count with a
 * rate, plus a default period. Only the buy-car type, header and footer getters turn null into an
 * empty string. The two lists and the channel strings are returned exactly as stored and may be
 * null.
 */
package com.velveria.mall.entity.responsebody;

import java.util.List;

public class BuyCarPlanRes {

    /**
     * The field carries an m prefix, but the public getter and setter pair exposes it under the
     * property name buyCarType.
     */
    private String mBuyCarType;
    private int calculateType;
    private String channelCode;
    private String channelName;
    /**
     * The default down payment and default period are stored independently of downPayments and
     * periodInfo; nothing here checks that the defaults appear in those lists.
     */
    private double defaultDownPayment;
    private int defaultPeriod;
    private String footer;
    private String header;
    /**
     * Elements are boxed Double, so a null element throws NullPointerException if it is unboxed
     * into a double.
     */
    private List<Double> downPayments;
    private List<PeriodInfoBean> periodInfo;

    public String getBuyCarType() {
        if (mBuyCarType==null){
            return "";
        }
        return mBuyCarType;
    }

    public int getCalculateType() {
        return calculateType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public double getDefaultDownPayment() {
        return defaultDownPayment;
    }

    public int getDefaultPeriod() {
        return defaultPeriod;
    }

    public String getFooter() {
        if (footer==null){
            return "";
        }
        return footer;
    }

    public String getHeader() {
        if (header==null){
            return "";
        }
        return header;
    }

    public List<Double> getDownPayments() {
        return downPayments;
    }

    public List<PeriodInfoBean> getPeriodInfo() {
        return periodInfo;
    }

    public void setBuyCarType(String buyCarType) {
        this.mBuyCarType = buyCarType;
    }

    public void setCalculateType(int calculateType) {
        this.calculateType = calculateType;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDefaultDownPayment(double defaultDownPayment) {
        this.defaultDownPayment = defaultDownPayment;
    }

    public void setDefaultPeriod(int defaultPeriod) {
        this.defaultPeriod = defaultPeriod;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setDownPayments(List<Double> downPayments) {
        this.downPayments = downPayments;
    }

    public void setPeriodInfo(List<PeriodInfoBean> periodInfo) {
        this.periodInfo = periodInfo;
    }

    /**
     * One period option: an int period and its double rate, reading 0 and 0.0 when unset.
     */
    public static class PeriodInfoBean {

        private int period;
        private double rate;

        public int getPeriod() {
            return period;
        }

        public double getRate() {
            return rate;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }
    }
}

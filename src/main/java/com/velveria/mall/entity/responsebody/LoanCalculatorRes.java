/*
 * Carries one loan calculation result for a channel: totals, down payment, interest, per-period
 * amount and period count, plus rate and percentage values. Everything is set and read through
 * plain accessors, with no computation or checks. Money amounts are int, while annualInterest,
 * percentage and the two deleted-interest values are double, so callers that mix them must convert
 * explicitly. No getter replaces null, so channelCode and channelName can come back null.
 */
package com.velveria.mall.entity.responsebody;

public class LoanCalculatorRes {

    private int amount;//租金总额
    private double annualInterest;//年利率
    private String channelCode;
    private String channelName;
    /**
     * Kept as a double like annualInterest; the class does not derive it from annualInterest or
     * from any other field.
     */
    private double deletedAnnualInterest;
    private double deletedInterestAmount;//去掉的利息
    private int downPaymentAmount;//首付
    private int interestAmount;//总利息
    private int interestMethod;
    /**
     * Nothing here ties amount, downPaymentAmount, loanAmount and interestAmount together. Each
     * setter stores its value independently, so keeping them consistent is up to whoever fills the
     * object.
     */
    private int loanAmount;
    private double percentage;
    private int periodAmount;//月租金
    /**
     * Defaults to 0 when never set, so a caller that divides a total by periods must guard against
     * zero.
     */
    private int periods;

    public int getAmount() {
        return amount;
    }

    public double getAnnualInterest() {
        return annualInterest;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public double getDeletedAnnualInterest() {
        return deletedAnnualInterest;
    }

    public double getDeletedInterestAmount() {
        return deletedInterestAmount;
    }

    public int getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public int getInterestAmount() {
        return interestAmount;
    }

    public int getInterestMethod() {
        return interestMethod;
    }

    public int getLoanAmount() {
        return loanAmount;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getPeriodAmount() {
        return periodAmount;
    }

    public int getPeriods() {
        return periods;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAnnualInterest(double annualInterest) {
        this.annualInterest = annualInterest;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDeletedAnnualInterest(double deletedAnnualInterest) {
        this.deletedAnnualInterest = deletedAnnualInterest;
    }

    public void setDeletedInterestAmount(double deletedInterestAmount) {
        this.deletedInterestAmount = deletedInterestAmount;
    }

    public void setDownPaymentAmount(int downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public void setInterestAmount(int interestAmount) {
        this.interestAmount = interestAmount;
    }

    public void setInterestMethod(int interestMethod) {
        this.interestMethod = interestMethod;
    }

    public void setLoanAmount(int loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public void setPeriodAmount(int periodAmount) {
        this.periodAmount = periodAmount;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }
}

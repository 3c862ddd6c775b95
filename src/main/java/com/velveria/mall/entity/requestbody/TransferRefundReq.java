/*
 * Transfer refund submission that puts the refund account details of RefundInfoReq and the cancel
 * advice and reasons of RefundReasenReq into one flat object, though it has no account type field.
 */
package com.velveria.mall.entity.requestbody;

import java.util.List;

/**
 * 转账退款提交数据实体
 */
public class TransferRefundReq {
    private String accountName;
    private String accountNumber;
    /**
     * An int here, while RefundInfoReq stores bankCityCode as a String; an unset value reads as 0.
     */
    private int bankCityCode;
    private String bankName;
    private String cancelAdvice;
    private List<String> cancelReasons;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public int getBankCityCode() {
        return bankCityCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCancelAdvice() {
        return cancelAdvice;
    }

    /**
     * Unlike RefundReasenReq, these getters have no null guards, so cancelAdvice and cancelReasons
     * come back as null when unset.
     */
    public List<String> getCancelReasons() {
        return cancelReasons;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankCityCode(int bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCancelAdvice(String cancelAdvice) {
        this.cancelAdvice = cancelAdvice;
    }

    public void setCancelReasons(List<String> cancelReasons) {
        this.cancelReasons = cancelReasons;
    }
}

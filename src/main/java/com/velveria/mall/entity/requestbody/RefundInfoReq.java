/*
 * Refund account details submitted by the user: the account holder's name, the account number and
 * type, the bank name and the bank city code.
 */
package com.velveria.mall.entity.requestbody;

/**
 * 退款信息提交数据实体
 */
public class RefundInfoReq {

    private String accountName;
    private String accountNumber;
    /**
     * A primitive int, so an unset account type reads as 0.
     */
    private int accountType;
    /**
     * The bank city code is a String here but an int in TransferRefundReq, so copying a value
     * between the two needs a conversion.
     */
    private String bankCityCode;
    private String bankName;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}

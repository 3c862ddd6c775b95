/*
 * Holds the details of an invoice record: bank account and name, tax number, registration address
 * and phone, title, remark, and the owning user id. Values are stored and returned through plain
 * accessors, with no validation. Only getRemark replaces null with an empty string. Every other
 * string getter can return null, and the two int fields read 0 until they are set.
 */
package com.velveria.mall.entity.responsebody;

public class InvoiceSaveRes {

    private String accountNumber;
    private String bankName;
    private String invoiceId;
    private String regAddress;
    private String regTel;
    private String remark;
    private String taxNumber;
    private String title;
    /**
     * Defaults to 0 when never set; nothing in the class limits the values of titleType or type.
     */
    private int titleType;
    private int type;
    private String userId;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getRegAddress() {
        return regAddress;
    }

    public String getRegTel() {
        return regTel;
    }

    /**
     * A null remark reads as an empty string, so callers can display or concatenate it without a
     * null check. setRemark still stores null as given.
     */
    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleType() {
        return titleType;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setRegAddress(String regAddress) {
        this.regAddress = regAddress;
    }

    public void setRegTel(String regTel) {
        this.regTel = regTel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

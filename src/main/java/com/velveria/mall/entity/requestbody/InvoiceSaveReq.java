/*
 * Request body for saving a user's invoice information, used for both creating and editing it. It
 * carries bank account, registered address and phone, tax number and title fields.
 */
package com.velveria.mall.entity.requestbody;

/**
 * 用户保存发票信息(新建&修改)实体
 */

public class InvoiceSaveReq {
    private String accountNumber;
    private String bankName;
    /**
     * Stored as a plain String. Unlike the getter in InvoiceReqBean, getInvoiceId has no null
     * guard, so it returns null when the id is unset.
     */
    private String invoiceId;
    private String regAddress;
    private String regTel;
    private String taxNumber;
    /**
     * 个人姓名或公司名称
     */
    private String title;
    /**
     * A primitive int, so an unset title type reads as 0 rather than null. This class does not
     * define what each number means.
     */
    private int titleType;
    /**
     * 发票类型
     */
    private int type;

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
}

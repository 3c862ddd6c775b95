/*
 * Holds invoice request data: a title and title type, tax number, bank name and account,
 * registered address and phone, email, an invoice id, several int type codes and a list of sales
 * order ids. Every field is public, so code can read and write it directly as well as through the
 * getters and setters. Only getEmail turns null into an empty string, and a direct read of the
 * email field still sees null.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.List;

public class ChargingInvoiceBean implements Serializable {

    public String accountNumber;
    public String bankName;
    public String email;
    public String invoiceId;
    /**
     * invoiceType, sourceType, titleType and type are four separate int codes whose values are not
     * defined in this class; each reads 0 when unset.
     */
    public int invoiceType;
    public String regAddress;
    public String regTel;
    /**
     * The getter returns the stored list itself, so changes made by a caller show up in this bean;
     * it is null until set.
     */
    public List<String> salesOrderIds;
    public int sourceType;
    public String taxNumber;
    public String title;
    public int titleType;
    public int type;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getEmail() {
        if (email==null){
            return "";
        }
        return email;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getRegAddress() {
        return regAddress;
    }

    public String getRegTel() {
        return regTel;
    }

    public List<String> getSalesOrderIds() {
        return salesOrderIds;
    }

    public int getSourceType() {
        return sourceType;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setRegAddress(String regAddress) {
        this.regAddress = regAddress;
    }

    public void setRegTel(String regTel) {
        this.regTel = regTel;
    }

    public void setSalesOrderIds(List<String> salesOrderIds) {
        this.salesOrderIds = salesOrderIds;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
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

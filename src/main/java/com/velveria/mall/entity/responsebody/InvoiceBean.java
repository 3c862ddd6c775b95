/*
 * Holds one invoice record: identifiers, title and tax data, bank and company contact details, a
 * delivery address, express tracking, status, a preview link and the list of invoice types.
 * Getters fall into two groups: getBillCode, getCreateUser, getCreateUsername, getEmail,
 * getExpressName, getExpressNo, getPreviewUrl, getRemark, getRoCode, getSalesOrderId, getStatus,
 * getStatusName, getStoreCode and getVin map a null String to an empty string, while the other
 * reference getters return fields as stored and may yield null. Several facts appear twice, as a
 * code and a name or as one id and a list of ids, and this class keeps no link between the copies.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvoiceBean implements Serializable {

    private String invoiceId;
    private String vin;
    /**
     * type with typeName and titleType with titleTypeName each pair an int code with its label;
     * both halves have separate setters, and nothing here derives one from the other.
     */
    private int type;
    private String typeName;
    /**
     * businessType and invoiceType are further int codes with no label field, and they read as 0
     * when never set.
     */
    private int businessType;
    private int invoiceType;
    private String bankName;
    private String accountNumber;
    private String companyTel;
    private String companyAddress;
    private String remark;
    private String regTel;
    private String regAddress;
    private String createUser;
    private String createUsername;
    /**
     * salesOrderId and salesOrderIds are separate fields, so setting one leaves the other
     * unchanged. Only the single id is mapped from null to an empty string on read.
     */
    private String salesOrderId;
    private String storeCode;
    private String roCode;
    /**
     * Held by reference and returned as is by getAddress, so it may be null.
     */
    private ShippingAddressRes address;
    private String title;
    private String email;
    private String status;
    private String statusName;
    private String previewUrl;
    private String invoiceContent;
    private String pdvServiceOrderCode;
    private String taxNumber;
    private int titleType;
    private String titleTypeName;
    /**
     * mailAddress is a String kept apart from address; nothing here keeps the two in step.
     */
    private String mailAddress;
    private String expressNo;
    private String expressName;
    private String billCode;
    private List<String> salesOrderIds;
    /**
     * The array is stored and returned by reference, so writing an element through the getter's
     * result changes this bean's array too.
     */
    private String[] itemNameList;
    private List<InvoiceTypeBean> invoiceTypes;

    public String getAccountNumber() {
        return accountNumber;
    }

    public ShippingAddressRes getAddress() {
        return address;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBillCode() {
        return billCode == null ? "" : billCode;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public String getCreateUser() {
        return createUser == null ? "" : createUser;
    }

    public String getCreateUsername() {
        return createUsername == null ? "" : createUsername;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getExpressName() {
        return expressName == null ? "" : expressName;
    }

    public String getExpressNo() {
        return expressNo == null ? "" : expressNo;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public List<InvoiceTypeBean> getInvoiceTypes() {
        // When invoiceTypes is null, each call returns a new empty ArrayList that is not stored,
        // so adding to it does not change this bean. Once a list is set, that same list is
        // returned.
        return invoiceTypes == null ? new ArrayList<>() : invoiceTypes;
    }

    public String[] getItemNameList() {
        return itemNameList;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public String getPdvServiceOrderCode() {
        return pdvServiceOrderCode;
    }

    public String getPreviewUrl() {
        return previewUrl == null ? "" : previewUrl;
    }

    public String getRegAddress() {
        return regAddress;
    }

    public String getRegTel() {
        return regTel;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getRoCode() {
        return roCode == null ? "" : roCode;
    }

    public String getSalesOrderId() {
        return salesOrderId == null ? "" : salesOrderId;
    }

    public List<String> getSalesOrderIds() {
        return salesOrderIds;
    }

    public String getStatus() {
        // On a bean whose status was never set, getStatus().isEmpty() returns true, whereas the
        // same call on getTitle() throws because title comes back null.
        return status == null ? "" : status;
    }

    public String getStatusName() {
        return statusName == null ? "" : statusName;
    }

    public String getStoreCode() {
        return storeCode == null ? "" : storeCode;
    }

    public String getTaxNumber() {
        // taxNumber is returned as stored and may be null, unlike vin and storeCode above.
        return taxNumber;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getTitleTypeName() {
        return titleTypeName;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getVin() {
        return vin == null ? "" : vin;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAddress(ShippingAddressRes address) {
        this.address = address;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceTypes(List<InvoiceTypeBean> invoiceTypes) {
        this.invoiceTypes = invoiceTypes;
    }

    public void setItemNameList(String[] itemNameList) {
        // Stores the caller's array itself, not a copy.
        this.itemNameList = itemNameList;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public void setPdvServiceOrderCode(String pdvServiceOrderCode) {
        this.pdvServiceOrderCode = pdvServiceOrderCode;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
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

    public void setRoCode(String roCode) {
        this.roCode = roCode;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public void setSalesOrderIds(List<String> salesOrderIds) {
        this.salesOrderIds = salesOrderIds;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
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

    public void setTitleTypeName(String titleTypeName) {
        this.titleTypeName = titleTypeName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

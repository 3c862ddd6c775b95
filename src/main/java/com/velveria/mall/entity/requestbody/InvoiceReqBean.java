/*
 * Invoice details attached to an order request, holding an address id, an email and an invoice id.
 */
package com.velveria.mall.entity.requestbody;

/**
 * 发票信息实体类
 */
public class InvoiceReqBean {
    private String addressId;
    private String email;
    private String invoiceId;

    /**
     * Each getter in this class turns an unset (null) field into an empty string, so callers never
     * get null back, although the field itself still holds null.
     */
    public String getAddressId() {
        return addressId == null ? "" : addressId;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getInvoiceId() {
        return invoiceId == null ? "" : invoiceId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}

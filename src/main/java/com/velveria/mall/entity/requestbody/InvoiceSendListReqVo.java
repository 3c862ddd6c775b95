/*
 * Shipping record for a sent invoice, pairing the recipient and the waybill number with a list of
 * preview image addresses.
 */
package com.velveria.mall.entity.requestbody;

import java.util.ArrayList;

public class InvoiceSendListReqVo {
    private String addressee;//收件人
    private String billCode;//运单号
    private ArrayList<String> previewUrl;//发票预览图片地址

    public String getAddressee() {
        return addressee;
    }

    public String getBillCode() {
        return billCode;
    }

    /**
     * Returns the stored ArrayList itself rather than a copy, so callers that modify it change
     * this object. It returns null when unset.
     */
    public ArrayList<String> getPreviewUrl() {
        return previewUrl;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setPreviewUrl(ArrayList<String> previewUrl) {
        this.previewUrl = previewUrl;
    }
}

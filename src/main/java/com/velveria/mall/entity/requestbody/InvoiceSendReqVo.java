/*
 * Single-image form of InvoiceSendListReqVo, with the same recipient and waybill fields but
 * previewUrl as one String instead of a list.
 */
package com.velveria.mall.entity.requestbody;

public class InvoiceSendReqVo {
    private String addressee;//收件人
    private String billCode;//运单号
    private String previewUrl;//发票预览图片地址

    public String getAddressee() {
        return addressee;
    }

    public String getBillCode() {
        return billCode;
    }

    /**
     * There is no null guard, so this returns null when no preview address was set.
     */
    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}

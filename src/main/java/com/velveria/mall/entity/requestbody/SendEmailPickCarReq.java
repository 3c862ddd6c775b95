/*
 * Request for sending delivery-process material by email, holding the target mail address and a
 * service order code.
 */
package com.velveria.mall.entity.requestbody;

/**
 * 交车流程发送数据实体
 */
public class SendEmailPickCarReq {
    private String mailAddress;
    private String pdvServiceOrderCode;

    /**
     * Neither getter in this class guards against null.
     */
    public String getMailAddress() {
        return mailAddress;
    }

    public String getPdvServiceOrderCode() {
        return pdvServiceOrderCode;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public void setPdvServiceOrderCode(String pdvServiceOrderCode) {
        this.pdvServiceOrderCode = pdvServiceOrderCode;
    }
}

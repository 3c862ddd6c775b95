/*
 * Serializable request body with a mobile number and two integer codes, reached only through plain
 * accessors.
 */
package com.jalsania.user.entity.requestbody;

import java.io.Serializable;

public class SmsReq implements Serializable {
    //短信类型
    private int messageType;
    private int businessIdType; //用于区分验证码业务

    public int getBusinessIdType() {
        return businessIdType;
    }

    public int getMessageType() {
        return messageType;
    }

    /**
     * Returns null until setMobile is called; nothing here checks the number's format or length.
     */
    public String getMobile() {
        return mobile;
    }

    public void setBusinessIdType(int businessIdType) {
        this.businessIdType = businessIdType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String mobile;
}

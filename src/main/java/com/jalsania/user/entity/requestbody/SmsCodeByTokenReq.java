/*
 * Request body with two integer codes, a message type and a business code, each reading 0 until
 * its setter runs; there is no mobile or token field here.
 */
package com.jalsania.user.entity.requestbody;

public class SmsCodeByTokenReq {
    private int messageType;//短信类型
    private int businessIdType;//业务码

    public int getBusinessIdType() {
        return businessIdType;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setBusinessIdType(int businessIdType) {
        this.businessIdType = businessIdType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}

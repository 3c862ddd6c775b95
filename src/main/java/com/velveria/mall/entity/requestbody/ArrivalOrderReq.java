/*
 * Request body holding one order id, whose getter turns null into an empty string.
 */
package com.velveria.mall.entity.requestbody;

public class ArrivalOrderReq {
    private String abServerOrderId;

    public String getAbServerOrderId() {
        return abServerOrderId == null ? "" : abServerOrderId;
    }

    public void setAbServerOrderId(String abServerOrderId) {
        this.abServerOrderId = abServerOrderId;
    }
}

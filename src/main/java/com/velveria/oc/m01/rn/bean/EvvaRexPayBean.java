/*
 * Holds three order fields (globalOrderNo, orderType, ordersId), a type string and an isFromDetail
 * flag. None of the accessors check or convert their values.
 */
package com.velveria.oc.m01.rn.bean;

import com.prilania.shield.ChangeQuickRedirect;

public class EvvaRexPayBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String globalOrderNo;
    private String orderType;
    private String ordersId;
    private String type;
    /**
     * Has a getter but no setter, so through the accessors it keeps its default of false.
     */
    private boolean isFromDetail;

    public String getGlobalOrderNo() {
        return globalOrderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public String getType() {
        return type;
    }

    public boolean isFromDetail() {
        return isFromDetail;
    }

    public void setGlobalOrderNo(String globalOrderNo) {
        this.globalOrderNo = globalOrderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public void setType(String type) {
        this.type = type;
    }
}

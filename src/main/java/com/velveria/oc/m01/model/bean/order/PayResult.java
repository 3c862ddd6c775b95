/*
 * Carries an order id and an int type, both set at construction but changeable through setters,
 * plus optional PayParams.
 */
package com.velveria.oc.m01.model.bean.order;

import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.prilania.shield.ChangeQuickRedirect;

public class PayResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderId;
    private int type;
    /**
     * The constructor does not set this, so it stays null until setPayParams is called;
     * getPayParams then returns it unchanged.
     */
    private PayParams payParams;

    public PayResult(String orderId, int type) {
        this.orderId = orderId;
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayParams getPayParams() {
        return payParams;
    }

    public int getType() {
        return type;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayParams(PayParams payParams) {
        this.payParams = payParams;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Extends InvoiceDetailBean with one more String field, orderBean, stored and returned by a plain
 * setter and getter.
 */
package com.velveria.oc.m01.rn.bean;

import com.prilania.shield.ChangeQuickRedirect;

public class SubInvoiceDetailBean extends InvoiceDetailBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderBean;

    public String getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(String orderBean) {
        this.orderBean = orderBean;
    }
}

/*
 * Holds an order's invoice context, captured at construction. On a tap it opens either the
 * set-invoice page or the invoice viewer. Nothing happens for a logged-out user; otherwise the tap
 * is tracked with the widget's source and the order status before routing.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.AccountUtils;
import com.velveria.mall.entity.responsebody.InvoiceBean;
import com.velveria.oc.m01.helper.OrderTrackHelper;

/**
 * The invoice row of an order that has an invoice: a logged-in user changes it where the widget
 * allows it (the same set-invoice routes as adding one), else sees it.
 */
public class InvoiceClickListener implements View.OnClickListener {
    private final CommodityInvoiceWidget widget;
    private final String orderStatus;
    private final String orderType;
    private final InvoiceBean invoiceBean;
    private final String orderId;

    public InvoiceClickListener(CommodityInvoiceWidget widget, String orderStatus, String orderType,
                                InvoiceBean invoiceBean, String orderId) {
        this.widget = widget;
        this.orderStatus = orderStatus;
        this.orderType = orderType;
        this.invoiceBean = invoiceBean;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View view) {
        if (!AccountUtils.isLogin()) {
            return;
        }
        OrderTrackHelper.trackInvoiceClick(CommodityInvoiceWidget.getSource(widget), orderStatus);
        // The widget decides between changing and viewing the invoice. For a change, the order
        // type picks the route: MATERIAL_PRODUCT, LX_PLUS and VIRTUAL_TICKET go to the mall
        // set-invoice page, and any other type, null included, goes to the app one. Either route
        // receives only the order id.
        if (CommodityInvoiceWidget.isModifyInvoice(widget)) {
            boolean mallOrder = "MATERIAL_PRODUCT".equals(orderType) || "LX_PLUS".equals(orderType)
                    || "VIRTUAL_TICKET".equals(orderType);
            ARouter.getInstance().build(mallOrder ? "/mall/set_invoice_new" : "/app/set_invoice_new")
                    .withString("parameter1", orderId)
                    .navigation();
        } else {
            // The viewer gets the invoice object, plus the status and the order id as its two
            // string parameters.
            ARouter.getInstance().build("/mall/see_invoice")
                    .withSerializable("invoice_bean", invoiceBean)
                    .withString("parameter1", orderStatus)
                    .withString("parameter2", orderId)
                    .navigation();
        }
    }
}

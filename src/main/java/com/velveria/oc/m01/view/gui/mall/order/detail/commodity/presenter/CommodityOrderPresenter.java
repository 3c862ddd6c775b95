package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.presenter;

import mvp.orderdetail.OrderDetailPresenter;

/**
 * The commodity (mall goods) order's detail: the order with its operations, address, delivery contacts,
 * logistics, invoice, products, packets, refunds and the performance of its service.
 */
public class CommodityOrderPresenter extends OrderDetailPresenter {

    @Override
    protected String detailModules() {
        return "order,operation,address,deliveryContacts,logistics,memos,invoice,products,packetOrders,refunds,"
                + "transaction,performance,virtualDelivery,orderExt,vehicle";
    }
}

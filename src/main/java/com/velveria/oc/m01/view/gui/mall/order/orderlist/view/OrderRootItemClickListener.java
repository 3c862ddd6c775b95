package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import com.velveria.mall.entity.responsebody.OrderSeviceBean;
import com.velveria.oc.m01.view.gui.adapter.OrderMovingServiceListDelegate;

/**
 * A tap on a moving-service order: the list goes where the order's button leads.
 */
class OrderRootItemClickListener implements OrderMovingServiceListDelegate.OnAdapterRootItemClickListener {
    private final OrderMovingServiceListFragment fragment;

    OrderRootItemClickListener(OrderMovingServiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRootItemClick(OrderSeviceBean item) {
        OrderMovingServiceListFragment.dispatchButtonAction(fragment, item);
    }
}

package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import android.view.View;

/**
 * A tap on the moving-service list's empty/error view: the tap is tracked.
 */
class EmptyViewClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        OrderMovingServiceListFragment.trackViewClick(view);
    }
}

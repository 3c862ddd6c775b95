package com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget;

import android.view.View;

/** The price detail's close button: collapses it and tells the listener. */
class PriceCloseClickListener implements View.OnClickListener {
    private final PucPayWidget widget;

    PriceCloseClickListener(PucPayWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        PucPayWidget.dispatchCollapseClick(widget, view);
    }
}

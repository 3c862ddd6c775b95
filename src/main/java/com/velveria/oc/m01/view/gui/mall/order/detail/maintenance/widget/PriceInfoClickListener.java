package com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget;

import android.view.View;

/** Tap on the pay bar's price: opens or closes the price detail. */
class PriceInfoClickListener implements View.OnClickListener {
    private final PucPayWidget widget;

    PriceInfoClickListener(PucPayWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        PucPayWidget.dispatchToggleClick(widget, view);
    }
}

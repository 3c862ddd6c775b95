/*
 * Forwards a tap on the pay button, together with its widget, to PucPayWidget's static dispatcher;
 * the widget is held because that dispatcher is static.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget;

import android.view.View;

/** The order-and-pay button. */
class PayButtonClickListener implements View.OnClickListener {
    private final PucPayWidget widget;

    PayButtonClickListener(PucPayWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        PucPayWidget.dispatchPayClick(widget, view);
    }
}

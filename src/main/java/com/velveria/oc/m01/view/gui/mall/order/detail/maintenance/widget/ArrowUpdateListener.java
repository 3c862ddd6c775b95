package com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget;

import com.velveria.oc.m01.view.widget.ExpandableLayout;

/** Turns the pay bar's arrow as the price detail opens or closes. */
class ArrowUpdateListener implements ExpandableLayout.OnExpansionUpdateListener {
    private final PucPayWidget widget;

    ArrowUpdateListener(PucPayWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        PucPayWidget.dispatchExpandUpdate(widget, expansionFraction, state);
    }
}

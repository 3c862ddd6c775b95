package com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget;

import com.velveria.oc.m01.view.widget.ExpandableLayout;

/** The first expansion listener PucPayWidget sets (the arrow listener set next replaces it). */
class ExpandUpdateNoopListener implements ExpandableLayout.OnExpansionUpdateListener {
    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        PucPayWidget.onPriceExpandUpdate(expansionFraction, state);
    }
}

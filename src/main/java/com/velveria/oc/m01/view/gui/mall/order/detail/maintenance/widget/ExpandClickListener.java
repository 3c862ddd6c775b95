package com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget;

import android.view.View;

/** A tap on the open price detail itself is only tracked (it keeps the tap from the map below). */
class ExpandClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        PucPayWidget.forwardTrackClick(view);
    }
}

package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.view.View;

import com.prilania.android.util.android.ClickUtils;

/**
 * A click listener that lets through one tap at a time: a tap within the app's fast-click window of the
 * last one (ClickUtils) is dropped.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (ClickUtils.isNotFastClick()) {
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}

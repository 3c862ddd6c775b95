/*
 * Passes a tap on the share entry of the more menu straight to the activity's share method, along
 * with the tapped view.
 */
package com.velveria.oc.m01.view.gui.mall.order.intention;

import android.view.View;

import com.velveria.oc.m01.view.widget.SharePopup;

/**
 * The more menu's send entry: shares the intention.
 */
class IntentionMoreListener implements SharePopup.OnShareClickListener {

    private final IntentionSheetActivity activity;

    IntentionMoreListener(IntentionSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(View view) {
        activity.share(view);
    }
}

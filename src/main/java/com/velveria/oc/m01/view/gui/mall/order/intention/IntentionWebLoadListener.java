/*
 * Makes the activity's web container visible each time the web view reports a finished page load;
 * this listener never hides it.
 */
package com.velveria.oc.m01.view.gui.mall.order.intention;

import android.view.View;

import com.prilania.android.util.android.ViewUtils;
import com.velveria.oc.m01.view.widget.web.WebViewCallback;

/**
 * The intention page's web part: shown once it has loaded.
 */
class IntentionWebLoadListener extends WebViewCallback {

    private final IntentionSheetActivity activity;

    IntentionWebLoadListener(IntentionSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinish() {
        ViewUtils.setVisibilityIfChanged(activity.mWebviewRoot, View.VISIBLE);
    }
}

package com.velveria.oc.m01.view.gui.mall.order.intention;

import android.view.View;

import com.prilania.android.util.android.ViewUtils;
import com.velveria.oc.m01.view.widget.MyNestedScrollView;

/**
 * Shows the toolbar's title once the sheet has scrolled past the toolbar's height, and hides it again above.
 */
class IntentionScrollListener implements MyNestedScrollView.ScrollChangedListener {

    private final IntentionSheetActivity activity;

    IntentionScrollListener(IntentionSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        ViewUtils.setVisibilityIfChanged(activity.mTbIntention.getTvMiddle(),
                t > activity.toolbarHeight ? View.VISIBLE : View.GONE);
    }
}

package com.velveria.oc.m01.view.gui.home.video.detail;

import android.view.View;

import com.jalsania.base.utils.ViewUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

/**
 * The "pure" switch on the bottom info: hides the info block and shows the restore icon
 * (restoreBottomBar is the way back).
 */
class FeedVideoDetailActivity$BottomOpenClickListener implements View.OnClickListener {
    final FeedVideoDetailActivity activity;

    FeedVideoDetailActivity$BottomOpenClickListener(FeedVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        activity.isBottomInfoHidden = true;
        ViewUtils.setViewVisibility(activity.mLlBottomInfo, View.GONE);
        ViewUtils.setViewVisibility(activity.mIvPureGone, View.VISIBLE);
    }
}

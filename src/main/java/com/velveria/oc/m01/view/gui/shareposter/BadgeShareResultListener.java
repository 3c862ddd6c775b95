/*
 * Ties a poster share to the badge: when a channel is chosen it records the channel's name in the
 * poster's share parameters, and once the share is reported it submits the badge detail.
 */
package com.velveria.oc.m01.view.gui.shareposter;

import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.bean.ShareChannel;
import com.velveria.oc.m01.share.entry.share.result.ShareResultHandler;

/** A badge detail poster that was shared submits the badge share. */
class BadgeShareResultListener implements ShareResultHandler.ReportListener {
    private final SharePosterActivity activity;

    BadgeShareResultListener(SharePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareClick(ShareChannel channel) {
        activity.posterHelper.shareParams.setChannel(channel.getName());
    }

    @Override
    public void onReport(ShareBean shareBean) {
        activity.submitBadgeDetail();
    }
}

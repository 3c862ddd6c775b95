package com.velveria.oc.m01.view.gui.home.video.detail;

import com.velveria.oc.m01.helper.ShareHelper;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.entry.share.result.ShareResultHandler;
import com.velveria.oc.m01.share.bean.ShareChannel;

import logging.Logger2;

/**
 * A share the server counted is announced for the shared content (ShareHelper posts the share
 * state event, which this screen's syncState counts).
 */
class FeedVideoDetailActivity$ShareListener implements ShareResultHandler.ReportListener {
    final FeedVideoDetailActivity activity;

    FeedVideoDetailActivity$ShareListener(FeedVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareClick(ShareChannel channel) {
        Logger2.log("视频详情 分享点击 " + (channel == null ? "" : channel.getName()));
    }

    @Override
    public void onReport(ShareBean shareBean) {
        ShareHelper.getInstance().notifyShareSuccess();
    }
}

package com.velveria.oc.m01.view.gui.home.video.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.business.community.util.ProductUrlUtils;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;

/**
 * The video detail's answers to its bottom bar: the comment input and the emoji button open the
 * comment list page (the video keeps its orientation meanwhile), share opens the share panel.
 * Taps before the detail has loaded do nothing.
 */
class FeedVideoDetailActivity$SendOperationCallback implements DetailBottomBarLayout.SendOperationCallback {
    final FeedVideoDetailActivity activity;

    FeedVideoDetailActivity$SendOperationCallback(FeedVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditRequested() {
        ProductDetailRes detail = FeedVideoDetailActivity.getProductDetailOf(activity);
        if (!ClickUtils.isClickAllowed() || detail == null) {
            return;
        }
        FeedVideoDetailActivity.setKeepHiddenOf(activity, true);
        ARouter.getInstance().build("/community/news/comment")
                .withLong("comment_number", detail.getCommentSum())
                .withString("parameter2", String.valueOf(detail.getType()))
                .withString("parameter1", String.valueOf(detail.getId()))
                .withBoolean("is_show_key_emoji", true)
                .withString("groupId", groupId())
                .navigation(activity);
    }

    @Override
    public void onShareTapped() {
        activity.shareVideo();
    }

    @Override
    public void setInputPanelShown(boolean shown) {
        ProductDetailRes detail = FeedVideoDetailActivity.getProductDetailOf(activity);
        if (!ClickUtils.isClickAllowed() || detail == null) {
            return;
        }
        FeedVideoDetailActivity.setKeepHiddenOf(activity, true);
        ARouter.getInstance().build("/community/news/comment")
                .withLong("comment_number", detail.getCommentSum())
                .withString("parameter2", String.valueOf(detail.getType()))
                .withString("parameter1", String.valueOf(detail.getId()))
                .withString("registerPageUrl", ProductUrlUtils.buildProductDetailUrl("articleDetail", detail))
                .withBoolean("is_show_key_board", shown)
                .withString("groupId", groupId())
                .navigation(activity);
    }

    /** The detail's group, "" without one (the group id is set when the detail loads). */
    private String groupId() {
        String groupId = FeedVideoDetailActivity.getGroupIdOf(activity);
        return groupId == null ? "" : groupId;
    }
}

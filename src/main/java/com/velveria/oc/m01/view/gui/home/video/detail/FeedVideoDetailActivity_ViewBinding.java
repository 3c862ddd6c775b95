/*
 * Connects FeedVideoDetailActivity's view fields to the views of its window and later clears them.
 * The one-argument constructor takes the window's decor view as the root, and the two-argument one
 * looks up each id under that root and stores the result in the activity's field. unbind reverses
 * every assignment and can run only once per binding. Other classes, such as the bottom-info click
 * listener, reach these views only through the fields this class fills, so they are null before
 * binding and after unbind.
 */
package com.velveria.oc.m01.view.gui.home.video.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.view.DetailUserWidget;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.DetailGSYVideoPlayer;
import com.velveria.oc.m01.view.gui.home.video.widget.VideoBottomDetailWidget;
import com.velveria.oc.m01.view.gui.home.video.widget.VideoSeekWidget;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.commuity.LiveStreamReserveWidget;
import com.prilania.android.view.iconfont.IconFontImageView;

import app.annotation.Keep2;

/**
 * Binds the @BindView fields of FeedVideoDetailActivity from activity_video_detail and clears them
 * in unbind().
 */
public class FeedVideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to tell whether the bindings are
     * already cleared.
     */
    private FeedVideoDetailActivity target;

    @Keep2
    public FeedVideoDetailActivity_ViewBinding(FeedVideoDetailActivity target) {
        // The whole window's decor view is searched, so the activity must already have its content
        // view set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @Keep2
    public FeedVideoDetailActivity_ViewBinding(FeedVideoDetailActivity target, View source) {
        this.target = target;
        // Each lookup throws an IllegalStateException naming the field in quotes when the id is
        // missing or the view has another type, so a layout change that drops one of these ids
        // fails at binding time.
        target.mIvBottomOpen = Utils.findRequiredViewAsType(source, R.id.iv_bottom_open, "field 'mIvBottomOpen'", ImageView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mDetailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'mDetailPlayer'", DetailGSYVideoPlayer.class);
        target.mVideoSeekWidget = Utils.findRequiredViewAsType(source, R.id.video_seek, "field 'mVideoSeekWidget'", VideoSeekWidget.class);
        target.mRlBottomComment = Utils.findRequiredViewAsType(source, R.id.rl_bottom_comment, "field 'mRlBottomComment'", DetailBottomBarLayout.class);
        target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
        // mIvPureGone and mLlBottomInfo are the pair the bottom "pure" switch flips: the info
        // block hides and this icon shows.
        target.mIvPureGone = Utils.findRequiredViewAsType(source, R.id.pure_gone, "field 'mIvPureGone'", ImageView.class);
        target.mLlBottomInfo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_info, "field 'mLlBottomInfo'", LinearLayout.class);
        target.mIvProposalArrow = Utils.findRequiredViewAsType(source, R.id.iv_proposal_arrow, "field 'mIvProposalArrow'", IconFontImageView.class);
        target.mDetailBottomInfo = Utils.findRequiredViewAsType(source, R.id.detail_bottom_info, "field 'mDetailBottomInfo'", VideoBottomDetailWidget.class);
        target.mVideoUser = Utils.findRequiredViewAsType(source, R.id.video_user, "field 'mVideoUser'", DetailUserWidget.class);
        target.mLiveStreamReserveWidget = Utils.findRequiredViewAsType(source, R.id.live_reserve_widget, "field 'mLiveStreamReserveWidget'", LiveStreamReserveWidget.class);
        // Bound as a RelativeLayout, so the view with this id must be a RelativeLayout or a
        // subclass of it, whatever the field's name suggests.
        target.mLlProposal = Utils.findRequiredViewAsType(source, R.id.ll_proposal, "field 'mLlProposal'", RelativeLayout.class);
        target.mTvProposal = Utils.findRequiredViewAsType(source, R.id.tv_proposal, "field 'mTvProposal'", TextView.class);
        target.mTvFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'mTvFailed'", TextView.class);
        target.mLlFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
        target.mTvFeedbackStatus = Utils.findRequiredViewAsType(source, R.id.tv_feedback_status, "field 'mTvFeedbackStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the target usable for clearing after the field is set to null.
        FeedVideoDetailActivity target = this.target;
        // A second unbind on the same binding fails here instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind takes the exception branch.
        this.target = null;
        // Every field bound in the constructor is set back to null, so the activity stops holding
        // its views and any later access sees null.
        target.mIvBottomOpen = null;
        target.mLlBottom = null;
        target.mDetailPlayer = null;
        target.mVideoSeekWidget = null;
        target.mRlBottomComment = null;
        target.mLlComment = null;
        target.mLoadingView = null;
        target.mIvPureGone = null;
        target.mLlBottomInfo = null;
        target.mIvProposalArrow = null;
        target.mDetailBottomInfo = null;
        target.mVideoUser = null;
        target.mLiveStreamReserveWidget = null;
        target.mLlProposal = null;
        target.mTvProposal = null;
        target.mTvFailed = null;
        target.mLlFeedback = null;
        target.mTvFeedbackStatus = null;
    }
}

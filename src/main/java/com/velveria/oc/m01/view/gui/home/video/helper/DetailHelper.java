package com.velveria.oc.m01.view.gui.home.video.helper;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.view.gui.home.video.detail.FeedVideoDetailActivity;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.DetailGSYVideoPlayer;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Drives the video detail's player for FeedVideoDetailActivity: plays the loaded detail's video
 * (best quality first, from the position the opener handed over), pauses and resumes it with the
 * screen, follows the screen's rotations and releases it when the screen closes. Built with the
 * activity, so it reaches the views only through the activity's getters, once they are bound.
 */
public class DetailHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final FeedVideoDetailActivity activity;
    private String productId;
    private ProductDetailRes detail;
    /** Whether the video was playing when the screen paused, so resuming plays it on. */
    private boolean playingOnPause;

    public DetailHelper(FeedVideoDetailActivity activity) {
        this.activity = activity;
    }

    public void init(String productId) {
        this.productId = productId;
    }

    /**
     * Plays the detail's video; a second load of the same content (after a login, say) keeps the
     * video that plays. startPosition is the playing position in ms the opener handed over.
     */
    public void bindData(ProductDetailRes bean, int startPosition) {
        if (PatchProxy.proxy(new Object[]{bean, Integer.valueOf(startPosition)}, this, changeQuickRedirect, false, 164012501, new Class[]{ProductDetailRes.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DetailGSYVideoPlayer player = activity.getDetailPlayer();
        activity.getSeekWidget().setVideoPlayer(player);
        player.setVideoInfo(bean);
        String url = playUrl(bean);
        boolean same = detail != null && TextUtils.equals(detail.getId(), bean.getId()) && TextUtils.equals(url, player.getUrl());
        detail = bean;
        if (same || TextUtils.isEmpty(url)) {
            return;
        }
        player.setUp(url, true, bean.getTitle());
        if (startPosition > 0) {
            player.setSeekOnStart(startPosition);
        }
        ElapsedTimer.markStart();
        player.startPlayLogic();
    }

    /** High, then standard, then source quality; "" when the detail carries no video. */
    static String playUrl(ProductDetailRes bean) {
        if (!TextUtils.isEmpty(bean.getVideoUrlHigh())) {
            return bean.getVideoUrlHigh();
        }
        if (!TextUtils.isEmpty(bean.getVideoUrlStandard())) {
            return bean.getVideoUrlStandard();
        }
        return bean.getVideoUrlSource() == null ? "" : bean.getVideoUrlSource();
    }

    /** The video ended: a landscape screen turns back to portrait, where the end actions are. */
    public void onVideoCompletion() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** The content changed elsewhere: the player shows the detail's title again. */
    public void refreshHeader() {
        if (detail != null) {
            activity.getDetailPlayer().setVideoInfo(detail);
        }
    }

    /** Top margin of the player's top bar (more room in landscape, where the notch is). */
    public void setTopMargin(int topMargin) {
        if (activity.getDetailPlayer().getBackButton() == null) {
            return;
        }
        ViewGroup.LayoutParams params = activity.getDetailPlayer().getBackButton().getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams && ((ViewGroup.MarginLayoutParams) params).topMargin != topMargin) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            activity.getDetailPlayer().getBackButton().setLayoutParams(params);
        }
    }

    /** The screen turned: the player takes its landscape or portrait layout; the turn is over. */
    public void onOrientationChanged(boolean landscape) {
        activity.isFullscreen = landscape;
        activity.isTransitioning = false;
        activity.getDetailPlayer().updateFullscreenLayout(landscape);
    }

    /** A turn is asked for: the seek thumb hides until the new layout shows. */
    public void onRequestOrientation() {
        activity.getSeekWidget().hideThumb();
    }

    /** A turn is about to be asked for: no other turn starts until it is done. */
    public void prepareRotate() {
        activity.isTransitioning = true;
    }

    /** Leaving: the video stops before the screen goes. */
    public void onBackPressed() {
        activity.getDetailPlayer().onVideoPause();
    }

    public void onResume() {
        if (playingOnPause) {
            playingOnPause = false;
            activity.getDetailPlayer().onVideoResume(false);
        }
    }

    public void onPause() {
        DetailGSYVideoPlayer player = activity.getDetailPlayer();
        playingOnPause = player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING;
        player.onVideoPause();
    }

    public void onDestroy() {
        activity.getDetailPlayer().release();
    }
}

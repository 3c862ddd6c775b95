/*
 * Binds a recommendation item to a SampleCoverVideo list player by configuring a
 * GSYVideoOptionBuilder, wiring playback callbacks to tracking, mute and control-visibility
 * changes, and forwarding clicks to a VideoActionCallBack. Callers set page, play tag, layout
 * manager and visibility listener first, because bindVideo copies page and tag into each player
 * and the error path reads the other two. Each bindVideo call replaces currentVideo, so
 * releaseVideo acts only on the last bound player. Sound state is shared through the static
 * VideoHelper.soundEnabled flag, and mute state through the GSYVideoManager singleton.
 */
package com.velveria.oc.m01.view.gui.home.video.fragmentplayer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.ProductModelMapper;
import com.velveria.oc.video.businessutils.VideoPlayerUtils;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.helper.VideoHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.HashMap;
import java.util.Map;

import logging3.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * fragment 的管理器
 */
public class FragmentVideoController {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Activity activity;

    /**
     * Copied into each player by bindVideo, so a later setPage affects only players bound
     * afterwards.
     */
    private int page;
    /**
     * Set through setPlayTag2 and may stay null, which getPlayTag maps to an empty string.
     */
    private String playTag;
    private boolean autoPlay;

    /**
     * The player from the most recent bindVideo call; players bound earlier are not tracked here.
     */
    private SampleCoverVideo currentVideo;
    /**
     * Read by refreshVideoPlayback to find the visible item range, so it must be set before a 194
     * play error arrives.
     */
    private LinearLayoutManager layoutManager;
    private VideoActionCallBack videoActionCallBack;

    /**
     * Queried by refreshVideoPlayback through isSupportVisible and used there without a null
     * check.
     */
    private SampleCoverVideo.ModeListener visibleChangedListener;

    public FragmentVideoController(Activity activity) {
        this.activity = activity;
    }

    public int getPage() {
        return page;
    }

    public String getPlayTag() {
        // A null tag becomes an empty string so the builder always receives a non-null play tag.
        if (playTag == null) {
            return "";
        }
        return playTag;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    //绑定视频和视频封面
    public void bindVideo(UniversalView coverView, SampleCoverVideo videoView,
                          GSYVideoOptionBuilder builder, int position, RecommedBean bean,boolean loop) {
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // setThumbImageView below places the cover inside the player's layout, and an Android view
        // can have only one parent, so a cover still attached from an earlier bind is detached
        // first.
        if (coverView.getParent() != null) {
            ViewGroup vp = (ViewGroup) coverView.getParent();
            vp.removeView(coverView);
        }
        videoView.setStyleType("STYLE_TYPE_SIMPLE");
        // Extra request headers for the stream; 16 is only the initial map capacity.
        Map<String, String> header = new HashMap<>(16);
        header.put("ee", "33");
        // bean must be non-null, because its play url, id and vertical flag all drive the
        // configuration below.
        String playUrl = bean.getPlayUrl();

        // The play tag and play position let GSYVideoManager tell which list item owns playback;
        // looping follows the caller's loop flag.
        builder.setIsTouchWiget(false)
                .setThumbImageView(coverView)
                .setUrl(playUrl)
                .setVideoTitle("")
                .setShowPauseCover(false)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setLooping(loop)//视频循环播放
                .setPlayTag(getPlayTag())
                .setMapHeadData(header)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> pauseIfBackground(progress, secProgress, currentPosition, duration))
                .setPlayPosition(position)
                .setShrinkDrawable(VideoPlayerUtils.getFullscreenDrawable(bean.isVerticalVideo()))
                .setEnlargeDrawable(VideoPlayerUtils.getFullscreenDrawable(bean.isVerticalVideo()))
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);
                        // Records a click using the url GSY passes, not the bean's url.
                        RecommendTracker2.trackVideoClick(bean, "", url);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        AppLogger.debugFormat("首页切换了切换了  onPrepared ");
                        RecommendTracker2.trackAutoPlayVideo(bean, "", url);
                        // updateVideoCount is also called from onReportAutomaticPlayOver, so one item
                        // can record a play on prepare and again on play-over.
                        M01Application.getInstance3().getUserModel().updateVideoCount(bean.getId(), 1);

                        // Inline playback is muted with the seek bar and current time hidden; only
                        // a player already in fullscreen gets sound and these controls.
                        if (videoView.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(false);
                            videoView.getCurrentPlayer().getSeekBar().setVisibility(View.VISIBLE);
                            videoView.getCurrentPlayer().getCurrentTimeTextView().setVisibility(View.VISIBLE);
                        } else {
                            GSYVideoManager.instance().setNeedMute(true);
                            videoView.getCurrentPlayer().getSeekBar().setVisibility(View.INVISIBLE);
                            videoView.getCurrentPlayer().getCurrentTimeTextView().setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        videoView.showBottomContainer();
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        super.onClickResumeFullscreen(url, objects);
                        ((SampleCoverVideo) videoView.getCurrentPlayer()).showBottomContainer();
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);

                        AppLogger.debugFormat("视频详情 onEnterFullscreen --------");
                        RecommendTracker2.trackRecommendJson(bean);
                        // Assumes the first extra argument is the title String; the cast throws if
                        // it is not.
                        videoView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        ImageView soundView = videoView.getCurrentPlayer().getSoundView();
                        videoView.getCurrentPlayer().getSeekBar().setVisibility(View.VISIBLE);
                        videoView.getCurrentPlayer().getCurrentTimeTextView().setVisibility(View.VISIBLE);
                        // The icon follows VideoHelper.soundEnabled, while the next line unmutes
                        // the shared manager.
                        setSoundIcon(soundView, VideoHelper.soundEnabled);
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // The seek bar is forced visible only in fullscreen, and any exception
                        // from the exposure tracker is swallowed so completion handling cannot
                        // throw.
                        if (videoView.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                            videoView.getCurrentPlayer().getSeekBar().setVisibility(View.VISIBLE);
                        }
                        try {
                            RecommendTracker2.trackCommunityExpose(bean);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        try {
                            JSONObject props = new JSONObject();
                            props.put("data", url);
                            // The error code is the third extra argument and is read only when
                            // more than two are passed; 193 calls switchTo4G, 194 refreshes
                            // playback, and any other code is only tracked.
                            if (objects.length > 2) {
                                Object rawErrorCode = objects[2];

                                int errorCode = (int) rawErrorCode;
                                props.put("play_error_code", errorCode);
                                switch (errorCode) {
                                    case 193:
                                        videoView.switchTo4G();
                                        break;
                                    case 194:
                                        refreshVideoPlayback(videoView);
                                        break;
                                }
                            }
                            // Sent for every error, with or without a code.
                            TrackerManager.getInstance().trackJsonEvent("android_video_play_error", props);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen shows the total time, hides download and mutes the
                        // shared manager again, matching the inline state set in onPrepared.
                        videoView.getCurrentPlayer().getTotalTimeTextView().setVisibility(View.VISIBLE);
                        videoView.getCurrentPlayer().getDownLoadView().setVisibility(View.GONE);
                        GSYVideoManager.instance().setNeedMute(true);
                        AppLogger.debugFormat("静音状态  mute3: " + videoView.getMute());
                    }

                    @Override
                    public void onReportAutomaticPlayOver(String url, Object... objects) {
                        super.onReportAutomaticPlayOver(url, objects);
                        try {
                            JSONObject props = new JSONObject();
                            // page_id is a fixed value and, like product_id, is sent as a string.
                            props.put("page_id", String.valueOf(10000001));
                            props.put("play_url", url);
                            props.put("product_id", String.valueOf(bean.getId()));
                            props.put("user_id", UserManager.getInstance().getUserPreferences().getUserId());
                            TrackerManager.getInstance().trackJsonEvent("FeedStream_PlayOver_video", props);
                        } catch (Exception e) {

                        }

                        // Runs even when the tracking above fails, since that exception is
                        // swallowed.
                        M01Application.getInstance3().getUserModel().updateVideoCount(bean.getId(), 1);

                    }
                }).build(videoView);
        // Per-item data the player keeps for itself; page is the controller's value at bind time.
        videoView.setArticleId(String.valueOf(bean.getId()));
        videoView.setPosition(position);
        videoView.setPage(page);
        videoView.setShareModel(ProductModelMapper.toRecommendModel(bean));
        /**
         * 大小窗口切换时使用大小窗口影大小进行切换
         */
        videoView.setAutoFullWithSize(true);
        videoView.setOnClickVideoListener(new GSYBaseVideoPlayer.OnClickVideoListener() {
            @Override
            public void onClickSound(boolean isClosed) {
                // Stores the isClosed flag in the static VideoHelper.soundEnabled, which
                // onEnterFullscreen later passes to setSoundIcon as closed, so true draws the
                // muted icon.
                VideoHelper.soundEnabled = isClosed;
            }

            @Override
            public void onShowBottomProgress(boolean isShow) {

            }

            @Override
            public void onClickStartIcon(boolean isPlaying) {
                // Start-icon taps reach the same callback as cover taps, then record an exposure
                // even when no callback is set.
                if (videoActionCallBack != null) {
                   videoActionCallBack.onVideoClick(bean);
                }
                RecommendTracker2.trackRecommendExpose(bean, "");
            }
        });
        videoView.setVerticalDataVideo(bean.isVerticalVideo());
        if (isAutoPlay()) {
            videoView.showDetailButton();
        }

        // Title, back, download and fullscreen buttons are hidden in the inline list style, while
        // total time and remaining time stay shown.
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.setShowResidueTime(true);

        videoView.getBackButton().setVisibility(View.GONE);
        videoView.getDownLoadView().setVisibility(View.GONE);
        videoView.getFullscreenButton().setVisibility(View.GONE);
        videoView.getCurrentPlayer().getTotalTimeTextView().setVisibility(View.VISIBLE);
        // Cover taps go to onVideoClick, which records the view click and then notifies the
        // callback.
        coverView.setOnClickListener(view -> onVideoClick(bean, view));
        // Replaces any earlier reference, so releaseVideo releases only this player.
        currentVideo = videoView;
    }

    private static void pauseIfBackground(int progress, int secProgress, int currentPosition, int duration) {
        // Pauses the shared GSY manager whenever LXActivityStackManage reports it is not
        // finishing, and does nothing otherwise.
        if (!LXActivityStackManage.getInstance().isFinishing()) {
            GSYVideoManager.onPause();
        }
    }

    //释放当前视频
    public void releaseVideo() {
        // Does nothing before the first bindVideo call.
        if (currentVideo != null) {
            currentVideo.release();
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Affects only players bound after this call, since bindVideo reads the page once.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Affects only players bound after this call, since bindVideo reads the tag once.
     */
    public void setPlayTag2(String playTag) {
        this.playTag = playTag;
    }

    private void onVideoClick(RecommedBean feedStream, View view) {
        // The click is recorded before the callback check, so tracking happens even with no
        // callback set.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (videoActionCallBack != null) {
            videoActionCallBack.onVideoClick(feedStream);
        }
    }

    private void enterFullscreen(StandardGSYVideoPlayer player) {
        player.startWindowFullscreen(activity, true, true);
    }

    private void setSoundIcon(ImageView view, boolean closed) {
        // closed true selects the muted icon, false the sound icon.
        if (closed) {
            view.setImageDrawable(IconFontUtils.getIconDrawable(view.getContext(), R.string.icon_28_jingyin));
        } else {
            view.setImageDrawable(IconFontUtils.getIconDrawable(view.getContext(), R.string.icon_28_shengyin));
        }
    }

    //将当前视频的视频源播放重置
    private void refreshVideoPlayback(SampleCoverVideo currentVideo) {
        // When the host reports it is not visible, the player is always told false without reading
        // the layout manager.
        if (visibleChangedListener.isSupportVisible()) {
            // Example: playing item 5 with visible items 3 to 7 passes true; item 9 in the same
            // window passes false. Bounds are inclusive.
            int position = currentVideo.getPlayPosition();
            int startPostion = layoutManager.findFirstVisibleItemPosition();
            int endPosition = layoutManager.findLastVisibleItemPosition();

            AppLogger.debugFormat("当前播放的条目 " + position + " 第一个条目的位置 " + startPostion + " 第二个条目的位置 " + endPosition);
            //要在可视区域的范围之内我们才允许主动重置视频
            if (position >= startPostion && position <= endPosition) {
                currentVideo.onNetworkToWifi(true);
            } else {
                currentVideo.onNetworkToWifi(false);
            }
        } else {
            currentVideo.onNetworkToWifi(false);
        }
    }


    //外部通过接口回调设置VideoActionCallBack，用于处理回调事件
    public FragmentVideoController setVideoActionCallBack(VideoActionCallBack videoActionCallBack) {
        // Returns this so the setter can be chained after construction.
        this.videoActionCallBack = videoActionCallBack;
        return this;
    }

    /**
     * Must be set before a 194 play error reaches refreshVideoPlayback.
     */
    public void setOnSupportVisibleChangedListener(SampleCoverVideo.ModeListener visibleChangedListener) {
        this.visibleChangedListener = visibleChangedListener;
    }

    /**
     * 处理回调事件的接口
     */
    public interface VideoActionCallBack {
        //点击视频开始播放按钮
        void onVideoClick(RecommedBean feedStream);
    }
}

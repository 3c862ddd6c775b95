/*
 * Chooses video URLs and icons for the preview player and wires one PreviewSampleCoverVideo to
 * GSYVideoPlayer from a PreviewPlayerState. setupVideo reads the state, builds a
 * GSYVideoOptionBuilder with a thumbnail view, request headers and a callback object, and applies
 * it to the view. It then posts startPlayWithNetworkCheck after a delay. Two static flags are
 * shared by every player set up here: soundEnabled is written by the sound button handler and read
 * when a video is prepared, and wifiHintShown decides whether the Wi-Fi prompt appears off Wi-Fi.
 * The three URL helpers apply the same order (high, standard, fallback) to different response
 * types.
 */
package com.prilania.preview.helper;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.preview.R;
import com.prilania.preview.widget.PreviewSampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import app.preview.PreviewPlayerState;
import image.ImageOptions;
import logging3.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频播放辅助类，整合 GSYVideoPlayer 的播放逻辑
 */
public class VideoHelper {

    /**
     * Shared by all players set up through this class and kept for the life of the process;
     * onClickSound updates it only while config.isPlaying() is false, and onPrepared reads it only
     * in that same case.
     */
    public static boolean soundEnabled = true;
    /**
     * Read before playback off Wi-Fi: while it is false, the Wi-Fi prompt view is enabled.
     */
    public static boolean wifiHintShown = false;
    private static final String logTag = "VideoHelper";

    public static Drawable getFullscreenIcon() {
        return IconFontUtils.getIconDrawable(BaseApplication.getInstance(), R.string.icon_28_quanping);
    }

    /**
     * Prefers the high-quality URL, then the standard one, then getUrl(). A value that
     * StringUtils2.isBlank rejects is skipped, and if all three are blank the result is an empty
     * string rather than null.
     */
    public static String getGraphicVideoUrl(GraphicDetails details) {
        if (StringUtils2.isBlank(details.getVideoUrlHigh())) {
            if (!StringUtils2.isBlank(details.getVideoUrlStandard())) {
                return details.getVideoUrlStandard();
            }
            return StringUtils2.isBlank(details.getUrl()) ? "" : details.getUrl();
        }
        return details.getVideoUrlHigh();
    }

    /**
     * Same fallback order as getGraphicVideoUrl, but the last choice is the source URL; for
     * example a blank high URL with a standard URL of "b" returns "b".
     */
    public static String getProductVideoUrl(ProductDetailRes res) {
        if (StringUtils2.isBlank(res.getVideoUrlHigh())) {
            if (!StringUtils2.isBlank(res.getVideoUrlStandard())) {
                return res.getVideoUrlStandard();
            }
            return StringUtils2.isBlank(res.getVideoUrlSource()) ? "" : res.getVideoUrlSource();
        }
        return res.getVideoUrlHigh();
    }

    /**
     * Same order for recommendation items: high, then standard, then source, then an empty string.
     */
    public static String getRecommendVideoUrl(RecommedBean bean) {
        if (StringUtils2.isBlank(bean.getVideoUrlHigh())) {
            if (!StringUtils2.isBlank(bean.getVideoUrlStandard())) {
                return bean.getVideoUrlStandard();
            }
            return StringUtils2.isBlank(bean.getVideoUrlSource()) ? "" : bean.getVideoUrlSource();
        }
        return bean.getVideoUrlHigh();
    }

    public static Drawable getShrinkIcon() {
        return IconFontUtils.getIconDrawable(BaseApplication.getInstance(), R.string.icon_28_shouqi);
    }

    /**
     * Expects a width*height string: "720*1280" gives true, "1920*1080" gives false, and a square
     * "1080*1080" also counts as portrait. Blank input, or input without a star, returns false.
     */
    public static boolean isPortraitRatio(String resRatio) {
        if (StringUtils2.isBlank(resRatio)) {
            return false;
        }
        if (!resRatio.contains("*")) {
            return false;
        }
        // split drops trailing empty strings, so "720*" yields one part and returns false here,
        // while "1*2*3" yields three parts and also returns false.
        String[] parts = resRatio.split("\\*");
        if (parts.length != 2) {
            return false;
        }

        // A part that is not a number makes parseDouble throw NumberFormatException, which this
        // method does not catch.
        double width = Double.parseDouble(parts[0]);
        double height = Double.parseDouble(parts[1]);

        if (width == height) {
            return true;
        }
        return width < height;
    }

    /**
     * 启动播放，若非 Wifi，则弹出 Wifi 提示布局
     */
    private static void startPlayWithNetworkCheck(PreviewSampleCoverVideo videoView) {
        // Off Wi-Fi, the prompt is enabled only while wifiHintShown is false; startPlayLogic is
        // called whether or not the prompt is enabled.
        if (!NetworkUtils.isWifiConnected(BaseApplication.getInstance())) {
            videoView.setShowWifiView(!wifiHintShown);
        }
        videoView.startPlayLogic();
    }

    /**
     * Must run on a thread with a Looper, normally the main thread, because the delayed start
     * below uses new Handler() bound to the calling thread's looper. The callbacks capture config
     * and videoView, so later player events read and act on this same state object.
     */
    public static void setupVideo(PreviewPlayerState config) {
        PreviewSampleCoverVideo videoView = config.getVideoView();
        String thumbnailUrl = config.getImagePath();
        String url = config.getVideoName();
        String title = config.getTitle();
        boolean verticalData = config.isLocked();

        ImageOptions imageOptions = new ImageOptions(2);
        imageOptions.setRequestCode(R.drawable.ic_default_pic_text);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        // The thumbnail view is built on the application context and loaded from the local path
        // before it is handed to the builder; any parent is detached first, since a view can have
        // only one parent.
        UniversalView contentImgView = new UniversalView(BaseApplication.getInstance());
        contentImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageOptions.setLocalPath(thumbnailUrl);
        contentImgView.preloadImage(imageOptions);
        if (contentImgView.getParent() != null) {
            ((ViewGroup)contentImgView.getParent()).removeView(contentImgView);
        }

        // Request headers passed to the player through setMapHeadData.
        Map<String, String> header = new HashMap<>(16);
        header.put("ee", "33");

        // Touch, auto-rotate, landscape lock and the pause cover are enabled, and caching while
        // playing is off; the play tag is config.getUrl(), the same value that later picks the
        // start delay.
        gsyVideoOption.setIsTouchWiget(true)
                .setThumbImageView(contentImgView)
                .setUrl(title)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setAutoFullWithSize(true)
                .setLockLand(true)
                .setShowPauseCover(true)
                .setPlayTag(config.getUrl())
                .setMapHeadData(header)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setShrinkDrawable(getShrinkIcon())
                .setEnlargeDrawable(getFullscreenIcon())
                .setSetUpLazy(false)
                .setPlayPosition(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        AppLogger.info(logTag, "onAutoComplete");
                    }

                    /**
                     * 播放路径异常或者无网络等异常
                     */
                    @Override
                    public void onPlayError(String url, Object... args) {
                        super.onPlayError(url, args);
                        // The error code is read from index 2 of the varargs only when at least
                        // three arguments exist; shorter calls get only the superclass handling.
                        // Codes other than 193 and 194 fall through without action.
                        if (args.length > 2) {
                            // The cast unboxes an Integer; any other type at that index throws
                            // ClassCastException.
                            int errorCode = (int) args[2];
                            switch (errorCode) {
                                case 193: {
                                    videoView.onWifiTo4G();
                                    break;
                                }
                                case 194: {
                                    // With no visibility listener the player is told true, the same
                                    // as when the view is visible.
                                    boolean playGate = false;
                                    PreviewSampleCoverVideo.SupportVisibleChangeListener visibleChangeListener = config.getVisibleChangeListener();
                                    if (visibleChangeListener != null) {
                                        playGate = !visibleChangeListener.isVisible();
                                    }
                                    if (playGate) {
                                        videoView.on4GToWifi(false);
                                    } else {
                                        videoView.on4GToWifi(true);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onClickResume(String url, Object... args) {
                        super.onClickResume(url, args);
                        PreviewSampleCoverVideo player = videoView;
                        player.showBottomContainer();
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... args) {
                        super.onClickResumeFullscreen(url, args);
                        PreviewSampleCoverVideo player = videoView;
                        // In fullscreen, the current player can be a different instance from
                        // videoView, so the bottom container is shown on whatever getCurrentPlayer
                        // returns; the cast requires that player to be a PreviewSampleCoverVideo.
                        player = (PreviewSampleCoverVideo) player.getCurrentPlayer();
                        player.showBottomContainer();
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... args) {
                        super.onEnterFullscreen(url, args);
                        // args[0] is cast to String and shown as the fullscreen title, while the
                        // inline title view is hidden in setupVideo.
                        videoView.getCurrentPlayer().getTitleTextView().setText((String) args[0]); //全屏显示标题
                    }

                    @Override
                    public void onPrepared(String url, Object... args) {
                        super.onPrepared(url, args);
                        //视频准备完成的时候，进行音量的判断
                        GSYVideoManager.instance().setNeedMute(true);
                        // The setNeedMute(true) just above is overwritten by one of these
                        // branches, so each path ends with the mute flag matching the icon passed
                        // to setMuteModeView.
                        if (config.isPlaying()) {
                            GSYVideoManager.instance().setNeedMute(false);
                            videoView.setMuteModeView(false);
                        } else {
                            if (soundEnabled) {
                                GSYVideoManager.instance().setNeedMute(true);
                                videoView.setMuteModeView(true);
                            } else {
                                GSYVideoManager.instance().setNeedMute(false);
                                videoView.setMuteModeView(false);
                            }
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... args) {
                        super.onQuitFullscreen(url, args);
                    }

                    @Override
                    public void onReportAutomaticPlayOver(String url, Object... args) {
                        super.onReportAutomaticPlayOver(url, args);
                    }

                })
                .build(videoView);
        // The detail button follows config.isFullscreen(), and the vertical-video flag set below
        // follows config.isLocked().
        videoView.setDetailBtnIsShow(config.isFullscreen());
        // The address applied to the view comes from config.getVideoName().
        videoView.updateVideoUrl(url);
        videoView.setVerticalDataVideo(verticalData);
        videoView.getTitleTextView().setVisibility(View.GONE);

        // 如果是 VideoDetail，就立即播放，否则延迟一秒再播放
        int delay = 1000;
        if ("VideoDetail".equals(config.getUrl())) {
            delay = 0;
        }
        // A null play tag also gets the 1000 ms delay, because equals is called on the literal
        // rather than on the tag.
        new Handler().postDelayed(() -> startPlayWithNetworkCheck(videoView), delay);

        videoView.getBackButton()
                .setVisibility(View.GONE);
        videoView.setOnClickVideoListener(new PreviewSampleCoverVideo.OnClickVideoListener() {
            @Override
            public void onClickSound(boolean currentSoundStatus) {
                // Sound choices made while config.isPlaying() is true are not remembered;
                // otherwise the new status becomes the shared default read by later onPrepared
                // calls.
                if (!config.isPlaying()) {
                    if (currentSoundStatus) {
                        soundEnabled = true;
                    } else {
                        soundEnabled = false;
                    }
                }
            }

            @Override
            public void onClickStartIcon(boolean isPlaying) {
                // Each start-icon click is tracked, regardless of the isPlaying value.
                TrackerManager.getInstance().trackEventKey("Content_Click_video");
            }

            @Override
            public void onShowBottomProgress(boolean bottomProgressShow) {
                AppLogger.info(logTag, "onShowBottomProgress");
            }
        });
        // The article id given to the view is config.getSubtitle().
        videoView.setArticleId(config.getSubtitle());
    }

}

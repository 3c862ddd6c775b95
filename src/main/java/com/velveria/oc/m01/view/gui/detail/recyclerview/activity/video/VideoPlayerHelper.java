/*
 * Configures a SampleCoverVideo player from a VideoOperateBean. setupVideo builds a
 * GSYVideoOptionBuilder with the cover image, URL, play tag and fullscreen icons, attaches
 * playback callbacks, schedules startPlayLogic after a delay, and wires the back, fullscreen and
 * start/sound buttons. The static soundEnabled flag is shared by every player set up here:
 * onClickSound writes it and onPrepared reads it to decide whether the next video starts muted.
 * Fullscreen clicks go to a FullScreenClickCallback when one is given; otherwise startFullscreen
 * runs with the Activity taken from the bean. Each method first calls PatchProxy.proxy, and when
 * the result reports isSupported it returns early, with the proxied result where a value is due,
 * and skips its own body.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalsania.base.utils.StringUtils2;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.bean.VideoOperateBean;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.RecommendVideoAdapter;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.helper.VideoHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import logging3.AppLogger;

import java.util.HashMap;
import java.util.Map;

import image.ImageOptions;

/**
 * 视频播放帮助类
 */
public class VideoPlayerHelper {

    /**
     * 视频播放时是否是静音
     */
    public static boolean soundEnabled = true;

    public static boolean muteOnStart = false;

    /**
     * Passed to every PatchProxy.proxy call made by the static methods. Each anonymous class below
     * declares its own field of the same name, which shadows this one inside that class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 获取视频的一帧图像
     */
    private static Bitmap extractFrame(String filePath) {
        // When the proxy reports the call as supported, its result is cast to Bitmap and returned
        // without opening the file.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 5008181, new Class[]{String.class}, Bitmap.class);
        if(result.isSupported){
            return (Bitmap) result.result;
        } else {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            Bitmap bitmap = null;
            try {
                // Opens the path with an empty header map; 16 is only the map's initial capacity.
                // An IllegalArgumentException or other RuntimeException here or in getFrameAtTime
                // leaves bitmap null.
                mmr.setDataSource(filePath, new HashMap<String, String>(16));
                // With no time argument, the retriever picks a representative frame on its own.
                bitmap = mmr.getFrameAtTime();
            } catch (IllegalArgumentException ex) {
                // Assume this is a corrupt video file
            } catch (RuntimeException ex) {
                // Assume this is a corrupt video file.
            } finally {
                try {
                    // Runs in finally, so the retriever is released whether or not extraction
                    // failed. Errors from release are printed and swallowed, so they never replace
                    // the returned value.
                    mmr.release();
                } catch (RuntimeException ex) {
                    // Ignore failures while cleaning up.
                    ex.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Null when the path could not be opened or no frame was decoded.
            return bitmap;
        }
    }

    /**
     * Supplies the shrink drawable passed to the builder in setupVideo. The drawable the body
     * builds does not depend on rotateImg, which is only passed on to PatchProxy.
     */
    public static Drawable getShrinkIcon(boolean rotateImg) {
        // The boolean is boxed as a Byte 1 or 0 in the argument array, while the declared
        // parameter type stays Boolean.TYPE. The other boolean-taking methods here use the same
        // pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(rotateImg ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5008185, new Class[]{Boolean.TYPE}, Drawable.class);
        if(result.isSupported){
            return (Drawable) result.result;
        } else {
            // The icon-font glyph is rendered with the application instance as its context.
            Context ctx = M01Application.getAppInstance();
            return IconFontUtils.getIconDrawable(ctx, R.string.icon_28_shouqi);
        }
    }

    /**
     * Supplies the enlarge drawable for the builder. As with getShrinkIcon, the drawable does not
     * depend on rotateImg.
     */
    public static Drawable getFullscreenIcon(boolean rotateImg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(rotateImg ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5008186, new Class[]{Boolean.TYPE}, Drawable.class);
        if(result.isSupported){
            return (Drawable) result.result;
        } else {
            Context ctx = M01Application.getAppInstance();
            return IconFontUtils.getIconDrawable(ctx, R.string.icon_28_quanping);
        }
    }

    public static void startFullscreen(Activity activity, final StandardGSYVideoPlayer video) {
        if (PatchProxy.proxy(new Object[]{activity, video}, null, changeQuickRedirect, true, 5008184, new Class[]{Activity.class, StandardGSYVideoPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes true for both of the library's flag parameters. This is called from
        // onFullscreenButtonClick when no FullScreenClickCallback was supplied.
        video.startWindowFullscreen(activity, true, true);
    }

    /**
     * A true isSelect shows the mute glyph and a false one shows the sound glyph.
     * onEnterFullscreen and onQuitFullscreen pass GSYVideoManager's current mute state, so the
     * icon follows the shared manager state rather than a per-player flag.
     */
    public static void updateSoundIcon(ImageView soundView, boolean isSelect) {
        if (PatchProxy.proxy(new Object[]{soundView, new Byte(isSelect ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5008183, new Class[]{ImageView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isSelect) {
            soundView.setImageDrawable(IconFontUtils.getIconDrawable(soundView.getContext(), R.string.icon_28_jingyin));
        } else {
            soundView.setImageDrawable(IconFontUtils.getIconDrawable(soundView.getContext(), R.string.icon_28_shengyin));
        }
    }

    /******************************************播放器视频的属性设置start***********************************************************/
    public static void setupVideo(final VideoOperateBean bean, FullScreenClickCallback mFullScreenClickCallBack) {
        // The bean must return a non-null player from getGsyVideoPlayer, because every later step
        // dereferences it. The callback argument may be null: the back and fullscreen handlers
        // both check for that.
        if (PatchProxy.proxy(new Object[]{bean, mFullScreenClickCallBack}, null, changeQuickRedirect, true, 5008182, new Class[]{VideoOperateBean.class, FullScreenClickCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        //声明播放器对象
        final SampleCoverVideo video = bean.getGsyVideoPlayer();
        //获取视频数据
        String picUrl = bean.getSurfacePlot();
        String title = bean.getContent();
        String videoUrl = bean.getPlayUrl();
        // This flag is passed to setVerticalDataVideo and to both icon helpers.
        final boolean rotateImg = bean.isVerticalVideo();

        // These options carry the placeholder shown until the cover at picUrl loads. picUrl is set
        // on them as a local path.
        ImageOptions str = new ImageOptions(2);
        str.setPlaceholderRes(R.drawable.ic_default_pic_text);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        /**
         * 视频封面图片设置
         */
        UniversalView imageView = new UniversalView(M01Application.getAppInstance());
        // The cover view is built on the application context and preloaded before
        // setThumbImageView hands it to the player.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        str.setLocalPath(picUrl);
        imageView.preloadImage(str);
        // An Android View can have only one parent, so any existing parent is cleared before the
        // builder takes the view.
        if (imageView.getParent() != null){
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        // Sent as request headers through setMapHeadData. The 16 is only the map's initial
        // capacity.
        Map<String, String> map = new HashMap<>(16);
        map.put("ee", "33");


            // build(video) at the end of this chain applies every option to the player. The play
            // tag comes from the bean, and the delay check below also compares it with
            // "VideoDetail". setSetUpLazy(false) sets up the URL right away, and
            // setCacheWithPlay(false) plays without the caching proxy.
            gsyVideoOption.setIsTouchWiget(true).setThumbImageView(imageView)
                    .setUrl(videoUrl)
                    .setVideoTitle("")
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(true)
                    .setAutoFullWithSize(true)
                    .setShowPauseCover(true)
                    .setLockLand(true)
                    .setPlayTag(bean.getTAG())
                    .setMapHeadData(map)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setShrinkDrawable(getShrinkIcon(rotateImg))
                    .setEnlargeDrawable(getFullscreenIcon(rotateImg))
                    .setSetUpLazy(false)
                    .setPlayPosition(0)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        // Shadows the outer static field, so these overrides consult their own
                        // redirect.
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5008170, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onPrepared(url, objects);
                            //开始视频的时候，先静音处理
                            GSYVideoManager.instance().setNeedMute(true);
                            // The mute choice is made in this order. A first-sound bean always
                            // plays with sound. Otherwise soundEnabled true mutes and false
                            // unmutes. Example: isFirstSound false and soundEnabled true gives
                            // setNeedMute(true) and setMuteModeView(true).
                            if (bean.isFirstSound()){
                                GSYVideoManager.instance().setNeedMute(false);
                                // setMuteModeView keeps the player's button in step with the
                                // manager's mute state.
                                video.setMuteModeView(false);
                            } else if (soundEnabled){
                                GSYVideoManager.instance().setNeedMute(true);
                                video.setMuteModeView(true);
                            } else {
                                GSYVideoManager.instance().setNeedMute(false);
                                video.setMuteModeView(false);
                            }
                            // Each prepare adds 1 to the view count for the bean's id. A blank id
                            // skips the update, and Long.parseLong requires the id to be numeric.
                            if (!StringUtils2.isBlank(bean.getId())){
                                long itemId = Long.parseLong(bean.getId());
                                M01Application.getAppInstance().getUserModel().updateVideoCount(itemId, 1);
                            }
                        }

                        // Empty override: nothing happens on completion here;
                        // onReportAutomaticPlayOver also updates the count.
                        @Override
                        public void onAutoComplete(String url, Object... objects) {

                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5008173, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onEnterFullscreen(url, objects);
                            //更新标题显示
                            video.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            //设置静音按钮显示状态
                            ImageView soundView = video.getCurrentPlayer().getSoundView();
                            // The fullscreen icon mirrors the manager-wide mute flag set in
                            // onPrepared or by the sound button.
                            if (GSYVideoManager.instance().isNeedMute()) {
                                updateSoundIcon(soundView, true);
                            } else {
                                updateSoundIcon(soundView, false);
                            }
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5008172, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onQuitFullscreen(url, objects);
                            //设置静音按钮显示状态
                            ImageView soundView = video.getCurrentPlayer().getSoundView();
                            if (GSYVideoManager.instance().isNeedMute()) {
                                updateSoundIcon(soundView, true);
                            } else {
                                updateSoundIcon(soundView, false);
                            }
                        }

                        @Override
                        public void onClickResume(String url, Object... objects) {
                            if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5008175, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onClickResume(url, objects);
                            // Resuming by click brings the inline player's bottom control bar
                            // back.
                            video.showBottomContainer();
                        }

                        @Override
                        public void onClickResumeFullscreen(String url, Object... objects) {
                            if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5008176, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onClickResumeFullscreen(url, objects);
                            ((SampleCoverVideo) video.getCurrentPlayer()).showBottomContainer();
                        }

                        @Override
                        public void onPlayError(String url, Object... objects) {
                            if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5008171, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onPlayError(url, objects);
                            // objects[2] is the third extra argument. It is logged first, then
                            // used to pick a handler. When there are fewer than three arguments
                            // nothing is logged or handled.
                            if (objects.length > 2) {
                                String errorInfo = String.valueOf(objects[2]);
                                AppLogger.debugForClass(RecommendVideoAdapter.class, "播放器错误 " + errorInfo);
                                // The cast requires objects[2] to be an Integer. Codes other than
                                // the two cases below are only logged.
                                int errorCode = (int) objects[2];

                                switch (errorCode) {
                                    case 194:
                                        // manualPlay stays true when the bean has no visibility
                                        // listener. Otherwise it takes the listener's
                                        // isSupportVisible answer, and that value is what
                                        // onNetworkToWifi receives.
                                        SampleCoverVideo.ModeListener visibleListener = bean.getOnSupportVisibleChangedListener();
                                        boolean manualPlay = true;
                                        if (visibleListener != null){
                                            manualPlay = visibleListener.isSupportVisible();
                                        }
                                        if (manualPlay) {
                                            video.onNetworkToWifi(true);
                                        } else {
                                            video.onNetworkToWifi(false);
                                        }
                                        break;
                                    case 193:
                                        // This code hands control to the player's switchTo4G.
                                        video.switchTo4G();
                                        break;
                                }
                            }

                        }

                        @Override
                        public void onReportAutomaticPlayOver(String url, Object... objects) {
                            if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5008174, new Class[]{String.class, Object[].class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onReportAutomaticPlayOver(url, objects);
                            // Adds 1 more to the same count that onPrepared already incremented
                            // for this id. A blank id is skipped here too.
                            if (!StringUtils2.isBlank(bean.getId())){
                                long itemId = Long.parseLong(bean.getId());
                                M01Application.getAppInstance().getUserModel().updateVideoCount(itemId, 1);
                            }
                        }
                    }).build(video);

            //设置是否显示原文
            video.setDetailBtnIsShow(bean.isShowDetail());
            // The bean's content is shown through showArticleDetail, while the player's own title
            // text view is hidden.
            video.showArticleDetail(title);
            video.setVerticalDataVideo(rotateImg);
            video.getTitleTextView().setVisibility(View.GONE);
            // 延时 1s 开始自动播放，视频详情页不延时

            int delayMs = 1000;
            // Example: the tag "VideoDetail" gives 0 ms, and any other tag, including null, gives
            // 1000 ms.
            if("VideoDetail".equals(bean.getTAG())){
                delayMs = 0;
            }
            // A Handler built with no arguments binds to the calling thread's Looper. setupVideo
            // therefore has to run on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008177, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Off Wi-Fi, the Wi-Fi prompt is shown only while VideoHelper.wifiHintShown is
                    // false. On Wi-Fi, setShowWifiView is not called and the view keeps its
                    // earlier state.
                    if (!NetworkUtils.isWifiConnected(M01Application.getAppInstance())) {
                        video.setShowWifiView(!VideoHelper.wifiHintShown);
                    }
                    // Playback starts in both cases; the prompt view is set up first so it is in
                    // place when playback logic runs.
                    video.startPlayLogic();
                }
            }, delayMs);
            /**
             * 返回按钮点击
             */
            video.getBackButton().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    // Click tracking runs before the proxy check, so it fires even when the proxy
                    // takes over the click.
                    FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5008178, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A null callback makes the back click a no-op.
                    if (mFullScreenClickCallBack != null) {
                        mFullScreenClickCallBack.onBackClick();
                    }
                }
            });
            // The listener stays attached even though the back button is hidden.
            video.getBackButton().setVisibility(View.GONE);
            /**
             * 全屏按钮点击
             */
            video.getFullscreenButton().setOnClickListener(view -> {
                // Delegates to onFullscreenButtonClick with the callback, bean and player captured
                // from setupVideo.
                onFullscreenButtonClick(mFullScreenClickCallBack,bean,video,view);

            });

            /**
             * 按钮设置回调
             */
            video.setOnClickVideoListener(new GSYBaseVideoPlayer.OnClickVideoListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClickStartIcon(boolean starting) {
                    if (PatchProxy.proxy(new Object[]{new Byte(starting ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008180, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The event is tracked on every start-icon click, whether starting is true or
                    // false.
                    TrackerManager.getInstance().trackEventKey("Content_Click_video");
                }

                @Override
                public void onShowBottomProgress(boolean isBottom) {

                }

                /**
                 * 点击声音
                 * @param soundSelect 是否选中当前的静音状态
                 */
                @Override
                public void onClickSound(boolean soundSelect) {
                    if (PatchProxy.proxy(new Object[]{new Byte(soundSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008179, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only non-first-sound beans write soundEnabled, so a first-sound video, which
                    // onPrepared always unmutes, leaves the stored choice alone. Example:
                    // soundSelect true sets soundEnabled true, so the next prepared
                    // non-first-sound video starts muted.
                    if (!bean.isFirstSound()){
                        if (soundSelect){
                            soundEnabled = true;
                        } else {
                            soundEnabled = false;
                        }
                    }
                }
            });
            // 初始化文章ID设置
            video.setArticleId(bean.getId());
    }

    /**
     * 全部屏幕点击
     * */
    private static void onFullscreenButtonClick(FullScreenClickCallback fullCallBack,VideoOperateBean bean,SampleCoverVideo video,View view) {
        // As with the back button, tracking runs before the proxy check.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{fullCallBack, bean, video, view}, null, changeQuickRedirect, true, 5008187, new Class[]{FullScreenClickCallback.class, VideoOperateBean.class, SampleCoverVideo.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A supplied callback takes over fullscreen handling entirely, and startFullscreen is not
        // called.
        if (fullCallBack != null) {
            fullCallBack.onFullscreenClick();
        }else{
            // With no callback, fullscreen needs both the bean and its activity holder. If either
            // is null the click does nothing. The result of get() is passed on to startFullscreen
            // as is.
            if (bean != null && bean.getActivity() != null){
                Activity activity = bean.getActivity().get();
                startFullscreen(activity, video);
            }
        }

    }

    /**
     * 全屏按钮点击监听
     *
     */
    public interface FullScreenClickCallback {
        /**
         * 全屏按钮监听
         */
        void onFullscreenClick();

        /**
         * 返回按钮监听
         */
        void onBackClick();
    }


}

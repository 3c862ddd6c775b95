/*
 * Wraps a GSY video player with a cover image for one video item. It records per URL whether the
 * user paused the video and where playback stood, and restores that position when the video is
 * prepared again. A host sets the cover path, orientation, start position, share data and product
 * id, then calls setVideoRes, which configures the player through setupVideoPlayer; playVideo,
 * pauseVideo and isPaused later act on the two URL-keyed maps. Player callbacks post fullscreen
 * changes on EventBus, apply a mute choice held in a static flag of DetailPgcRecyclerViewActivity,
 * and log a tracker event on each prepare.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.video.businessutils.VideoPlayerUtils;
import com.velveria.oc.m01.model.ShareModel;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailPgcRecyclerViewActivity;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.RecommendVideoAdapter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import logging3.AppLogger;
import image.ImageOptions;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class VideoSurfacePlotLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in initView and filled in setupVideoPlayer, where build applies the options to
     * gsyVideoPlayer.
     */
    GSYVideoOptionBuilder optionBuilder;
    public static final String TAG = "VideoSurfacePlotLayout";
    /**
     * Filled by ButterKnife.bind in initView through VideoSurfacePlotLayout_ViewBinding; it is
     * null before that and after unbind.
     */
    @BindView(R.id.video_item_player)
    public SampleCoverVideo gsyVideoPlayer;
    public UniversalView coverView;
    @BindView(R.id.rl_recommend_root_video)
    RelativeLayout mRlRootVideo;
    /**
     * Set by setId and read only when a video is prepared, so it may also be set after
     * setVideoRes.
     */
    private String productId;
    /**
     * URL of the current video. setVideoRes sets it and builds the player, and the start-icon
     * listener uses it as the key into pausedStates.
     */
    private String videoRes;
    private boolean verticalDataVideo;
    private String surfacePlot;

    /**
     * Per URL, this is true once the video was paused by pauseVideo or the start icon and false
     * after it plays to the end. A missing key counts as not paused.
     */
    private Map<String, Boolean> pausedStates = new HashMap<>();

    //储存视频播放位置
    private Map<String, Long> playPositions = new HashMap<>();

    public VideoSurfacePlotLayout(Context context) {
        super(context);
        initView(context);
    }

    public VideoSurfacePlotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Shared image options for the cover: initView sets the corner radius, and setupVideoPlayer
     * sets the local path before preloading.
     */
    ImageOptions cornerRadiusHelper = new ImageOptions(1);

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5011371,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // With attachToRoot true, the inflated views become children of this layout, and the
        // returned view is this layout itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_surface_plot, this, true);
        // Must run before mRlRootVideo is used on the next line, because binding is what assigns
        // it.
        ButterKnife.bind(this, view);
        mRlRootVideo.setVisibility(VISIBLE);
        cornerRadiusHelper.setCornerRadius(DeviceUtils2.getDimenPx(R.dimen.recommend_img_radius));
        coverView = new UniversalView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        optionBuilder = new GSYVideoOptionBuilder();

        initState();
    }

    /**
     * Reads surfacePlot, verticalDataVideo, position and shareModel at call time, so those setters
     * only take effect if they are called before setVideoRes. It preloads the cover, builds the
     * options onto gsyVideoPlayer with the callbacks below, then sets up the thumbnail, title,
     * back button, click listener and fullscreen button.
     */
    private void setupVideoPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011372, new Class[0], void.class).isSupported) {
            return;
        }
        cornerRadiusHelper.setLocalPath(surfacePlot);
        coverView.preloadImage(cornerRadiusHelper);

        Map<String, String> header = new HashMap<>(16);
        header.put("ee", "33");

        // The same orientation-dependent icon serves for both shrink and enlarge, and
        // setPlayPosition passes the stored position field.
        optionBuilder
                .setIsTouchWiget(false)
                .setUrl(videoRes)
                .setVideoTitle("")
                .setShowPauseCover(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setMapHeadData(header)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setShrinkDrawable(VideoPlayerUtils.getFullscreenDrawable(isVerticalDataVideo()))
                .setEnlargeDrawable(VideoPlayerUtils.getFullscreenDrawable(isVerticalDataVideo()))
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5011366,
                                new Class[]{String.class, Object[].class}, void.class).isSupported) {
                            return;
                        }
                        super.onEnterFullscreen(url, objects);
                        // Posts false under this tag on entering fullscreen; onQuitFullscreen
                        // posts true under the same tag.
                        EventBus.getDefault().post(false, "EVENT_VIDEO_ARTICLE_BIG_SMALL");
                        // Uses objects[0] as the fullscreen title, so the callback must pass a
                        // String there.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }


                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5011365,
                                new Class[]{String.class, Object[].class}, void.class).isSupported) {
                            return;
                        }
                        super.onQuitFullscreen(url, objects);
                        EventBus.getDefault().post(true, "EVENT_VIDEO_ARTICLE_BIG_SMALL");
                        gsyVideoPlayer.getCurrentPlayer().getSoundView();
                        // Leaving fullscreen always unmutes, whatever sIsPgcFlag holds.
                        GSYVideoManager.instance().setNeedMute(false);
                        gsyVideoPlayer.setMuteModeView(false);

                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5011363,
                                new Class[]{String.class, Object[].class}, void.class).isSupported) {
                            return;
                        }
                        super.onPrepared(url, objects);
                        // sIsPgcFlag is a static flag set by onClickSound below, so a mute choice
                        // made in one player carries over to the next video prepared here.
                        if (DetailPgcRecyclerViewActivity.sIsPgcFlag) {
                            GSYVideoManager.instance().setNeedMute(true);
                            gsyVideoPlayer.setMuteModeView(true);
                        } else {
                            GSYVideoManager.instance().setNeedMute(false);
                            gsyVideoPlayer.setMuteModeView(false);

                        }
                        // Seeks back only for a URL that is still marked paused and has a saved
                        // position other than -1. Example: the video is paused at 12000, playVideo
                        // saves 12000 and restarts, then this branch seeks to 12000. After
                        // onAutoComplete, the -1 entry leaves playback at the start.
                        if (pausedStates != null && pausedStates.containsKey(url) && pausedStates.get(url)) {
                            if (playPositions != null && !playPositions.isEmpty() && playPositions.containsKey(url)) {
                                long getPosition = playPositions.get(url);
                                GSYVideoView player = gsyVideoPlayer;
                                if (player != null && getPosition != -1) {
                                    player.seekTo(getPosition);

                                }
                            }
                        }
                        TrackerModel trackerModel = new TrackerModel();
                        trackerModel.product_id = productId;
                        trackerModel.video_id = videoRes;
                        // Logs a play event with productId and the video URL on every prepare,
                        // including a re-prepare after a pause.
                        TrackerManager.getInstance().trackModelEvent("lxzz_40000003_Content_Click_playvideo", trackerModel);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5011364,
                                new Class[]{String.class, Object[].class}, void.class).isSupported) {
                            return;
                        }
                        super.onPlayError(url, objects);
                        AppLogger.debugFormat("问答详情 onPlayError");
                        // objects[2] carries the error code, and the int cast below needs it to be
                        // an Integer. Codes other than 193 and 194 are only logged.
                        if (objects.length > 2) {
                            String error = String.valueOf(objects[2]);
                            AppLogger.debugForClass(RecommendVideoAdapter.class, "播放器错误 " + error);
                            int errorCode = (int) objects[2];
                            if (errorCode == 193) {
                                gsyVideoPlayer.switchTo4G();
                            } else if (errorCode == 194) {
                                gsyVideoPlayer.onNetworkToWifi(true);
                            }
                        }
                    }


                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5011369,
                                new Class[]{String.class, Object[].class}, void.class).isSupported) {
                            return;
                        }
                        super.onAutoComplete(url, objects);
                        // A finished video is no longer marked paused and its saved position
                        // becomes -1, so the next prepare does not seek.
                        if (pausedStates != null)
                            pausedStates.put(url, false);
                        if (playPositions != null)
                            playPositions.put(url, (long) -1);
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5011368,
                                new Class[]{String.class, Object[].class}, void.class).isSupported) {
                            return;
                        }
                        // Casts the current player to SampleCoverVideo to show its bottom controls
                        // again after a resume.
                        super.onClickResumeFullscreen(url, objects);
                        ((SampleCoverVideo) gsyVideoPlayer.getCurrentPlayer()).showBottomContainer();
                    }

                    @Override
                    public void onReportAutomaticPlayOver(String url, Object... objects) {
                        if (PatchProxy.proxy(new Object[]{url, objects}, this, changeQuickRedirect, false, 5011367,
                                new Class[]{String.class, Object[].class}, void.class).isSupported) {
                            return;
                        }
                        super.onReportAutomaticPlayOver(url, objects);
                    }
                })
                .build(gsyVideoPlayer);
        // shareModel is read only here, so setShareModel has to come before setVideoRes.
        if (shareModel != null) {
            gsyVideoPlayer.setShareModel(shareModel);
        }

        gsyVideoPlayer.loadThumb(surfacePlot, R.drawable.ic_default_pic_text);

        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);

        //设置旋转
        gsyVideoPlayer.setVerticalDataVideo(isVerticalDataVideo());

        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        gsyVideoPlayer.setAutoFullWithSize(true);

        // Keeps the pause map and the static mute flag in step with the user's taps.
        gsyVideoPlayer.setOnClickVideoListener(new GSYBaseVideoPlayer.OnClickVideoListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClickStartIcon(boolean isPlay) {
                // The boolean is boxed as a Byte for the proxy call. A tap that stops playback
                // stores true for videoRes and one that starts it stores false; onPrepared and
                // isPaused then read that value.
                if (PatchProxy.proxy(new Object[]{new Byte(isPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                        false, 5011370, new Class[]{boolean.class}, void.class).isSupported) {
                    return;
                }
                //若触动暂停按钮则记录暂停状态
                if (pausedStates != null)
                    pausedStates.put(videoRes, !isPlay);
            }

            @Override
            public void onShowBottomProgress(boolean show) {

            }

            @Override
            public void onClickSound(boolean isMute) {
                // Mute state is kept in the static sIsPgcFlag, which onPrepared reads to mute or
                // unmute the next prepared video.
                if (isMute) {
                    //开启静音模式
                    DetailPgcRecyclerViewActivity.sIsPgcFlag = true;
                } else DetailPgcRecyclerViewActivity.sIsPgcFlag = false;
            }
        });

        gsyVideoPlayer.getFullscreenButton().setOnClickListener(this::onFullscreenClick);
    }


    private void initState() {

    }

    private void onFullscreenClick(View view) {
        // The click is reported to the tracker before the proxy check, so it is tracked even when
        // the proxy takes over.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5011379, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        startFullscreen(gsyVideoPlayer);
    }


    private void startFullscreen(final StandardGSYVideoPlayer videoPlayer) {
        if (PatchProxy.proxy(new Object[]{videoPlayer}, this, changeQuickRedirect, false, 5011376,
                new Class[]{StandardGSYVideoPlayer.class}, void.class).isSupported) {
            return;
        }

        videoPlayer.startWindowFullscreen(getContext(), true, true);
    }

    public String getVideoRes() {
        return videoRes;
    }

    /**
     * Returns false for a null or empty URL and for a URL that was never recorded; otherwise it
     * returns the stored flag.
     */
    public boolean isPaused(String videoUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoUrl}, this, changeQuickRedirect, false, 5011378,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(videoUrl)) return false;
        return pausedStates != null && !pausedStates.isEmpty() && pausedStates.containsKey(videoUrl) && pausedStates.get(videoUrl);
    }

    public boolean isVerticalDataVideo() {
        return verticalDataVideo;
    }

    public void pauseVideo(String videoUrl) {
        if (PatchProxy.proxy(new Object[]{videoUrl}, this, changeQuickRedirect, false, 5011375, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // With a null or empty URL nothing is recorded and the player is not paused.
        if (!TextUtils.isEmpty(videoUrl) && pausedStates != null) {
            pausedStates.put(videoUrl, true);
        } else return;

        // The pause goes through the static GSYVideoManager.onPause rather than through
        // gsyVideoPlayer.
        GSYVideoManager.onPause();
    }

    public void startPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011373, new Class[0], void.class).isSupported) {
            return;
        }
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.startPlayLogic();
        }
    }

    /**
     * 传入播放地址，若该视频处于暂停状态则先记录当前播放位置，再开始播放
     *
     * @param videoUrl 播放地址
     */
    public void playVideo(String videoUrl) {
        if (PatchProxy.proxy(new Object[]{videoUrl}, this, changeQuickRedirect, false, 5011374, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Every branch ends in startPlayLogic. The only difference is that for a URL marked
        // paused, the current position is saved first so onPrepared can seek to it. The paused
        // flag itself stays true here, and that seek depends on it.
        if (gsyVideoPlayer != null) {
            if (TextUtils.isEmpty(videoUrl)) {
                gsyVideoPlayer.startPlayLogic();
            } else {
                if (pausedStates != null && !pausedStates.isEmpty()) {
                    //若置于暂停且不为空则取出播放位置
                    if (pausedStates.containsKey(videoUrl) && pausedStates.get(videoUrl) && gsyVideoPlayer.getCurrentPlayer() != null
                            && playPositions != null) {
                        long position = gsyVideoPlayer.getCurrentPositionWhenPlaying();
                        playPositions.put(videoUrl, position);
                        gsyVideoPlayer.startPlayLogic();
                    } else {
                        gsyVideoPlayer.startPlayLogic();
                    }
                } else gsyVideoPlayer.startPlayLogic();
            }
        }

    }

    private long defaultTimeout = 8888888L;

    //record the position
    private int position;

    /**
     * Stores the product id that onPrepared sends with its tracker event. This overload takes a
     * String and leaves the view's int id unchanged.
     */
    public void setId(String id) {
        productId = id;
    }

    private ProductDetailRes productDetailRes;

    private ShareModel shareModel;

    public void setPosition(int s) {
        this.position = s;
    }

    public void setProductDetailRes(ProductDetailRes mProductDetailRes) {
        this.productDetailRes = mProductDetailRes;
    }

    public void setShareModel(ShareModel s) {
        this.shareModel = s;
    }


    public void setSurfacePlot(String mSurfacePlot) {
        this.surfacePlot = mSurfacePlot;
    }

    /**
     * Chooses the fullscreen icons and the rotation handling; it is read only in setupVideoPlayer.
     */
    public void setVerticalDataVideo(boolean verticalDataVideo) {
        this.verticalDataVideo = verticalDataVideo;
    }

    /**
     * Calling this builds the player, so the setters it depends on must run first. Calling it
     * again reconfigures the same player with the new URL.
     */
    public void setVideoRes(String videoRes) {
        if (PatchProxy.proxy(new Object[]{videoRes}, this, changeQuickRedirect, false, 5011377,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.videoRes = videoRes;
        setupVideoPlayer();

    }
}

/*
 * Turns the GSY StandardGSYVideoPlayer into a looping cover-video view with its own start and
 * pause buttons, a download-to-gallery action, no-network overlays and tracking calls. Click
 * handlers and network callbacks lead into pausePlay, continuePlay and startPlayLogic, which
 * either prepare the video or show the horizontal or vertical overlay. The base class drives state
 * changes through the changeUiTo*, resolveUIState and setStateAndUi overrides, which resync the
 * buttons, post EVENT_VIDEO_CONTROL_SHOW_HIDE and reapply hideControlsIfEnabled. Most methods
 * first ask PatchProxy whether a replacement is registered and return early if so. init registers
 * with EventBus and release unregisters.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.glide.GlideLoader;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.businessutils.ShareUtils;
import com.velveria.oc.m01.model.ShareModel;
import com.velveria.oc.m01.permission.PermissionHelper;
import com.velveria.oc.m01.utils.FileUtils;
import com.velveria.oc.m01.view.gui.detail.DetailTipHelper;
import com.facebook.react.uimanager.ThemedReactContext;
import com.prilania.android.download.DownloadManager;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.util.android.VisibilityUtils;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.R;
import com.prilania.preview.helper.MobileDataPlayHelper;
import com.prilania.preview.helper.PreviewFileHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.UUID;

import logging.Logger2;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import tracking.PageIdHelper;
import tracking.TrackerHelper;

/**
 * Keeps two sets of play controls: the base mStartButton and this class's startVideoButton and
 * pauseVideoButton pair. Each place in this class that touches the pair sets one VISIBLE and the
 * other GONE. Per-item data such as articleId, position, page and the cover image is kept here so
 * tracking events and the fullscreen copy can read it.
 */
public class SentrySampleCoverVideo extends StandardGSYVideoPlayer {
    /**
     * Feed page index. The default -1 makes startPlayLogic skip its auto-play tracking event.
     * Values 0 and 1 each pick an event id there. The value is also passed to PageIdHelper to fill
     * page_id in the menu-click events.
     */
    private int page = -1;
    private static final String TAG = "SentrySampleCoverVideo";

    protected int maxProgressMs = 1500;

    /**
     * Sent as product_id in every tracking model through articleId + "", so a null passed to
     * setArticleId is reported as the four-letter text null rather than causing an exception.
     */
    private String articleId = "";

    public String playUrl;

    public SentryVideoCallback callback;

    private ImageView thumbImage;

    private TextView detailButton;

    private RelativeLayout noNetHorizontalLayout;

    private RelativeLayout noNetVerticalLayout;

    private LinearLayout layoutBottom;

    /**
     * Once enableHideControlsFlag sets this, nothing in this class clears it.
     * hideControlsIfEnabled then hides the bars, sound button and progress views again after every
     * toggle, state change or prepare.
     */
    private boolean hideControlsEnabled = false;

    private boolean mute = true;

    /**
     * Becomes true when the user taps the surface or starts dragging the seek bar, and false again
     * in changeUiToNormal. While it is false, the buffering and playing states keep the bottom
     * container invisible, so controls do not appear without user input.
     */
    protected boolean userControlling;

    private ImageView shareButton;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Id returned by DownloadManager for the latest download. onCancelDownloadClick cancels only
     * when it is non-empty, so a cancel tap before any download has started only shows the toast.
     */
    private String downloadTaskId;
    /**
     * Set by the cancel tap, then read and cleared in onFailure. The failure that follows a user
     * cancel therefore shows only the cancel toast, not the failure toast as well.
     */
    private boolean downloadCancelled = false;

    private int position;

    private String title;

    /**
     * Remembered together with thumbResId by loadThumb. setStateAndUi uses them to reload the
     * cover on every state change, and startWindowFullscreen hands them to the fullscreen copy.
     * null means no cover was ever loaded, and both of those places then skip loading.
     */
    private String thumbUrl;

    private int thumbResId;

    /**
     * Chooses which no-network overlay showWifiDialog shows: true means the vertical layout, false
     * means the horizontal one. startWindowFullscreen copies it to the fullscreen player.
     */
    private boolean verticalDataVideo;

    /**
     * Set only through setShareModel, which may clear its miniPath. startWindowFullscreen passes
     * this same object to the fullscreen copy.
     */
    private ShareModel shareModel;
    private Integer playBtnMargin = 0;

    //暂停播放
    private ImageView pauseVideoButton;

    //开始播放
    private ImageView startVideoButton;

    //全屏按钮
    private ImageView fullscreenButton;

    private ImageView downloadButton;

    private ProgressBar downloadProgress;

    public interface Condition {
        boolean isMet();
    }

    @Override
    public int getLayoutId() {
        // The base class inflates this layout. Every id looked up in init must therefore exist in
        // it, or the casts and listener calls there fail.
        return com.velveria.oc.m01.R.layout.sentry_video_layout_cover;
    }

    public SentrySampleCoverVideo(Context context) {
        super(context);
    }

    public SentrySampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SentrySampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills every view field and wires every click listener, so other methods that use these views
     * depend on it having run. It also registers this instance with the default EventBus, and
     * release undoes that.
     */
    @Override
    public void init(Context context) {
        // When a patch is registered through changeQuickRedirect and reports isSupported, the
        // method returns here and none of the setup below runs. Most later methods begin with the
        // same check and return the same way.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164018093, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        super.init(context);
        Logger2.info(TAG, "SentrySampleCoverVideo init " + this);
        // After this, hideNetState receives posts tagged EVENT_VIDEO_HIDE_NET_STATE until release
        // unregisters the instance.
        EventBus.getDefault().register(this);
        setLooping(true);
        thumbImage = findViewById(com.velveria.oc.m01.R.id.thumbImage);

        detailButton = (TextView) findViewById(com.velveria.oc.m01.R.id.detail_btn);
        layoutBottom = (LinearLayout) findViewById(com.velveria.oc.m01.R.id.layout_bottom);
        noNetHorizontalLayout = findViewById(com.velveria.oc.m01.R.id.rl_no_net_border_h_video);
        noNetVerticalLayout = findViewById(com.velveria.oc.m01.R.id.rl_no_net_border_v_video);

        downloadButton = (ImageView) findViewById(com.velveria.oc.m01.R.id.download_button);

        // The download and fullscreen buttons start visible. onQuitFullscreen shows both again
        // after a fullscreen session. The fullscreen check below hides the fullscreen button again
        // when this instance reports fullscreen.
        downloadButton.setVisibility(View.VISIBLE);

        fullscreenButton = (ImageView) findViewById(com.velveria.oc.m01.R.id.fullscreen_button);

        fullscreenButton.setVisibility(View.VISIBLE);

        downloadProgress = (ProgressBar) findViewById((com.velveria.oc.m01.R.id.downloading_progress));

        mAutoFullWithSize = true;


        //分享按钮
        shareButton = (ImageView) findViewById(com.velveria.oc.m01.R.id.iv_share_sentry);

        //开始播放按钮
        startVideoButton = findViewById(R.id.start_video);

        //停止播放按钮
        pauseVideoButton = findViewById(R.id.pause_video);
        // The top bar and share button start hidden. onClickUiToggle can show the top bar again
        // while in fullscreen.
        mTopContainer.setVisibility(GONE);
        shareButton.setVisibility(GONE);

        mStartAfterPrepared = true;

        TextView pauseHortizontalTextView = (TextView) findViewById(com.velveria.oc.m01.R.id.tv_pause_h_play);
        TextView continueHortizontalTextView = (TextView) findViewById(com.velveria.oc.m01.R.id.tv_continue_h_play);
        // Both overlay orientations send their pause and continue taps down the same pausePlay and
        // continuePlay paths. Only the tracked view and the log text differ between them.
        pauseHortizontalTextView.setOnClickListener(this::onHorizontalPauseClick);
        continueHortizontalTextView.setOnClickListener(this::onHorizontalContinueClick);

        TextView pauseVerticalTextView = (TextView) findViewById(com.velveria.oc.m01.R.id.tv_pause_v_play);
        TextView continueVerticalTextView = (TextView) findViewById(com.velveria.oc.m01.R.id.tv_continue_v_play);
        pauseVerticalTextView.setOnClickListener(this::onVerticalPauseClick);
        continueVerticalTextView.setOnClickListener(this::onVerticalContinueClick);

        mBackButton = findViewById(R.id.back);
        mBackButton.setOnClickListener(this::onExitFullscreenClick);

        // Each of these handlers calls clickStartIcon and then sets the button pair itself. Their
        // own visibility calls run last and decide what is shown.
        startVideoButton.setOnClickListener(this::onStartClick);
        pauseVideoButton.setOnClickListener(this::onPauseClick);

        // Decided once, at init. A player that reports fullscreen here gets a 15 px left margin on
        // both play buttons, no fullscreen button and a visible title. Any other player gets a 0
        // margin, the fullscreen button and a hidden title.
        if (isIfCurrentIsFullscreen()) {
            setPlayBtnMargin(15);
            Logger2.info(TAG, " 全屏状态 设置标题 " + title);
            fullscreenButton.setVisibility(GONE);
            getTitleTextView().setVisibility(VISIBLE);
        } else {
            setPlayBtnMargin(0);
            Logger2.info(TAG, " 非全屏状态 设置标题消失 " + title);
            fullscreenButton.setVisibility(VISIBLE);
            getTitleTextView().setVisibility(GONE);
        }

        // A tap on the progress bar during a download means cancel. The bar only replaces the
        // download button while a download runs.
        downloadButton.setOnClickListener(this::onDownloadClick);
        downloadProgress.setOnClickListener(this::onCancelDownloadClick);
        // The fullscreen handler is a static method reference. It has no access to this player, so
        // its patch check passes null as the target and true as the static flag.
        fullscreenButton.setOnClickListener(SentrySampleCoverVideo::onFullscreenClick);
    }

    /**
     * 横屏 点击暂停播放
     */
    private void onHorizontalPauseClick(View view) {
        // The tap is recorded for auto-tracking before the patch check. It is counted even when a
        // patch replaces the rest of the handler; every click handler below follows the same
        // order.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164018145, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, "横屏 点击暂停播放 " + mCurrentState);
        pausePlay();
    }

    /**
     * 横屏 点击继续播放
     */
    private void onHorizontalContinueClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164018144, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, "横屏 点击继续播放 " + mCurrentState);
        // continuePlay refuses to start without a network and leaves the overlay on screen in that
        // case.
        continuePlay();
    }

    /**
     * 竖屏 点击暂停播放
     */
    private void onVerticalPauseClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164018143, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, "竖屏 点击暂停播放 " + mCurrentState);
        pausePlay();


    }

    /**
     * 竖屏 点击继续播放
     */
    private void onVerticalContinueClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164018142, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, "竖屏 点击继续播放 " + mCurrentState);
        continuePlay();
    }

    /**
     * 退出全屏按钮 点击回调
     */
    private void onExitFullscreenClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164018141, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, " 点击退出全屏按钮");
        // Tears down the fullscreen window from inside the fullscreen layout, where this back
        // button is used.
        super.clearFullscreenLayout();
    }

    /**
     * 开始播放按钮 点击
     */
    private void onStartClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164018140, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, " 点击开始按钮");
        clickStartIcon();
        // These run after clickStartIcon has already synced the buttons from mCurrentState. They
        // override that sync, so after a start tap the pause button is visible whatever state the
        // player reached.
        startVideoButton.setVisibility(GONE);
        pauseVideoButton.setVisibility(VISIBLE);
    }

    /**
     * 暂停按钮 点击
     */
    private void onPauseClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164018139, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, " 点击暂停按钮");
        clickStartIcon();
        // The same applies in reverse: after a pause tap the start button is shown even if the
        // base toggle left the player in another state.
        startVideoButton.setVisibility(VISIBLE);
        pauseVideoButton.setVisibility(GONE);
    }

    /**
     * 下载按钮 点击
     */
    private void onDownloadClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164018138, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, "点击下载按钮");
        // Cleared before the permission request, so a progress bar that appears for this download
        // does not first show the value left by an earlier one.
        downloadProgress.setProgress(0);

        // Nothing is downloaded until the permission is granted. On denial only the cancel toast
        // appears, and the download button and progress bar stay as they were.
        new PermissionHelper(getContext())
                .request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionsGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018077, new Class[0], Void.TYPE).isSupported)
                            return;
                        // The download button and the progress bar swap places for the whole
                        // download. onSuccess and onFailure swap them back; the null check guards
                        // only the progress bar here.
                        downloadButton.setVisibility(View.GONE);
                        if (downloadProgress != null)
                            downloadProgress.setVisibility(View.VISIBLE);
                        // Each download gets a fresh random UUID name with an .mp4 suffix. The
                        // file goes in the parent directory of the app cache directory, so
                        // repeated downloads do not share a temporary file.
                        String fileName = UUID.randomUUID().toString() + ".mp4";
                        String cacheDir = BaseApplication.getInstance().getCacheDir().getParent();
                        File file = new File(cacheDir + "/" + fileName);
                        Logger2.info(TAG, "下载视频到 " + file.getAbsolutePath());
                        DownloadManager.DownloadCallback callback = new DownloadManager.DownloadCallback() {
                            @Override
                            public void onStart() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018073, new Class[0], Void.TYPE).isSupported)
                                    return;
                                Logger2.log("VideoDownloadHelper onStart");
                            }

                            @Override
                            public void onProgress(int progress) {
                                if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 164018074, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
                                    return;
                                Logger2.log("VideoDownloadHelper onProgress:%s", progress);
                                // The value is passed to the bar unchanged, so it is read against
                                // whatever max the layout gives the progress bar.
                                downloadProgress.setProgress(progress);
                            }

                            @Override
                            public void onSuccess() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018075, new Class[0], Void.TYPE).isSupported)
                                    return;
                                Logger2.info(TAG, "filename 下载成功");
                                // The temporary file is deleted right after the gallery copy,
                                // whatever its result. The success toast and the tracking event
                                // fire only when the copy succeeds; a failed copy shows the
                                // failure toast.
                                boolean result = FileUtils.saveVideoToGallery(BaseApplication.getInstance(), file.getAbsolutePath());
                                PreviewFileHelper.delete(file.getAbsolutePath());
                                // The progress bar is hidden and reset to 0, and the button comes
                                // back, whether or not the gallery copy succeeded.
                                downloadProgress.setVisibility(View.GONE);
                                downloadProgress.setProgress(0);
                                ViewUtils.setViewVisibility(downloadButton, View.VISIBLE);
                                if (result) {
                                    ToastUtils.show(getResources().getString(R.string.sentry_download_success));
                                    Logger2.info(TAG, " 保存到相册成功 " + file.getAbsolutePath());
                                    TrackerHelper.report("x_sentrymode_002_0007");
                                } else {
                                    ToastUtils.show(getResources().getString(R.string.sentry_download_failed));
                                    Logger2.error(TAG, " 保存到相册失败 ");
                                }
                            }

                            @Override
                            public void onFailure(@NonNull String reason) {
                                if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 164018076, new Class[]{String.class}, Void.TYPE).isSupported)
                                    return;
                                Logger2.log("VideoDownloadHelper onFailure:%s", reason);
                                // On failure the partial temporary file is deleted and the button
                                // restored. The failure toast appears only if the user did not
                                // cancel.
                                downloadProgress.setVisibility(View.GONE);
                                ViewUtils.setViewVisibility(downloadButton, View.VISIBLE);
                                PreviewFileHelper.delete(file.getAbsolutePath());
                                if (!downloadCancelled) {
                                    ToastUtils.show(getResources().getString(R.string.sentry_download_failed));
                                }
                                // Cleared in every case, so only the failure that follows a cancel
                                // tap is silenced, not a later unrelated one.
                                downloadCancelled = false;
                            }
                        };

                        // mUrl is the base player's current url, which setSwitchUrl also sets. The
                        // video fetched is whatever this player holds when the permission is
                        // granted. The returned id lets a later cancel tap find this task.
                        downloadTaskId = DownloadManager.getInstance().download(mUrl, file.getAbsolutePath(), callback);
                    }

                    @Override
                    public void onPermissionDenied() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018078, new Class[0], Void.TYPE).isSupported)
                            return;
                        // A denial reuses the cancel string, so the user sees the same message as
                        // for a manual cancel.
                        ToastUtils.show(getResources().getString(R.string.sentry_download_cancel));

                    }
                });
    }


    /**
     * 取消下载按钮 点击
     */
    private void onCancelDownloadClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164018137, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, "SentrySampleCoverVideo 点击取消下载");
        // The flag is set before the cancel request, so any onFailure call for the cancelled task
        // sees it and skips the failure toast.
        downloadCancelled = true;
        ToastUtils.show(getResources().getString(R.string.sentry_download_cancel));
        if (!StringUtils.isEmpty(downloadTaskId)) {
            DownloadManager.getInstance().cancel(downloadTaskId);
        }
    }

    /**
     * 全屏按钮 点击回调
     */
    private static void onFullscreenClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 164018136, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, "SentrySampleCoverVideo 点击全屏按钮");
    }

    /**
     * Does nothing until enableHideControlsFlag has been called. It is called at the end of
     * onClickUiToggle, resolveUIState, setStateAndUi and startAfterPrepared, so each of those
     * re-hides the controls the base class just showed.
     */
    private void hideControlsIfEnabled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018083, new Class[0], Void.TYPE).isSupported)
            return;
        if (!hideControlsEnabled)
            return;
        // Each hide goes through the overridden setViewShowState and its patch check. The cover
        // layout is not in this list, and that override would ignore a hide of it anyway.
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mTopContainer, GONE);
        setViewShowState(layoutBottom, GONE);
        setViewShowState(mFullscreenButton, GONE);
        setViewShowState(mTotalTimeTextView, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mSound, GONE);
    }

    /**
     * Acts on the given player, not on this one. It zeroes all four paddings of that player's
     * bottom layout and sets the same layout params back, which makes Android request a new
     * layout. It throws ClassCastException if those params are not RelativeLayout params.
     */
    private void setBottomPadding(SentrySampleCoverVideo videoView) {
        if (PatchProxy.proxy(new Object[]{videoView}, this, changeQuickRedirect, false, 164018082, new Class[]{SentrySampleCoverVideo.class}, Void.TYPE).isSupported)
            return;
        RelativeLayout.LayoutParams paramsBottom = (RelativeLayout.LayoutParams) videoView.getLayoutBottom().getLayoutParams();
        videoView.getLayoutBottom().setPadding(0, 0, 0, 0);
        videoView.getLayoutBottom().setLayoutParams(paramsBottom);
    }

    /**
     * The value is applied in pixels with no density scaling, to the left margin of both the pause
     * and the start button. For example, 15 gives 15 px on any screen. Both buttons must have
     * MarginLayoutParams.
     */
    private void setPlayBtnMargin(Integer paddingLeft) {
        if (PatchProxy.proxy(new Object[]{paddingLeft}, this, changeQuickRedirect, false, 164018094, new Class[]{Integer.class}, Void.TYPE).isSupported)
            return;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) pauseVideoButton.getLayoutParams();
        marginLayoutParams.leftMargin = paddingLeft;
        pauseVideoButton.setLayoutParams(marginLayoutParams);
        ViewGroup.MarginLayoutParams startLayoutParams = (ViewGroup.MarginLayoutParams) startVideoButton.getLayoutParams();
        startLayoutParams.leftMargin = paddingLeft;
        startVideoButton.setLayoutParams(startLayoutParams);
    }

    /**
     * Same steps as setBottomPadding, applied to the given player's top container, whose params
     * must be RelativeLayout params.
     */
    private void setTopPadding(SentrySampleCoverVideo videoView) {
        if (PatchProxy.proxy(new Object[]{videoView}, this, changeQuickRedirect, false, 164018081, new Class[]{SentrySampleCoverVideo.class}, Void.TYPE).isSupported)
            return;
        RelativeLayout.LayoutParams paramsTop = (RelativeLayout.LayoutParams) videoView.mTopContainer.getLayoutParams();
        videoView.mTopContainer.setPadding(0, 0, 0, 0);
        videoView.mTopContainer.setLayoutParams(paramsTop);
    }

    /**
     * Changes the model in place. When miniPath is non-empty and ShareUtils.needsPathReset agrees,
     * miniPath becomes empty. Because the caller and the fullscreen copy hold the same object,
     * they see the change too, and a second call finds the path empty and skips it.
     */
    private void resetShareModelPath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018129, new Class[0], Void.TYPE).isSupported)
            return;
        if (shareModel != null && !TextUtils.isEmpty(shareModel.miniPath) && ShareUtils.needsPathReset(shareModel)) {
            shareModel.miniPath = "";
        }
    }

    /**
     * Starting requires some network. Without one an error toast appears and the overlays stay
     * visible. With one, the overlays are hidden and startPlayLogic runs.
     */
    private void continuePlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018095, new Class[0], Void.TYPE).isSupported)
            return;

        // Checked against the application context, so the result does not depend on whether this
        // view is still attached.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
            ToastUtils.showError(M01Application.getInstance().getResources().getString(com.velveria.oc.m01.R.string.net_error_tip));
            return;
        }
        Logger2.debug(TAG, "clickContinuePlay 播放器当前状态  currentState " + mCurrentState + " " + mUrl);
        VisibilityUtils.setVisibility(noNetHorizontalLayout, GONE);
        VisibilityUtils.setVisibility(noNetVerticalLayout, GONE);
        noNetVerticalLayout.setVisibility(View.GONE);
        noNetHorizontalLayout.setVisibility(View.GONE);
        // allowMobilePlay is a static field on MobileDataPlayHelper, so the choice holds for every
        // player that reads it afterwards. It also makes the first test in startPlayLogic pass, so
        // the video is prepared even on mobile data.
        MobileDataPlayHelper.allowMobilePlay = true;
        setNeedShowWifiTip(false);
        startPlayLogic();

    }

    /**
     * Hides both no-network overlays, pauses through the static GSYVideoManager rather than this
     * view, and shows the start button.
     */
    private void pausePlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018096, new Class[0], Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, "clickPausePlay ==> ");
        VisibilityUtils.setVisibility(noNetHorizontalLayout, GONE);
        VisibilityUtils.setVisibility(noNetVerticalLayout, View.GONE);
        // The pause goes to the shared GSY manager, so it affects whatever that manager is
        // currently playing.
        GSYVideoManager.onPause();
        startVideoButton.setVisibility(VISIBLE);
        pauseVideoButton.setVisibility(GONE);

    }

    /**
     * Stores the url and resource before loading so later state changes and the fullscreen copy
     * can load the same cover. Glide gets the application context rather than the view's context.
     */
    public void loadThumb(String url, int drawableResource) {
        if (PatchProxy.proxy(new Object[]{url, new Integer(drawableResource)}, this, changeQuickRedirect, false, 164018102, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        this.thumbUrl = url;
        thumbResId = drawableResource;
        GlideLoader.getInstance().loadImage(getContext().getApplicationContext(), url, drawableResource, thumbImage);
    }

    /**
     * Resumes only a paused player that the caller reports as on screen. For example, a paused
     * item that has been scrolled away stays paused. The no-network overlays are hidden in every
     * case.
     */
    public void onFourGToWifi(boolean isInVisibleRect) {
        if (PatchProxy.proxy(new Object[]{new Byte(isInVisibleRect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164018091, new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;
        Logger2.log("on4GToWifi");
        int currentState = getCurrentState();
        Logger2.log("播放器当前状态  currentState " + currentState + "当前播放的条目 " + getPlayPosition());
        if (currentState == CURRENT_STATE_PAUSE && isInVisibleRect) {
            GSYVideoManager.onResume();
            startVideoButton.setVisibility(GONE);
            pauseVideoButton.setVisibility(VISIBLE);
        }
        VisibilityUtils.setVisibility(noNetHorizontalLayout, GONE);
        VisibilityUtils.setVisibility(noNetVerticalLayout, GONE);
    }

    /**
     * On a switch to mobile data the shared player is paused, the start button shown, the wifi tip
     * flag set and the no-network overlay displayed through the overridden showWifiDialog.
     */
    public void onWifiTo4G() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018090, new Class[0], Void.TYPE).isSupported)
            return;
        Logger2.log("onWifiTo4G");
        GSYVideoManager.onPause();
        startVideoButton.setVisibility(VISIBLE);
        pauseVideoButton.setVisibility(GONE);
        setNeedShowWifiTip(true);
        showWifiDialog();
    }

    /**
     * Sets show type 4 through the static GSYVideoType setter, then reapplies the show type to
     * this player's texture view. requestLayout runs only when a texture view already exists.
     */
    public void setFullscreenCropMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018132, new Class[0], Void.TYPE).isSupported)
            return;
        GSYVideoType.setShowType(4);
        changeTextureViewShowType();
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    /**
     * The player being fullscreened may be a different instance, but the context comes from this
     * view. Inside React Native the view's context is a ThemedReactContext, so its current
     * Activity is passed instead. Both paths pass true for the actionBar and statusBar arguments.
     */
    public void enterFullscreenWindow(StandardGSYVideoPlayer player) {
        if (PatchProxy.proxy(new Object[]{player}, this, changeQuickRedirect, false, 164018133, new Class[]{StandardGSYVideoPlayer.class}, Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, "全屏按键处理 " + title);
        if (getContext() instanceof ThemedReactContext) {
            player.startWindowFullscreen(((ThemedReactContext) getContext()).getCurrentActivity(), true, true);
        } else {
            player.startWindowFullscreen(getContext(), true, true);
        }
    }

    /**
     * Creates a new player on the same Context through the one-argument constructor. The base
     * cloneParams then copies this player's settings into it, taking the source first and the
     * target second.
     */
    public SentrySampleCoverVideo cloneVideo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018100, new Class[0], SentrySampleCoverVideo.class);
        if (proxy.isSupported)
            return (SentrySampleCoverVideo) proxy.result;
        SentrySampleCoverVideo switchVideo = new SentrySampleCoverVideo(this.getContext());
        cloneParams(this, switchVideo);
        return switchVideo;
    }

    /**
     * The reverse of cloneVideo: settings flow from the given player into this one.
     */
    public void copyParamsFrom(SentrySampleCoverVideo videoPlayer) {
        if (PatchProxy.proxy(new Object[]{videoPlayer}, this, changeQuickRedirect, false, 164018101, new Class[]{SentrySampleCoverVideo.class}, Void.TYPE).isSupported)
            return;
        cloneParams(videoPlayer, this);
    }

    public void showBottomContainer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018113, new Class[0], Void.TYPE).isSupported)
            return;
        setViewShowState(mBottomContainer, VISIBLE);
    }

    /**
     * Hides or shows the detail button through VisibilityUtils; the early return skips the show
     * call.
     */
    public void setDetailBtnIsShow(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164018092, new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;
        if (!isShow) {
            VisibilityUtils.setVisibility(detailButton, GONE);
            return;
        }
        VisibilityUtils.setVisibility(detailButton, View.VISIBLE);
    }

    /**
     * Reattaches this view to playback held by the shared manager. It adds a texture view back,
     * makes the manager report to this instance, then lets checkoutState align the UI with the
     * manager's state.
     */
    public void restorePlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018099, new Class[0], Void.TYPE).isSupported)
            return;
        addTextureView();
        getGSYVideoManager().setListener(SentrySampleCoverVideo.this);
        checkoutState();
    }

    public void showDetailButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018098, new Class[0], Void.TYPE).isSupported)
            return;
        VisibilityUtils.setVisibility(detailButton, VISIBLE);
    }


    /**
     * Zeroes the top-container and bottom-layout paddings of the given player.
     * startWindowFullscreen passes the new fullscreen copy here.
     */
    public void applyPaddingFrom(SentrySampleCoverVideo videoView, boolean isFullScreen) {
        if (PatchProxy.proxy(new Object[]{videoView, new Byte(isFullScreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164018080, new Class[]{SentrySampleCoverVideo.class, boolean.class}, Void.TYPE).isSupported)
            return;
        setTopPadding(videoView);
        setBottomPadding(videoView);
    }

    /**
     * The tip is anchored to the detail button; the other two arguments are passed to
     * DetailTipHelper unchanged.
     */
    public void showDetailTip(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 164018097, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        DetailTipHelper.showTip(detailButton, 2, content);
    }

    /**
     * After the base clear, announces hidden controls by posting false on
     * EVENT_VIDEO_CONTROL_SHOW_HIDE. It then tracks a menu-click event with product, position, url
     * and page id, and asks the listener to show its own bottom progress now that the controls are
     * gone.
     */
    @Override
    public void changeUiToClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018117, new Class[0], Void.TYPE).isSupported)
            return;
        super.changeUiToClear();
        Logger2.info(TAG, "sentry Sample changeUiToClear  点击后SeekBar隐藏  changeUiToClear");
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.product_id = articleId + "";
        trackerModel.location = getPosition();
        trackerModel.video_id = mUrl;
        trackerModel.page_id = PageIdHelper.getPageId(page);
        Tracker.getInstance().track("lxzz_10000008_Content_Click_vpmenu", trackerModel);
        if (mOnClickVideoListener != null)
            mOnClickVideoListener.onShowBottomProgress(true);
    }

    @Override
    public void changeUiToNormal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018111, new Class[0], Void.TYPE).isSupported)
            return;
        // Resetting userControlling here means the next buffering or playing state hides the
        // bottom container again until the user touches the player.
        super.changeUiToNormal();
        userControlling = false;
    }

    /**
     * Like changeUiToClear, but the tracking event is sent before the false post, and the listener
     * is not asked to show its bottom progress.
     */
    @Override
    public void changeUiToPauseClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018121, new Class[0], Void.TYPE).isSupported)
            return;
        super.changeUiToPauseClear();
        Logger2.info(TAG, "sentry sample changeUiToPauseClear");
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.product_id = articleId + "";
        trackerModel.location = getPosition();
        trackerModel.video_id = mUrl;
        trackerModel.page_id = PageIdHelper.getPageId(page);
        Tracker.getInstance().track("lxzz_10000008_Content_Click_vpmenu", trackerModel);
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
    }

    @Override
    public void changeUiToPauseShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018120, new Class[0], Void.TYPE).isSupported)
            return;
        // Posts true because this state leaves the pause controls on screen; subscribers use it to
        // show their own controls.
        super.changeUiToPauseShow();
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.product_id = articleId + "";
        trackerModel.location = getPosition();
        trackerModel.video_id = mUrl;
        Tracker.getInstance().track("lxzz_10000008_Content_Click_vpmenu", trackerModel);

        EventBus.getDefault().post(true, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
    }

    /**
     * Unless the user has just interacted, buffering keeps both the bottom bar and the base start
     * button invisible, overriding what the base class showed.
     */
    @Override
    public void changeUiToPlayingBufferingShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018115, new Class[0], Void.TYPE).isSupported)
            return;
        super.changeUiToPlayingBufferingShow();
        Logger2.info(TAG, "Sample changeUiToPlayingBufferingShow");
        if (!userControlling) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018114, new Class[0], Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, " sentry sample changeUiToPlayingClear ");
        super.changeUiToPlayingClear();
        if (mOnClickVideoListener != null)
            mOnClickVideoListener.onShowBottomProgress(true);
    }

    /**
     * The true event is posted even when the bottom container is hidden right after because
     * userControlling is false.
     */
    @Override
    public void changeUiToPlayingShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018116, new Class[0], Void.TYPE).isSupported)
            return;
        super.changeUiToPlayingShow();
        Logger2.info(TAG, "Sample changeUiToPlayingShow  点击后SeekBar出现");
        EventBus.getDefault().post(true, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        if (!userControlling) {
            setViewShowState(mBottomContainer, INVISIBLE);
        }
    }

    /**
     * Hides the bottom container while preparing whatever the value of userControlling;
     * startAfterPrepared shows it again.
     */
    @Override
    public void changeUiToPreparingShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018112, new Class[0], Void.TYPE).isSupported)
            return;
        super.changeUiToPreparingShow();
        Logger2.info(TAG, "Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    /**
     * Only logs. The download button in this layout is wired to onDownloadClick instead.
     */
    @Override
    public void clickDownLoadVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018122, new Class[0], Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, "clickDownLoadVideo");
    }

    @Override
    public void clickShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018123, new Class[0], Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, "clickShare");
    }

    /**
     * Exceptions thrown by the base toggle are caught and printed, so the button sync and the
     * listener call below still run. Afterwards mCurrentState decides: paused shows start, any
     * other state shows pause. The listener receives true only when paused.
     */
    @Override
    public void clickStartIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018086, new Class[0], Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, " sentry clickStartIcon " + mUrl);
        try {
            super.clickStartIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            pauseVideoButton.setVisibility(GONE);
            startVideoButton.setVisibility(VISIBLE);
        } else {
            pauseVideoButton.setVisibility(VISIBLE);
            startVideoButton.setVisibility(GONE);
        }
        Logger2.info(TAG, "SentrySampleCoverVideoclickStartIcon 播放器点击了按钮");
        if (mOnClickVideoListener != null)
            mOnClickVideoListener.onClickStartIcon(mCurrentState == CURRENT_STATE_PAUSE);
    }

    public String getArticleId() {
        return articleId;
    }

    public LinearLayout getLayoutBottom() {
        return layoutBottom;
    }

    public boolean getMute() {
        return this.mute;
    }

    public int getPage() {
        return this.page;
    }

    public int getPosition() {
        return position;
    }

    public ImageView getSentryFullscreenButton() {
        return this.fullscreenButton;
    }

    public ShareModel getShareModel() {
        return shareModel;
    }

    public ImageView getmDownloadBtn() {
        return this.downloadButton;
    }

    /**
     * Same announcements as changeUiToClear after the base hide, but without a tracking event.
     */
    @Override
    public void hideAllWidget() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018118, new Class[0], Void.TYPE).isSupported)
            return;
        super.hideAllWidget();
        Logger2.info(TAG, " sentry  Sample changeUiToClear  点击后SeekBar隐藏  hideAllWidget");
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        if (mOnClickVideoListener != null)
            mOnClickVideoListener.onShowBottomProgress(true);
    }

    /**
     * Receives EVENT_VIDEO_HIDE_NET_STATE posts from the default EventBus between init and
     * release. The String payload is not read; both overlays are hidden in every case.
     */
    @Subscriber(tag = "EVENT_VIDEO_HIDE_NET_STATE")
    public void hideNetState(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 164018130, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        VisibilityUtils.setVisibility(noNetHorizontalLayout, GONE);
        VisibilityUtils.setVisibility(noNetVerticalLayout, GONE);
    }

    /**
     * Inline, the base toggle runs. In fullscreen, this method shows or hides the top and bottom
     * bars together, keyed on the bottom bar's visibility. In both cases the hide flag is applied
     * at the end.
     */
    @Override
    public void onClickUiToggle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger2.info(TAG, " onClickUiToggle " + mIfCurrentIsFullscreen);
        // A locked fullscreen only shows the lock icon and returns. userControlling is left as it
        // was and hideControlsIfEnabled is skipped.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        } else {
            userControlling = true;
        }
        if (!mIfCurrentIsFullscreen) {
            super.onClickUiToggle();
        } else {
            // The bottom bar's visibility decides the direction. If it is not VISIBLE, both bars
            // appear, plus the start button when paused; otherwise both are removed.
            if (mBottomContainer.getVisibility() != View.VISIBLE) {
                setViewShowState(mTopContainer, VISIBLE);
                setViewShowState(mBottomContainer, VISIBLE);
                if (mCurrentState == CURRENT_STATE_PAUSE) {
                    setViewShowState(mStartButton, VISIBLE);
                }
            } else {
                setViewShowState(mTopContainer, GONE);
                setViewShowState(mBottomContainer, GONE);
            }
        }
        // Runs after the toggle, so with the flag set a tap can never leave the bars shown.
        hideControlsIfEnabled();
    }


    @Override
    public void onQuitFullscreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018124, new Class[0], Void.TYPE).isSupported)
            return;
        // After the base quit, the fullscreen and download buttons come back and playback resumes
        // through the shared manager whatever the state before. The pause button is shown to
        // match.
        super.onQuitFullscreen();
        // Subscribers learn that fullscreen ended; the empty-string payload is not read in this
        // class.
        EventBus.getDefault().post("", "EVENT_VIDEO_QUIT_FULLSCREEN");
        if (fullscreenButton != null) {
            fullscreenButton.setVisibility(VISIBLE);
        }
        downloadButton.setVisibility(View.VISIBLE);
        Logger2.info(TAG, "onQuitFullscreen ==> 继续播放");
        GSYVideoManager.onResume();
        startVideoButton.setVisibility(GONE);
        pauseVideoButton.setVisibility(VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 164018087, new Class[]{SeekBar.class}, Void.TYPE).isSupported)
            return;
        // Set before the base handler runs, so buffering or playing states during the drag do not
        // hide the bottom bar.
        userControlling = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 164018088, new Class[]{SeekBar.class}, Void.TYPE).isSupported)
            return;
        // A drag released at 0 or below is moved to 2 before the base handler reads it. For
        // example, progress 0 becomes 2, while 5 is left as 5.
        int progress = seekBar.getProgress();
        if (progress <= 0) {
            seekBar.setProgress(2);
        }
        super.onStopTrackingTouch(seekBar);
    }

    /**
     * With a non-zero render type, the cover is hidden as soon as a surface exists; with render
     * type 0 it waits for onSurfaceUpdated.
     */
    @Override
    public void onSurfaceAvailable(Surface surface) {
        if (PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 164018106, new Class[]{Surface.class}, Void.TYPE).isSupported)
            return;

        super.onSurfaceAvailable(surface);
        if (GSYVideoType.getRenderType() != 0) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                Logger2.log("问答详情 onSurfaceAvailable");
                // Hidden with setVisibility directly, because the setViewShowState override
                // refuses to hide the cover layout.
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        if (PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 164018104, new Class[]{Surface.class}, Void.TYPE).isSupported)
            return;
        super.onSurfaceUpdated(surface);
        // Runs for any render type once frames reach the surface, so the cover goes away at the
        // latest here.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018131, new Class[0], Void.TYPE).isSupported)
            return;
        // Unregisters after the base release, so later EVENT_VIDEO_HIDE_NET_STATE posts no longer
        // reach this instance.
        super.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyBaseVideoPlayer, FrameLayout frameLayout) {
        if (PatchProxy.proxy(new Object[]{context, gsyBaseVideoPlayer, frameLayout}, this, changeQuickRedirect, false, 164018135, new Class[]{Context.class, GSYBaseVideoPlayer.class, FrameLayout.class}, Void.TYPE).isSupported)
            return;
        super.resolveFullVideoShow(context, gsyBaseVideoPlayer, frameLayout);
    }

    /**
     * Moves the cover view into mThumbImageViewLayout, first removing it from any earlier parent
     * because a View can have only one parent. Nothing happens when the base has no thumb layout.
     * The cover's params must be RelativeLayout params.
     */
    @Override
    public void resolveThumbImage(View thumbImageView) {
        if (PatchProxy.proxy(new Object[]{thumbImageView}, this, changeQuickRedirect, false, 164018109, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        ViewGroup thumbImageViewLayout = mThumbImageViewLayout;
        if (thumbImageViewLayout != null) {
            thumbImageViewLayout.removeAllViews();
            ViewParent vp = thumbImageView.getParent();
            if (vp != null) {
                ViewGroup viewGroup = (ViewGroup) vp;
                viewGroup.removeView(thumbImageView);
            }
            thumbImageViewLayout.addView(thumbImageView);
            // Width is the full screen width, and height is a fixed 240 dp converted with the
            // system density. For example, screenWidthDp 360 at density 3.0 gives 1080 by 720 px,
            // centred in the parent.
            int widthV = getResources().getConfiguration().screenWidthDp;
            Resources r = Resources.getSystem();
            float density = r.getDisplayMetrics().density;
            float px = widthV * density;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumbImageView.getLayoutParams();
            params.height = (int) (240 * density);
            params.width = (int) px;
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            thumbImageView.setLayoutParams(params);
        }
    }

    @Override
    public void resolveUIState(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 164018110, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Every base UI state switch is followed by the hide flag, so shown controls are taken
        // away again when the flag is set.
        super.resolveUIState(state);
        hideControlsIfEnabled();
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setLayoutBottom(LinearLayout layoutBottom) {
        this.layoutBottom = layoutBottom;
    }

    /**
     * Changes only the icon of the sound button, not the audio: true shows the muted icon, false
     * the sound icon. Nothing happens when the layout has no sound button.
     */
    public void setMuteModeView(boolean mutePlayback) {
        if (PatchProxy.proxy(new Object[]{new Byte(mutePlayback ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164018084, new Class[]{boolean.class}, Void.TYPE).isSupported){
            return;
        }
        if (mSound == null)
            return;
        if (mutePlayback) {
            mSound.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), com.velveria.oc.m01.R.string.icon_28_jingyin));
        } else {
            mSound.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), com.velveria.oc.m01.R.string.icon_28_shengyin));
        }
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The model is stored before resetShareModelPath runs, so the reset acts on the stored object,
     * which is also the caller's.
     */
    public void setShareModel(ShareModel shareModel) {
        if (PatchProxy.proxy(new Object[]{shareModel}, this, changeQuickRedirect, false, 164018079, new Class[]{ShareModel.class}, Void.TYPE).isSupported)
            return;
        this.shareModel = shareModel;
        resetShareModelPath();
    }

    @Override
    public void setStateAndUi(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 164018107, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // The base state change runs first, so mCurrentState below already holds the new state.
        super.setStateAndUi(state);
        Logger2.logFor(SentrySampleCoverVideo.class, "setStateAndUi state " + state);
        Logger2.log("问答详情 state: " + state + " thumb: " + thumbUrl);
        // In state 0 both no-network overlays are hidden.
        if (mCurrentState == 0) {
            VisibilityUtils.setVisibility(noNetHorizontalLayout, GONE);
            VisibilityUtils.setVisibility(noNetVerticalLayout, GONE);
        }

        // The cover is reloaded on every state change while a url is known, using the remembered
        // resource.
        if (thumbUrl != null) {
            loadThumb(thumbUrl, thumbResId);
        }
        hideControlsIfEnabled();
        // State 2 shows the pause button. Every other state shows the start button, including
        // states where no playback is possible.
        if (state == 2) {
            startVideoButton.setVisibility(GONE);
            pauseVideoButton.setVisibility(VISIBLE);
        } else {
            startVideoButton.setVisibility(VISIBLE);
            pauseVideoButton.setVisibility(GONE);
        }
    }

    public void setSwitchCache(boolean mCache) {
        this.mCache = mCache;
    }

    /**
     * Sets both the current and the original url, so base logic reading either one sees the new
     * address.
     */
    public void setSwitchUrl(String mUrl) {
        this.mUrl = mUrl;
        this.mOriginUrl = mUrl;
    }

    /**
     * mTitle feeds the base title view; title is the local copy used in this class's logs.
     */
    public void setTitle(String title) {
        this.mTitle = title;
        this.title = title;
    }

    public void setVerticalDataVideo(boolean verticalDataVideo) {
        this.verticalDataVideo = verticalDataVideo;
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(visibility)}, this, changeQuickRedirect, false, 164018105, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Any request to hide mThumbImageViewLayout, whether INVISIBLE or GONE, is dropped here,
        // so base state changes cannot take the cover away. Only the surface callbacks hide it, by
        // calling setVisibility directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{size, new Byte(actionBar ? (byte) 1 : (byte) 0), new Byte(statusBar ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164018103, new Class[]{Point.class, boolean.class, boolean.class}, GSYBaseVideoPlayer.class);
        if (proxy.isSupported)
            return (GSYBaseVideoPlayer) proxy.result;
        // The cast requires the base to return an instance of this class. The small window's start
        // button is hidden and the field nulled on that copy only, not on this player.
        SentrySampleCoverVideo sampleCoverVideo = (SentrySampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;

    }

    @Override
    public void showWifiDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018089, new Class[0], Void.TYPE).isSupported)
            return;
        Logger2.info(TAG, "showWifiDialog " + isVerticalDataVideo());
        // Shows an overlay rather than a dialog. verticalDataVideo picks the vertical or
        // horizontal no-network layout, and the other is hidden, so exactly one is visible
        // afterwards.
        if (isVerticalDataVideo()) {
            VisibilityUtils.setVisibility(noNetVerticalLayout, VISIBLE);
            VisibilityUtils.setVisibility(noNetHorizontalLayout, GONE);
        } else {
            VisibilityUtils.setVisibility(noNetVerticalLayout, GONE);
            VisibilityUtils.setVisibility(noNetHorizontalLayout, VISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018119, new Class[0], Void.TYPE).isSupported)
            return;
        // After the base start, posts false and forces the bottom container visible. It also hides
        // the bottom progress bar and asks the listener to show its own progress. The hide flag,
        // applied last, can then remove the container again.
        super.startAfterPrepared();
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        Logger2.info(TAG, "sentry  mPauseBeforePrepared " + mPauseBeforePrepared + " startAfterPrepared " + mStartAfterPrepared);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        if (mOnClickVideoListener != null)
            mOnClickVideoListener.onShowBottomProgress(true);
        hideControlsIfEnabled();
    }

    @Override
    public void startPlayLogic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018085, new Class[0], Void.TYPE).isSupported)
            return;
        // Playback starts when mobile play was allowed, wifi is connected, or the wifi view is not
        // in use. For example, on mobile data with allowMobilePlay false and isShowWifiView true,
        // all three tests fail and the overlay branch runs.
        Logger2.info(TAG, " sentrySample startPlayLogic 开始播放 " + isShowWifiView() + " " + MobileDataPlayHelper.allowMobilePlay);
        if (MobileDataPlayHelper.allowMobilePlay || NetworkUtils.isWifiConnected(getActivityContext()) || !isShowWifiView()) {
            Logger2.info(TAG, "startPlayLogic 开始播放");
            // The dismiss timer starts only on the path that prepares the video; the overlay
            // branch cancels it.
            prepareVideo();
            startDismissControlViewTimer();
            // Tracking runs only for a page set through setPage; the default -1 skips it.
            if (page != -1) {
                TrackerModel trackerModel = new TrackerModel();
                trackerModel.product_id = articleId + "";
                trackerModel.location = getPosition();
                String eventId = "";
                // Page 0 and page 1 each pick their own auto-play event id. Any other page leaves
                // eventId empty, and track is still called with that value.
                switch (page) {
                    case 0:
                        eventId = "lxzz_10000001_FeedStream_AutoPlay_video";
                        break;
                    case 1:
                        eventId = "lxzz_10000003_FeedStream_AutoPlay_video";
                        break;
                    default:
                        break;
                }

                Tracker.getInstance().track(eventId, trackerModel);
            }
        } else {
            // Without permission to use mobile data, the overlay is shown and the shared player
            // paused. The start button is offered, so a later continue tap goes through
            // continuePlay.
            showWifiDialog();
            GSYVideoManager.onPause();
            startVideoButton.setVisibility(VISIBLE);
            pauseVideoButton.setVisibility(GONE);
            cancelDismissControlViewTimer();
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(actionBar ? (byte) 1 : (byte) 0), new Byte(statusBar ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164018134, new Class[]{Context.class, boolean.class, boolean.class}, GSYBaseVideoPlayer.class);
        if (proxy.isSupported)
            return (GSYBaseVideoPlayer) proxy.result;
        Logger2.info(TAG, "SentrySampleCoverVideo startWindowFullscreen    全屏");
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast requires the base to create the fullscreen copy as an instance of this class.
        // The copy is built fresh, so the cover, vertical flag and share model are copied over by
        // hand.
        SentrySampleCoverVideo sentrySampleCoverVideo = (SentrySampleCoverVideo) gsyBaseVideoPlayer;
        if (this.thumbUrl != null) {
            sentrySampleCoverVideo.loadThumb(this.thumbUrl, this.thumbResId);
        }
        sentrySampleCoverVideo.setVerticalDataVideo(isVerticalDataVideo());
        // The same ShareModel object is handed over, so its miniPath reset is shared with this
        // player.
        sentrySampleCoverVideo.setShareModel(getShareModel());
        // The paddings cleared are the new fullscreen copy's, not this inline player's.
        applyPaddingFrom(sentrySampleCoverVideo, true);
        return gsyBaseVideoPlayer;
    }

    @Override
    public void touchSurfaceDown(float x, float y) {
        if (PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 164018126, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported)
            return;
        // Inline players ignore surface touch gestures entirely. Down, move and up reach the base
        // class only in fullscreen.
        if (!isIfCurrentIsFullscreen()) {
            return;
        }
        super.touchSurfaceDown(x, y);
    }

    @Override
    public void touchSurfaceMove(float deltaX, float deltaY, float y) {
        if (PatchProxy.proxy(new Object[]{new Float(deltaX), new Float(deltaY), new Float(y)}, this, changeQuickRedirect, false, 164018127, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported)
            return;
        if (!isIfCurrentIsFullscreen()) {
            return;
        }
        super.touchSurfaceMove(deltaX, deltaY, y);
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (PatchProxy.proxy(new Object[]{new Float(absDeltaX), new Float(absDeltaY)}, this, changeQuickRedirect, false, 164018125, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported)
            return;
        // Unlike its neighbours, this is not gated by fullscreen; it logs and always delegates.
        Logger2.info(TAG, " touchSurfaceMoveFullLogic " + isIfCurrentIsFullscreen());
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
    }

    @Override
    public void touchSurfaceUp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164018128, new Class[0], Void.TYPE).isSupported)
            return;
        if (!isIfCurrentIsFullscreen()) {
            return;
        }
        super.touchSurfaceUp();
    }

    public boolean isVerticalDataVideo() {
        return this.verticalDataVideo;
    }

    /**
     * A one-way switch: hideControlsIfEnabled acts only after this call, and nothing in this class
     * turns it off again.
     */
    public void enableHideControlsFlag() {
        this.hideControlsEnabled = true;
    }


}

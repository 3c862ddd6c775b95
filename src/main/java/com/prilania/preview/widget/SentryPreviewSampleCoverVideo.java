/*
 * A video player view, built on GSYVideoPlayer's standard player, that adds a cover image, its own
 * play and pause icons, a download button and two mobile-data tips (horizontal and vertical). When
 * the base class changes playback state, the changeUiTo* overrides adjust which controls show,
 * post a boolean under EVENT_VIDEO_CONTROL_SHOW_HIDE on the default EventBus, send tracker events
 * and call an optional VideoClickListener. Outside code reports network changes through
 * onNetworkTo4G and onNetworkToWifi. The static MobileDataPlayHelper.allowMobilePlay flag decides
 * whether a tip blocks playback. Pause and resume go through the static GSYVideoManager calls, so
 * they act on whatever video that manager holds, not only this view.
 */
package com.prilania.preview.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.glide.ImageLoader;
import com.velveria.oc.m01.permission.PermissionUtils;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.R;
import com.prilania.preview.dialog.VideoLoadingDialog;
import com.prilania.preview.helper.MobileDataPlayHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import logging.Logger2;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tracking.PageIdHelper;

/**
 * 含有封面的播放器
 */
public class SentryPreviewSampleCoverVideo extends StandardGSYVideoPlayer {

    /**
     * Replaced by each showDialog call; nothing else in this class reads or dismisses it.
     */
    public VideoLoadingDialog dialog;
    /**
     * -1 means no page was set, and startPlayLogic then sends no autoplay event; 0 and 1 each
     * select a tracking ID, and the value is also mapped by PageIdHelper for page_id.
     */
    private int page = -1;
    /**
     * Passed to setDismissControlTime at the start of every startPlayLogic call.
     */
    protected int dismissControlTime = 3500;
    /**
     * Only stored by setPlayUrl; playback uses the base class's mUrl, which setSwitchUrl sets.
     */
    protected String playUrl;
    /**
     * Kept with thumbPlaceholder so that setStateAndUi can reload the cover after every state
     * change once loadThumb has run.
     */
    private String thumbUrl;//视频封面
    private int thumbPlaceholder;//视频封面占位图片
    /**
     * The empty default keeps tracking from sending "null"; String.valueOf still gives "null" if
     * setArticleId is passed null.
     */
    private String articleId = "";
    private LinearLayout layoutBottom;
    private TextView detailBtn;
    private ImageView thumbImage;
    private ImageView startIcon;
    private ImageView pauseIcon;
    private ImageView downloadBtn;
    /**
     * 任意状态下手动触发 UI 切换
     */
    protected boolean uiShownByUser;
    /**
     * At most one of these two tips is shown at a time by showWifiDialog; verticalData chooses
     * which one.
     */
    private RelativeLayout noNetBorderHLayout;
    private RelativeLayout noNetBorderVLayout;
    /**
     * Set only through setVerticalDataVideo and never derived from the video itself; it picks the
     * tip and the fullscreen padding and heights.
     */
    private boolean verticalData;//是否为竖屏数据
    /**
     * Sent as the tracker location in every event this class builds.
     */
    private int position;
    /**
     * Optional; each call site checks for null first, so clearClickListener silences all
     * callbacks.
     */
    private VideoClickListener clickListener;
    private static final String TAG = "SampleCoverVideo";
    // Set in init, which runs from the super constructor, so it has no initializer here.
    private boolean eventBusRegistered;

    /**
     * The fullFlag argument goes straight to the base class; cloneVideo uses the one-argument
     * constructor instead.
     */
    public SentryPreviewSampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SentryPreviewSampleCoverVideo(Context context) {
        super(context);
    }

    public SentryPreviewSampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Registering here subscribes hideNetState from construction, before the view is attached;
        // the flag keeps onAttachedToWindow from registering a second time.
        EventBus.getDefault().register(this);
        eventBusRegistered = true;
        thumbImage = findViewById(R.id.thumbImage);
        detailBtn = findViewById(R.id.detail_btn);
        layoutBottom = findViewById(R.id.layout_bottom);
        noNetBorderHLayout = findViewById(R.id.rl_no_net_border_h_video);
        noNetBorderVLayout = findViewById(R.id.rl_no_net_border_v_video);
        startIcon = findViewById(R.id.start_video);
        pauseIcon = findViewById(R.id.pause_video);
        downloadBtn = findViewById(R.id.download_btn);

        TextView tvPauseHPlay = findViewById(R.id.tv_pause_h_play);
        TextView tvContinueHPlay = findViewById(R.id.tv_continue_h_play);
        // The pause buttons on the tips only hide the overlays, while the continue buttons go
        // through playWithNetworkCheck, which also sets allowMobilePlay.
        tvPauseHPlay.setOnClickListener(this::hideHorizontalNetTip);
        tvContinueHPlay.setOnClickListener(this::playHorizontalNetTip);
        TextView tvPauseVPlay = findViewById(R.id.tv_pause_v_play);
        TextView tvContinueVPlay = findViewById(R.id.tv_continue_v_play);
        tvPauseVPlay.setOnClickListener(this::hideVerticalNetTip);
        tvContinueVPlay.setOnClickListener(this::playVerticalNetTip);

        // These icons drive GSYVideoManager directly and swap their own visibility instead of
        // waiting for a state callback.
        startIcon.setOnClickListener(this::resumeVideo);
        pauseIcon.setOnClickListener(this::pauseVideo);
        // INVISIBLE rather than GONE keeps the back button's space in the layout.
        mBackButton.setVisibility(View.INVISIBLE);
        // The icon string comes from the GSY library's resources, not this module's R.
        downloadBtn.setImageDrawable(
                IconFontUtils.getIconDrawable(mContext, com.shuyu.gsyvideoplayer.R.string.icon_28_xiazai)
        );
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needed after a detach, which unregisters; without it a reattached view would stop
        // receiving EVENT_VIDEO_HIDE_NET_STATE.
        if (!eventBusRegistered) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach releases the bus subscription; a later attach registers again.
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
    }

    /**
     * 根据全屏与竖屏数据调整底部栏的高度和左右内边距
     */
    private void updateBottomLayout(SentryPreviewSampleCoverVideo video, boolean state) {
        // The bar that changes belongs to the passed video, but orientation is read from this
        // instance's isVerticalVideo.
        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) video.getLayoutBottom().getLayoutParams();
        int sideMargin = DensityUtils2.getDimensionPixelSize(R.dimen.dp_5);
        int sideMarginNewHeight = DensityUtils2.getDimensionPixelSize(R.dimen.dp_41);
        int sideMarginNewHeightV = DensityUtils2.getDimensionPixelSize(R.dimen.dp_10);
        // Example: fullscreen and vertical gives padding dp_10 with height
        // full_video_bottom_height_v; fullscreen and horizontal gives dp_41 with
        // full_video_bottom_height_h; not fullscreen keeps dp_5 with small_video_bottom_height.
        if (state) {
            if (isVerticalVideo()) {
                sideMargin = sideMarginNewHeightV;
                bottomLayoutParams.height = DensityUtils2.getDimensionPixelSize(R.dimen.full_video_bottom_height_v);
            } else {
                sideMargin = sideMarginNewHeight;
                bottomLayoutParams.height = DensityUtils2.getDimensionPixelSize(R.dimen.full_video_bottom_height_h);
            }
        } else {
            bottomLayoutParams.height = DensityUtils2.getDimensionPixelSize(R.dimen.small_video_bottom_height);
        }
        // Only the left and right padding vary; top and bottom are reset to 0.
        video.getLayoutBottom().setPadding(sideMargin, 0, sideMargin, 0);
        video.getLayoutBottom().setLayoutParams(bottomLayoutParams);
    }

    /**
     * 根据全屏与竖屏数据调整顶部栏的左右内边距
     */
    private void updateTopLayout(SentryPreviewSampleCoverVideo video, boolean state) {
        RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams) video.mTopContainer.getLayoutParams();
        // Unlike the bottom bar, these widths come from dp2px with literal values: 5 by default,
        // 51 for fullscreen horizontal and 20 for fullscreen vertical.
        int sideMargin = DensityUtils2.dp2px(5);
        int sideMarginNewHeight = DensityUtils2.dp2px(51);
        int sideMarginNewHeightV = DensityUtils2.dp2px(20);
        if (state) {
            if (isVerticalVideo()) {
                sideMargin = sideMarginNewHeightV;
            } else {
                sideMargin = sideMarginNewHeight;
            }
        }
        video.mTopContainer.setPadding(sideMargin, 0, sideMargin, 0);
        // The params object is passed back unchanged; only the padding differs between cases.
        video.mTopContainer.setLayoutParams(topLayoutParams);
    }

    private void resumeVideo(View v) {
        // The click is reported to tracking before playback resumes.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        GSYVideoManager.onResume();

        startIcon.setVisibility(GONE);
        pauseIcon.setVisibility(VISIBLE);
    }

    private void pauseVideo(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        GSYVideoManager.onPause();

        startIcon.setVisibility(VISIBLE);
        pauseIcon.setVisibility(GONE);
    }

    /**
     * The horizontal and vertical handlers act the same; they exist as separate click targets for
     * the two tip layouts.
     */
    private void playHorizontalNetTip(View view) {
        // 播放
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        playWithNetworkCheck();
    }

    private void hideHorizontalNetTip(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        hideNetBorders();
    }

    private void playVerticalNetTip(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        playWithNetworkCheck();
    }

    private void hideVerticalNetTip(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        hideNetBorders();
    }

    /**
     * 获取一个clone视频
     */
    public SentryPreviewSampleCoverVideo cloneVideo() {
        SentryPreviewSampleCoverVideo videoPlayer = new SentryPreviewSampleCoverVideo(getContext());
        // A fresh instance is built first, and then the base class's cloneParams copies this
        // player's settings onto it.
        cloneParams(this, videoPlayer);
        return videoPlayer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sentry_preview_video_layout_cover;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        SentryPreviewSampleCoverVideo videoPlayer = (SentryPreviewSampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The floating copy's start button is hidden and its reference then cleared.
        videoPlayer.mStartButton.setVisibility(GONE);
        videoPlayer.mStartButton = null;
        return videoPlayer;
    }

    public void showBottomContainer() {
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        Logger2.printWithClass(SentryPreviewSampleCoverVideo.class, "setStateAndUi state " + state);
        Logger2.print("问答详情 state: " + state + " thumb: " + thumbUrl);
        // Leaving playback for the normal state always removes both mobile-data tips.
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            ViewUtils.setViewVisibility(noNetBorderHLayout, GONE);
            ViewUtils.setViewVisibility(noNetBorderVLayout, GONE);
        }
        if (thumbUrl != null) {
            loadThumb(thumbUrl, thumbPlaceholder);
        }
    }

    public void setAutoCompleteState() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    public void attachPlayer() {
        // The texture view is added before this view takes over as the manager's listener, and
        // only then is the state rechecked.
        addTextureView();
        getGSYVideoManager().setListener(this);
        checkoutState();
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Any request through this path to hide the cover layout is ignored; the cover is hidden
        // only by onSurfaceAvailable and onSurfaceUpdated, which call setVisibility directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    private void hideNetBorders() {
        ViewUtils.setViewVisibility(noNetBorderHLayout, GONE);
        ViewUtils.setViewVisibility(noNetBorderVLayout, GONE);
    }

    @Override
    protected void showWifiDialog() {
        // While mobile playback is not allowed, only the tip matching the orientation is shown and
        // playback does not start.
        if (!MobileDataPlayHelper.allowMobilePlay) {
            if (isVerticalVideo()) {
                ViewUtils.setViewVisibility(noNetBorderVLayout, VISIBLE);
                ViewUtils.setViewVisibility(noNetBorderHLayout, GONE);
            } else {
                ViewUtils.setViewVisibility(noNetBorderVLayout, GONE);
                ViewUtils.setViewVisibility(noNetBorderHLayout, VISIBLE);
            }
            return;
        }
        Logger2.printWithClass(SentryPreviewSampleCoverVideo.class, "无网络点击视频 showWifiDialog ");
        // allowMobilePlay is true when this line runs, so this always passes false.
        setShowWifiView(!MobileDataPlayHelper.allowMobilePlay);
        // Example: paused at position 0 restarts through startPlayLogic; paused at any other
        // position resumes; any state other than paused starts playback.
        if (getCurrentState() == CURRENT_STATE_PAUSE) {
            mCurrentPosition = getGSYVideoManager().getCurrentPosition();
            if (mCurrentState == CURRENT_STATE_PAUSE) {
                if (mCurrentPosition == 0) {
                    startPlayLogic();
                } else {
                    onVideoResume();
                }
            }
        } else {
            startPlayLogic();
        }
    }

    private void playWithNetworkCheck() {
        // Without a network, only a toast is shown and both tips stay as they were.
        if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtils.show(BaseApplication.getInstance().getResources().getString(R.string.base_net_error_tip));
            return;
        }
        int currentState = getCurrentState();
        Logger2.printWithClass(SentryPreviewSampleCoverVideo.class, "播放器当前状态  currentState " + currentState);
        ViewUtils.setViewVisibility(noNetBorderHLayout, GONE);
        ViewUtils.setViewVisibility(noNetBorderVLayout, GONE);
        // The static flag is set before starting, so if showWifiDialog is reached again it takes
        // the playing branch instead of showing a tip again.
        MobileDataPlayHelper.allowMobilePlay = true;
        // State 0 starts fresh through startPlayLogic; any other state resumes through the
        // manager.
        if (currentState == 0) {
            setShowWifiView(false);
            startPlayLogic();
        } else {
            GSYVideoManager.onResume();
        }
    }

    public void onNetworkTo4G() {
        Logger2.print("onWifiTo4G");
        // This pauses through the shared manager, not just this view. The tip shown matches
        // isVerticalVideo.
        if (!MobileDataPlayHelper.allowMobilePlay) {
            // Nothing happens when allowMobilePlay is already true; unlike showWifiDialog, the
            // opposite tip is not hidden here.
            GSYVideoManager.onPause();
            if (isVerticalVideo()) {
                ViewUtils.setViewVisibility(noNetBorderVLayout, VISIBLE);
            } else {
                ViewUtils.setViewVisibility(noNetBorderHLayout, VISIBLE);
            }
        }
    }

    public void onNetworkToWifi(boolean isPlayVideo) {
        Logger2.print("on4GToWifi");
        int currentState = getCurrentState();
        Logger2.print("播放器当前状态  currentState " + currentState + "当前播放的条目 " + getPlayPosition());
        // The video resumes only if it is paused and the caller asks for playback. Both tips are
        // hidden either way.
        if (currentState == CURRENT_STATE_PAUSE && isPlayVideo) {
            GSYVideoManager.onResume();
        }
        hideNetBorders();
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
    }

    @Override
    protected void onClickUiToggle() {
        Logger2.printWithTag(TAG, "onClickUiToggle  ");
        // With the fullscreen lock active, only the lock icon is shown; the controls do not toggle
        // and uiShownByUser stays unchanged.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Marking the toggle as user-made stops changeUiToPlayingShow and
        // changeUiToPlayingBufferingShow from hiding the bottom container afterwards.
        uiShownByUser = true;
        super.onClickUiToggle();
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToClear() {
        Logger2.printWithTag(TAG, "changeUiToClear  ");
        super.changeUiToClear();
        Debuger.printfLog("Sample changeUiToClear  点击后SeekBar隐藏  changeUiToClear");
        // Listeners receive false here to signal that the controls went away.
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");

        TrackerModel trackerModel = new TrackerModel();
        trackerModel.product_id = String.valueOf(articleId);
        trackerModel.location = getPosition();
        trackerModel.video_id = mUrl;
        trackerModel.page_id = PageIdHelper.getPageId(page);
        // The same event name is sent by changeUiToPauseClear and changeUiToPauseShow;
        // changeUiToPauseShow leaves page_id out.
        Tracker.getInstance().track("lxzz_10000008_Content_Click_vpmenu", trackerModel);
        if (clickListener != null) {
            clickListener.onShowBottomProgress(true);
        }
    }

    @Override
    protected void changeUiToPlayingClear() {
        Logger2.printWithTag(TAG, "changeUiToPlayingClear  点击后SeekBar隐藏");
        // Unlike changeUiToClear, this path posts no EventBus event and sends no tracking.
        super.changeUiToPlayingClear();
        if (clickListener != null) {
            clickListener.onShowBottomProgress(true);
        }
    }

    @Override
    protected void changeUiToPauseClear() {
        Logger2.printWithTag(TAG, "changeUiToPauseClear  ");
        super.changeUiToPauseClear();
        Debuger.printfLog("Sample changeUiToPauseClear");
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.product_id = String.valueOf(articleId);
        trackerModel.location = getPosition();
        trackerModel.video_id = mUrl;
        trackerModel.page_id = PageIdHelper.getPageId(page);
        Tracker.getInstance().track("lxzz_10000008_Content_Click_vpmenu", trackerModel);
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
    }

    @Override
    protected void changeUiToNormal() {
        Logger2.printWithTag(TAG, "changeUiToNormal  ");
        super.changeUiToNormal();
        // Resetting this makes the next playing or buffering display hide the bottom container
        // again until the user taps or drags.
        uiShownByUser = false;
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // Kept invisible while preparing; startAfterPrepared makes it visible again.
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        Logger2.printWithTag(TAG, "changeUiToPlayingShow   ");
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow  点击后SeekBar出现");
        EventBus.getDefault().post(true, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        // The bottom container appears during playback only if the user opened the controls.
        if (!uiShownByUser) {
            setViewShowState(mBottomContainer, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        Logger2.printWithTag(TAG, "changeUiToPauseShow  ");
        super.changeUiToPauseShow();
        // This event carries no page_id, unlike the other two that share its name.
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.product_id = String.valueOf(articleId);
        trackerModel.location = getPosition();
        trackerModel.video_id = mUrl;
        Tracker.getInstance().track("lxzz_10000008_Content_Click_vpmenu", trackerModel);
        EventBus.getDefault().post(true, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Logger2.printWithTag(TAG, "changeUiToPlayingBufferingShow ");
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (!uiShownByUser) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    /**
     * These five gesture-dialog overrides only log, so no brightness, volume or seek popup appears
     * from them.
     */
    @Override
    protected void dismissBrightnessDialog() {
        Logger2.printWithTag(TAG, "dismissBrightnessDialog");
    }

    @Override
    protected void dismissVolumeDialog() {
        Logger2.printWithTag(TAG, "dismissVolumeDialog");
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        Logger2.printWithTag(TAG, "showBrightnessDialog");
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        Logger2.printWithTag(TAG, "showVolumeDialog");
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        Logger2.printWithTag(TAG, "showProgressDialog");
    }

    /**
     * 单击开始的事件
     */
    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
        Logger2.printWithTag(TAG, "clickStartIcon  播放器点击了按钮");
        // mCurrentState is read after the base class handled the click: now paused shows the start
        // icon, and any other state shows the pause icon.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            pauseIcon.setVisibility(GONE);
            startIcon.setVisibility(VISIBLE);
        } else {
            pauseIcon.setVisibility(VISIBLE);
            startIcon.setVisibility(GONE);
        }
        if (clickListener != null) {
            // The listener receives true when the click left the player paused.
            clickListener.onClickStartIcon(mCurrentState == CURRENT_STATE_PAUSE);
        }
    }

    public void showDialog() {
        dialog = new VideoLoadingDialog(getContext(), R.style.MyDialogStyleTheme);
        dialog.show();
    }

    @Override
    public void startPlayLogic() {
        setDismissControlTime(dismissControlTime);
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        // Example: page 0 and page 1 each pick their own ID; any other value except -1 keeps
        // trackId empty and still calls track.
        if (page != -1) {
            TrackerModel trackerModel = new TrackerModel();
            trackerModel.product_id = String.valueOf(articleId);
            trackerModel.location = getPosition();
            String trackId = "";
            switch (page) {
                case 0:
                    trackId = "lxzz_10000001_FeedStream_AutoPlay_video";
                    break;
                case 1:
                    trackId = "lxzz_10000003_FeedStream_AutoPlay_video";
                    break;
            }
            Tracker.getInstance().track(trackId, trackerModel);
        }
        // The base start runs last, so the tracking event and the hidden-controls post come before
        // playback begins.
        super.startPlayLogic();
    }

    @Override
    public void startAfterPrepared() {
        Logger2.printWithTag(TAG, "startAfterPrepared  ");
        super.startAfterPrepared();
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        Debuger.printfLog("Sample startAfterPrepared mPauseBeforePrepared " + mPauseBeforePrepared);
        // This undoes the INVISIBLE set in changeUiToPreparingShow and hides the thin progress bar
        // while the full bottom container shows.
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        if (clickListener != null) {
            clickListener.onShowBottomProgress(true);
        }
    }

    @Override
    protected void hideAllWidget() {
        Logger2.printWithTag(TAG, "hideAllWidget  ");
        super.hideAllWidget();
        Debuger.printfLog("Sample changeUiToClear  点击后SeekBar隐藏  hideAllWidget");
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        if (clickListener != null) {
            clickListener.onShowBottomProgress(true);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A drag that ends at 0 or below is raised to 2 before the base class applies the seek.
        if (seekBar.getProgress() <= 0) {
            seekBar.setProgress(2);
        }
        super.onStopTrackingTouch(seekBar);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging counts as showing the controls by hand, just as a tap does.
        uiShownByUser = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void clickDownLoadVideo() {
        // The base download handling runs before the network check, so it runs even when offline.
        super.clickDownLoadVideo();
        if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtils.show(getResources().getString(R.string.base_net_error_tip));
            return;
        }
        PermissionUtils permissionUtils = new PermissionUtils(getContext());
        // The permission listener receives this view; download continues only through that
        // callback.
        permissionUtils.requestPermission(new DownloadPermissionListener(this));
    }

    @Override
    protected void clickShare() {
        // Share follows the same network check and permission path as download.
        clickDownLoadVideo();
    }

    @Subscriber(tag = "EVENT_VIDEO_HIDE_NET_STATE")
    public void hideNetState(String state) {
        ViewUtils.setViewVisibility(noNetBorderHLayout, GONE);
        ViewUtils.setViewVisibility(noNetBorderVLayout, GONE);
    }

    @Override
    public void onQuitFullscreen() {
        super.onQuitFullscreen();
        // Other parts of the app learn of the fullscreen exit through this tagged post; the
        // payload is an empty string.
        EventBus.getDefault().post("", "EVENT_VIDEO_QUIT_FULLSCREEN");
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With a non-texture render type, the cover is hidden as soon as the surface exists;
        // onSurfaceUpdated hides it for every render type.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                Logger2.print("问答详情 onSurfaceAvailable");
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            Logger2.print("问答详情 onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    public ImageView getmDownloadBtn() {
        return downloadBtn;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSwitchUrl(String url) {
        // Both fields are set so that the base class's current and original URL stay the same.
        mUrl = url;
        mOriginUrl = url;
    }

    public void setSwitchCache(boolean cache) {
        mCache = cache;
    }

    public void setSwitchTitle(String title) {
        mTitle = title;
    }

    /**
     * Only the icon changes; the audio is not muted and onClickSound is not called here.
     */
    public void setMuteModeView(boolean mute) {
        if (mute) {
            mSound.setImageDrawable(
                    IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_jingyin)
            );
        } else {
            mSound.setImageDrawable(
                    IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_shengyin)
            );
        }
    }

    public LinearLayout getLayoutBottom() {
        return layoutBottom;
    }

    /**
     * Replacing the bar changes which view updateBottomLayout resizes.
     */
    public void setLayoutBottom(LinearLayout layoutBottom) {
        this.layoutBottom = layoutBottom;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * In this class onShowBottomProgress is only ever passed true, and onClickStartIcon receives
     * whether the player is now paused.
     */
    public interface VideoClickListener {
        void onClickStartIcon(boolean isClickStart);//视频点击了按钮

        void onClickSound(boolean openSound);//静音

        void onShowBottomProgress(boolean isShow);
    }

    public void setOnClickVideoListener(VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setDetailBtnIsShow(boolean isShow) {
        if (!isShow) {
            ViewUtils.setViewVisibility(detailBtn, GONE);
        } else {
            ViewUtils.setViewVisibility(detailBtn, VISIBLE);
        }
    }

    public interface ShouldInterceptCallback {
        boolean shouldIntercept();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Takes effect at the next startPlayLogic and the next tracking event.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    /**
     * 清除 clickListener 引用
     */
    public void clearClickListener() {
        clickListener = null;
    }

    public void setVerticalDataVideo(boolean verticalData) {
        // Affects the next tip shown and the next updateLayoutParams call; views already on screen
        // are left as they are.
        this.verticalData = verticalData;
    }

    public boolean isVerticalVideo() {
        return verticalData;
    }

    public void updateLayoutParams(SentryPreviewSampleCoverVideo videoView, boolean full) {
        // Pass true for fullscreen sizes and false for the small-player sizes.
        updateTopLayout(videoView, full);
        updateBottomLayout(videoView, full);
    }

    //强制设置视频铺满屏幕
    public void setTextureViewFullShow() {
        // The show type is set statically on GSYVideoType, so it is not limited to this view.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        changeTextureViewShowType();
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    public void loadThumb(String thumbUrl, int placeholder) {
        // Saving the URL and placeholder lets setStateAndUi repeat this load after each state
        // change; the application context is used for the image request.
        this.thumbUrl = thumbUrl;
        this.thumbPlaceholder = placeholder;
        ImageLoader.getInstance()
                .loadImage(
                        getContext().getApplicationContext(),
                        thumbUrl, placeholder,
                        thumbImage
                );
    }

}

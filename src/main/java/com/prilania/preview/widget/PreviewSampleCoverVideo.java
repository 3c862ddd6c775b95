/*
 * Provides a video player view built on GSY's StandardGSYVideoPlayer, adding a cover thumbnail, a
 * mute toggle, a detail button, a download action and overlays that block playback on a non-Wi-Fi
 * network until the user continues. It overrides the base class's UI-state hooks to keep the
 * bottom bar hidden until the user touches the controls (the controlTouched flag, cleared in the
 * normal state), to send tracking events built from articleId, position and page, and to notify an
 * optional OnClickVideoListener. While attached it is registered with EventBus: it posts a boolean
 * under "EVENT_VIDEO_CONTROL_SHOW_HIDE" as controls appear or clear, and it receives
 * "EVENT_VIDEO_HIDE_NET_STATE". The static NetPlayHelper.allowNonWifiPlay flag is shared state:
 * showWifiDialog and onWifiTo4G read it, and continuePlay sets it to true. Fullscreen copies
 * receive the thumbnail, the orientation flag, the padded controller layout and the download icon.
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
import com.jalsania.base.utils.NetworkUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.R;
import com.prilania.preview.dialog.LoadingDialog;
import com.prilania.preview.helper.NetPlayHelper;
import com.prilania.preview.helper.VideoDownloadHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import logger.LogUtil;
import tracking.PageIdHelper;

public class PreviewSampleCoverVideo extends StandardGSYVideoPlayer {
    private TextView detailBtn;
    private ImageView thumbImage;
    private ImageView soundBtn;
    private RelativeLayout noNetBorderHorizontal;
    private RelativeLayout noNetBorderVertical;

    /**
     * Replaced by a new LoadingDialog on each showDownloadDialog call, passed to
     * VideoDownloadHelper, and set to null when storage permission is denied.
     */
    public LoadingDialog downloadDialog;

    /**
     * Chooses between the vertical and horizontal no-network overlays and fullscreen paddings;
     * startWindowFullscreen copies it into the fullscreen player.
     */
    private boolean verticalDataVideo;

    /**
     * Stored together with thumbUrl by loadCoverImage so that setStateAndUi and
     * startWindowFullscreen can reload the same cover with the same radius.
     */
    private int thumbRoundCorner;
    /**
     * -1 means no page was set, and startPlayLogic then sends no autoplay tracking; any other
     * value is also turned into page_id through PageIdHelper.
     */
    private int page = -1;
    private int position;
    /**
     * Passed to setDismissControlTime at the start of every startPlayLogic, so a change made
     * before playback starts takes effect.
     */
    protected int dismissControlTime = 3500;
    private String articleId = "";
    private String thumbUrl;
    protected String playUrl;

    private OnClickVideoListener onClickVideoListener;
    /**
     * Stays false until the user toggles the UI or starts dragging the seek bar; while false, the
     * playing and buffering states keep the bottom bar hidden. changeUiToNormal clears it.
     */
    protected boolean controlTouched;

    /**
     * onClickStartIcon receives true when the player is paused after the click, onClickSound
     * receives the new mute state, and onShowBottomProgress is always called with true in this
     * class.
     */
    public interface OnClickVideoListener {
        void onClickStartIcon(boolean isPlay);

        void onClickSound(boolean isPlay);

        void onShowBottomProgress(boolean show);
    }

    public interface VideoStateChecker {
        boolean check();

    }

    /** Told when the page holding the player becomes visible or hidden (kept by PreviewPlayerState). */
    public interface SupportVisibleChangeListener {
        boolean isVisible();
    }

    /**
     * Looked up in init and resized by updateBottomLayout; setLayoutBottom can swap in a different
     * view, which the layout code then uses instead.
     */
    private LinearLayout layoutBottom;

    public PreviewSampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }


    public PreviewSampleCoverVideo(Context context) {
        super(context);
    }

    public PreviewSampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_video_layout_cover;
    }

    @Override
    protected void init(Context context) {
        // super.init must come first, because it inflates the layout from getLayoutId, and the
        // findViewById calls below depend on that layout.
        super.init(context);

        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        detailBtn = (TextView) findViewById(R.id.detail_btn);
        layoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
        soundBtn = (ImageView) findViewById(R.id.sound);
        noNetBorderHorizontal = (RelativeLayout) findViewById(R.id.rl_no_net_border_h_video);
        noNetBorderVertical = (RelativeLayout) findViewById(R.id.rl_no_net_border_v_video);

        // Each orientation's overlay has a pause and a continue button: pause only hides the
        // overlays, continue goes through continuePlay.
        TextView tvPauseHPlay = (TextView) findViewById(R.id.tv_pause_h_play);
        TextView tvContinueHPlay = (TextView) findViewById(R.id.tv_continue_h_play);
        tvPauseHPlay.setOnClickListener(v -> onPauseHorizontalClick(v));
        tvContinueHPlay.setOnClickListener(v -> onContinueHorizontalClick(v));

        TextView tvPauseVPlay = (TextView) findViewById(R.id.tv_pause_v_play);
        TextView tvContinueVPlay = (TextView) findViewById(R.id.tv_continue_v_play);
        tvPauseVPlay.setOnClickListener(v -> onPauseVerticalClick(v));
        tvContinueVPlay.setOnClickListener(v -> onContinueVerticalClick(v));
        soundBtn.setOnClickListener(v -> onSoundClick(v));
        detailBtn.setOnClickListener(v -> onDetailClick(v));

        if (mThumbImageViewLayout != null) {
            // The cover is shown when no state has been set yet (-1), and in the normal and error
            // states, so it is visible before any frame is drawn.
            if (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
                LogUtil.log("问答详情 init");
                mThumbImageViewLayout.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attachment so hideNetState receives posts only while the view is
        // on screen; the unregister call in onDetachedFromWindow keeps the bus from delivering to
        // a detached view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void onPauseHorizontalClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        hideNoNetView();
    }

    private void onContinueHorizontalClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        continuePlay();
    }

    private void onPauseVerticalClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        hideNoNetView();
    }

    private void onContinueVerticalClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        continuePlay();
    }

    /**
     * Mute lives on the GSYVideoManager singleton, so toggling it affects whatever that manager
     * plays. The icon and the listener both get the new value: muted after the click means true.
     */
    private void onSoundClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (GSYVideoManager.instance().isNeedMute()) {
            GSYVideoManager.instance().setNeedMute(false);
            setMuteModeView(false);
            if (onClickVideoListener != null) {
                onClickVideoListener.onClickSound(false);
            }
        } else {
            GSYVideoManager.instance().setNeedMute(true);
            setMuteModeView(true);
            if (onClickVideoListener != null) {
                onClickVideoListener.onClickSound(true);
            }
        }
    }


    private void onDetailClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // The only action is to make this player the manager's last listener.
        setAsLastListener();
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        Debuger.printfLog("Sample changeUiToClear  点击后SeekBar隐藏  hideAllWidget");
        // false tells subscribers that the controls are gone, while the listener is asked to show
        // its own bottom progress in their place.
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        if (onClickVideoListener != null) {
            onClickVideoListener.onShowBottomProgress(true);
        }
    }

    public void setPlayUrl(String url) {
        this.playUrl = url;
    }

    /**
     * Writes the base fields directly without resetting the player state; mOriginUrl is also the
     * URL that download and setDownloadViewState use.
     */
    public void setSwitchUrl(String url) {
        mUrl = url;
        mOriginUrl = url;
    }

    public void setSwitchTitle(String title) {
        mTitle = title;
    }

    public void setSwitchCache(boolean isCache) {
        mCache = isCache;
    }


    public void setOnClickVideoListener(OnClickVideoListener l) {
        this.onClickVideoListener = l;
    }

    public void setDetailBtnIsShow(boolean isShow) {
        if (!isShow) {
            ViewUtils.setViewVisibility(detailBtn, View.GONE);
        } else {
            ViewUtils.setViewVisibility(detailBtn, View.VISIBLE);
        }
    }

    @Override
    protected void onClickUiToggle() {
        // In fullscreen with the screen locked, a tap only reveals the lock icon: controls are not
        // toggled and controlTouched stays unchanged.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Set before super so that any show-state hook reached from the base toggle already sees
        // the user's touch and leaves the bottom bar visible.
        controlTouched = true;
        super.onClickUiToggle();

        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();

        Debuger.printfLog("Sample changeUiToClear  点击后SeekBar隐藏  changeUiToClear");
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        // Sends the same event ID as changeUiToPauseClear and changeUiToPauseShow; only the clear
        // variants also fill page_id.
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.product_id = String.valueOf(articleId);
        trackerModel.location = getPosition();
        trackerModel.video_id = mUrl;
        trackerModel.page_id = PageIdHelper.getPageId(page);
        TrackerManager.getInstance().trackModelEvent("lxzz_10000008_Content_Click_vpmenu", trackerModel);
        if (onClickVideoListener != null) {
            onClickVideoListener.onShowBottomProgress(true);
        }
    }

    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        if (onClickVideoListener != null) {
            onClickVideoListener.onShowBottomProgress(true);
        }
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        Debuger.printfLog("Sample changeUiToPauseClear");
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.product_id = String.valueOf(articleId);
        trackerModel.location = getPosition();
        trackerModel.video_id = mUrl;
        trackerModel.page_id = PageIdHelper.getPageId(page);
        TrackerManager.getInstance().trackModelEvent("lxzz_10000008_Content_Click_vpmenu", trackerModel);
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
    }


    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // The bottom bar is kept invisible while the video prepares; startAfterPrepared makes it
        // visible again.
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow  点击后SeekBar出现");
        // true is posted even when the bottom bar is then hidden because the user has not touched
        // the controls.
        EventBus.getDefault().post(true, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        if (!controlTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.product_id = String.valueOf(articleId);
        trackerModel.location = getPosition();
        trackerModel.video_id = mUrl;
        TrackerManager.getInstance().trackModelEvent("lxzz_10000008_Content_Click_vpmenu", trackerModel);
        EventBus.getDefault().post(true, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Until the user interacts, buffering hides both the bottom bar and the start button, so
        // only the base buffering UI stays.
        if (!controlTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Back in the normal state, the next playback again starts with the bottom bar hidden.
        controlTouched = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starting a drag counts as touching the controls, so later playing and buffering states
        // keep the bottom bar.
        controlTouched = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Never let the seek end exactly at the start
        if (seekBar.getProgress() <= 0) {
            seekBar.setProgress(2);
        }
        super.onStopTrackingTouch(seekBar);
    }

    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
        LogUtil.log("播放器点击了按钮");
        if (onClickVideoListener != null) {
            // Evaluated after super has handled the click, so true means this click paused the
            // video and false means it resumed or started it.
            onClickVideoListener.onClickStartIcon(mCurrentState == CURRENT_STATE_PAUSE);
        }
    }

    /**
     * Applies fullscreen paddings (inOrOut true) or small-window paddings (false) to player v. The
     * vertical flag is read from this player, not from v.
     */
    public void updateControllerLayout(PreviewSampleCoverVideo v, boolean inOrOut) {

        updateTopLayout(v, inOrOut);

        updateBottomLayout(v, inOrOut);

    }

    private void updateBottomLayout(PreviewSampleCoverVideo v, boolean inOrOut) {

        RelativeLayout.LayoutParams ugParams = (RelativeLayout.LayoutParams) v.getLayoutBottom().getLayoutParams();

        int leftPadding = DensityUtils2.getDimensionPixelSize(R.dimen.dp_5);
        int leftPaddingH = DensityUtils2.getDimensionPixelSize(R.dimen.dp_41);
        int leftPaddingV = DensityUtils2.getDimensionPixelSize(R.dimen.dp_10);

        // Example: inOrOut true with a vertical video gives height full_video_bottom_height_v and
        // dp_10 side padding; a horizontal video gives full_video_bottom_height_h and dp_41;
        // inOrOut false gives small_video_bottom_height and dp_5.
        if (inOrOut) {

            if (isVerticalDataVideo()) {
                ugParams.height = DensityUtils2.getDimensionPixelSize(R.dimen.full_video_bottom_height_v);
                leftPadding = leftPaddingV;
            } else {
                ugParams.height = DensityUtils2.getDimensionPixelSize(R.dimen.full_video_bottom_height_h);
                leftPadding = leftPaddingH;
            }
        } else {
            ugParams.height = DensityUtils2.getDimensionPixelSize(R.dimen.small_video_bottom_height);
        }

        v.getLayoutBottom().setPadding(leftPadding, 0, leftPadding, 0);
        v.getLayoutBottom().setLayoutParams(ugParams);
    }

    private void updateTopLayout(PreviewSampleCoverVideo v, boolean inOrOut) {

        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) v.mTopContainer.getLayoutParams();

        // Side padding is 5 dp in the small window; in fullscreen it is 20 dp for vertical and 51
        // dp for horizontal video. The height is left unchanged.
        int leftPadding = DensityUtils2.dp2px(5);
        int leftPaddingH = DensityUtils2.dp2px(51);
        int leftPaddingV = DensityUtils2.dp2px(20);

        if (inOrOut) {
            if (isVerticalDataVideo()) {
                leftPadding = leftPaddingV;
            } else {
                leftPadding = leftPaddingH;
            }
        }
        v.mTopContainer.setPadding(leftPadding, 0, leftPadding, 0);
        // The params are reassigned unchanged, which makes the view request a new layout with the
        // new padding.
        v.mTopContainer.setLayoutParams(topParams);

    }

    public void loadCoverImage(String thumb, int roundCorner) {
        thumbUrl = thumb;
        thumbRoundCorner = roundCorner;
        // Glide gets the application context and placeholder 0, and the URL and radius are
        // remembered for later reloads.
        GlideImageLoader.getInstance().loadWithCornerRadius(getContext().getApplicationContext(), thumb, 0, thumbImage, roundCorner);
    }

    public PreviewSampleCoverVideo cloneVideo() {
        // Builds a new player with the same Context and copies this player's parameters into it
        // through the base cloneParams; restoreFrom copies in the other direction.
        PreviewSampleCoverVideo sampleCoverVideo = new PreviewSampleCoverVideo(getContext());
        cloneParams(this, sampleCoverVideo);
        return sampleCoverVideo;
    }


    public void restoreFrom(PreviewSampleCoverVideo gsyVideoPlayer) {
        cloneParams(gsyVideoPlayer, this);
    }

    public void showBottomContainer() {
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
    }

    @Override
    protected void showWifiDialog() {
        // When non-Wi-Fi playback is not allowed, nothing starts: only the overlay matching the
        // video's orientation is shown and the other is hidden.
        if (!NetPlayHelper.allowNonWifiPlay) {
            if (isVerticalDataVideo()) {
                ViewUtils.setViewVisibility(noNetBorderVertical, View.VISIBLE);
                ViewUtils.setViewVisibility(noNetBorderHorizontal, View.GONE);
            } else {
                ViewUtils.setViewVisibility(noNetBorderVertical, View.GONE);
                ViewUtils.setViewVisibility(noNetBorderHorizontal, View.VISIBLE);
            }
        } else {

            LogUtil.debug(PreviewSampleCoverVideo.class, "无网络点击视频" + " showWifiDialog ");
            // Here the flag is true, so the base Wi-Fi view is turned off.
            setShowWifiView(!NetPlayHelper.allowNonWifiPlay);
            // A paused video at position 0 starts over through startPlayLogic, a paused video with
            // progress resumes, and any other state starts fresh.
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
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // For render types other than TEXTURE, the cover is hidden once a surface exists. It is
        // hidden through setVisibility directly, because setViewShowState refuses to hide it.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                LogUtil.log("问答详情 onSurfaceAvailable");
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Runs on every surface update for all render types, but only changes the view while the
        // cover is still visible.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            LogUtil.log("问答详情 onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * These gesture popup hooks are left empty, so no brightness, volume or seek popup is shown.
     */
    @Override
    protected void showBrightnessDialog(float percent) {
    }

    @Override
    protected void dismissBrightnessDialog() {

    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    @Override
    protected void dismissVolumeDialog() {

    }

    @Override
    protected void showProgressDialog(float deltaX,
                                      String seekTime, int seekTimePosition,
                                      String totalTime, int totalTimeDuration) {
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);

        LogUtil.debug(PreviewSampleCoverVideo.class, "setStateAndUi state " + state);
        LogUtil.log("问答详情 state: " + state + " thumb: " + this.thumbUrl);
        // Returning to the normal state clears both no-network overlays.
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            ViewUtils.setViewVisibility(noNetBorderHorizontal, View.GONE);
            ViewUtils.setViewVisibility(noNetBorderVertical, View.GONE);
        }

        // The cover is reloaded on every state change once a thumbnail URL is known.
        if (thumbUrl != null) {
            loadCoverImage(thumbUrl, thumbRoundCorner);
        }
    }

    // The cover thumbnail may only be made visible through this path, never hidden
    @Override
    protected void setViewShowState(View view, int visibility) {
        // The surface callbacks bypass this check by calling setVisibility directly on the
        // thumbnail layout.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    public void on4GToWifi(boolean is4g) {
        LogUtil.log("on4GToWifi");
        int state = getCurrentState();
        LogUtil.log("播放器当前状态 " + " currentState " + state + "当前播放的条目 " + getPlayPosition());
        // The player resumes only when it is paused and is4g is true; both overlays are cleared in
        // every case.
        if (state == CURRENT_STATE_PAUSE) {
            if (is4g) {
                GSYVideoManager.onResume();
            }
        }

        ViewUtils.setViewVisibility(noNetBorderHorizontal, View.GONE);
        ViewUtils.setViewVisibility(noNetBorderVertical, View.GONE);
    }

    public void onWifiTo4G() {
        LogUtil.log("onWifiTo4G");
        // When non-Wi-Fi playback is not allowed, the shared manager is paused and the overlay for
        // the video's orientation is shown; otherwise nothing changes.
        if (!NetPlayHelper.allowNonWifiPlay) {
            GSYVideoManager.onPause();
            ViewUtils.setViewVisibility(isVerticalDataVideo() ? noNetBorderVertical : noNetBorderHorizontal, View.VISIBLE);
        }
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setVerticalDataVideo(boolean verticalDataVideo) {
        this.verticalDataVideo = verticalDataVideo;
    }

    public boolean isVerticalDataVideo() {
        return verticalDataVideo;
    }

    public LinearLayout getLayoutBottom() {
        return layoutBottom;
    }

    public void setLayoutBottom(LinearLayout v) {
        this.layoutBottom = v;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return this.page;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public void onQuitFullscreen() {
        super.onQuitFullscreen();
        // The payload is an empty string; subscribers to "EVENT_VIDEO_QUIT_FULLSCREEN" only get
        // the notice.
        EventBus.getDefault().post("", "EVENT_VIDEO_QUIT_FULLSCREEN");
    }


    @Subscriber(tag = "EVENT_VIDEO_HIDE_NET_STATE")
    public void hideNetState(String s) {
        ViewUtils.setViewVisibility(noNetBorderHorizontal, View.GONE);
        ViewUtils.setViewVisibility(noNetBorderVertical, View.GONE);
    }

    public void setAsLastListener() {

        // Registers this player as the manager's last listener, as the detail button does.
        getGSYVideoManager().setLastListener(this);
    }


    public void setMuteModeView(boolean mute) {
        if (mute) {
            soundBtn.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_jingyin));
        } else {
            soundBtn.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_shengyin));
        }
    }

    public void showDownloadDialog() {
        // Creates a new dialog on every call and stores it in downloadDialog for
        // VideoDownloadHelper.
        downloadDialog = new LoadingDialog(getContext(), R.style.MyDialogStyleTheme);
        downloadDialog.show();
    }

    public void setCompleteState() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);

    }

    /** Shows the player's error state (the page holding it went out of sight). */
    public void showErrorState() {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void restorePlayer() {
        // The texture view is re-added first, then the manager's callbacks are pointed back at
        // this player, and only then does the base checkoutState run.
        addTextureView();
        getGSYVideoManager().setListener(this);
        checkoutState();
    }

    private void continuePlay() {
        // With no network, only a toast is shown: the overlays and the shared flag stay as they
        // are.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtils.showShort(BaseApplication.getInstance().getResources().getString(R.string.base_net_error_tip));
            return;
        }

        int state = getCurrentState();
        LogUtil.debug(PreviewSampleCoverVideo.class, "播放器当前状态  currentState " + state);

        ViewUtils.setViewVisibility(noNetBorderHorizontal, View.GONE);
        ViewUtils.setViewVisibility(noNetBorderVertical, View.GONE);
        // From here on, showWifiDialog and onWifiTo4G no longer block playback, for every player
        // that reads this static flag.
        NetPlayHelper.allowNonWifiPlay = true;
        // State 0 starts playback from the beginning with the Wi-Fi view off; any other state
        // resumes the shared manager.
        if (state == 0) {
            setShowWifiView(false);
            startPlayLogic();
        } else {
            GSYVideoManager.onResume();
        }

    }

    public void showDetailBtn() {
        ViewUtils.setViewVisibility(detailBtn, View.VISIBLE);
    }

    private void hideNoNetView() {
        ViewUtils.setViewVisibility(noNetBorderHorizontal, View.GONE);
        ViewUtils.setViewVisibility(noNetBorderVertical, View.GONE);
    }

    public void clearOnClickVideoListener() {
        onClickVideoListener = null;
    }

    public void updateVideoUrl(String url) {
    }


    @Override
    public void startPlayLogic() {
        setDismissControlTime(dismissControlTime);
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        // Tracking is sent only when a page is set. Example: page 0 sends the "_10000001_" ID and
        // page 1 the "_10000003_" ID; any other page sends an empty event ID.
        if (page != -1) {
            TrackerModel trackerModel = new TrackerModel();
            trackerModel.product_id = String.valueOf(articleId);
            trackerModel.location = getPosition();
            String sid = "";
            switch (page) {
                case 0:
                    sid = "lxzz_10000001_FeedStream_AutoPlay_video";
                    break;
                case 1:
                    sid = "lxzz_10000003_FeedStream_AutoPlay_video";
                    break;
            }
            TrackerManager.getInstance().trackModelEvent(sid, trackerModel);
        }


        // super.startPlayLogic runs last, after the dismiss time, the hide event and tracking.
        super.startPlayLogic();
    }


    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        Debuger.printfLog("Sample startAfterPrepared mPauseBeforePrepared " + mPauseBeforePrepared);
        // The bottom bar is made visible and the base bottom progress bar hidden, while the
        // listener is asked to show its own progress.
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);

        if (onClickVideoListener != null) {
            onClickVideoListener.onShowBottomProgress(true);
        }

    }

    @Override
    protected void clickShare() {
        // The share action is redirected to downloading the video.
        clickDownLoadVideo();
    }

    @Override
    public void clickDownLoadVideo() {
        super.clickDownLoadVideo();
        // super runs before the network check, so the base behavior happens even when offline; the
        // storage permission is requested only with a network.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtils.showShort(getResources().getString(R.string.base_net_error_tip));
            return;
        }

        M01PermissionHelper permissionHelper = new M01PermissionHelper(getContext());
        permissionHelper.checkStorage(new M01PermissionHelper.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                // On a grant, a new dialog is shown and mOriginUrl is downloaded with it.
                showDownloadDialog();
                new VideoDownloadHelper(downloadDialog).download(mOriginUrl);
            }

            @Override
            public void onPermissionDenied() {
                if (downloadDialog != null) {
                    downloadDialog = null;
                }
            }
        });
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast assumes the base returns an instance of this class for the fullscreen copy.
        PreviewSampleCoverVideo sampleCoverVideo = (PreviewSampleCoverVideo) super.startWindowFullscreen(context, actionBar, statusBar);

        if (thumbUrl != null) {
            sampleCoverVideo.loadCoverImage(thumbUrl, thumbRoundCorner);

        }

        // The copy gets the orientation flag so that its own overlays and later layout calls
        // choose the same orientation.
        sampleCoverVideo.setVerticalDataVideo(isVerticalDataVideo());
        updateControllerLayout(sampleCoverVideo, true);
        setDownloadViewState(sampleCoverVideo);

        return sampleCoverVideo;
    }


    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        final PreviewSampleCoverVideo sampleCoverVideo = (PreviewSampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);

        // On the small-window copy, the start button is hidden and its reference is cleared.
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;

        return sampleCoverVideo;
    }

    private void setDownloadViewState(GSYBaseVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer == null) {
            return;
        }


        ImageView downLoadView = gsyVideoPlayer.getDownLoadView();
        if (downLoadView != null) {
            // Visibility depends on this player's mOriginUrl, not the target's: the icon is shown
            // with a non-empty URL and removed otherwise.
            if (StringUtils.isNotEmpty(mOriginUrl)) {
                ViewUtils.setViewVisibility(downLoadView, View.VISIBLE);
                downLoadView.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_xiazai));
            } else {
                ViewUtils.setViewVisibility(downLoadView, View.GONE);
            }
        }

    }

    public void setFullScreenShowType() {
        // The show type is set through GSYVideoType's static setter, then reapplied to this
        // player's texture view, which requests a new layout if it exists.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        changeTextureViewShowType();
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }
}

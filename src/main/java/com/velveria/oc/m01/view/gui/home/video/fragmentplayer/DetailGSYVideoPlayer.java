/*
 * Extends the GSY StandardGSYVideoPlayer into a detail-page player with a vertical layout and a
 * horizontal layout, an end-of-video screen and a panel that holds playback on mobile data. A few
 * flags hold the shared state: horizontal, ended, seeking, widgetsHidden, wifiDialogPending and
 * canPlay. init looks up the views and wires the click handlers, and updateFullscreenLayout
 * re-lays the controls for each orientation. onAutoCompletion raises the end screen, and the
 * replay, start and continue clicks lead back to startPlayLogic, clickStartIcon or the manager's
 * resume. Most methods first call PatchProxy.proxy and return at once when it reports isSupported.
 * init registers the view with EventBus and release unregisters it, so release must be the last
 * call.
 */
package com.velveria.oc.m01.view.gui.home.video.fragmentplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.sharing.helper.VideoDownloadHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.home.video.helper.ElapsedTimer;
import com.velveria.oc.m01.view.widget.CustomDialog;
import com.velveria.oc.m01.view.widget.Mongolian;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.helper.VideoHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class DetailGSYVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the calling method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int VIDEO_RESULT_CODE = 93;
    private LinearLayout shareLayout;
    private LinearLayout monButtonLayout;
    private Mongolian mongolianView;
    private View bottomLayer;
    private View topLayer;
    private ImageView fullPlayButton;
    private RelativeLayout noNetHorizontalLayout;
    private RelativeLayout noNetVerticalLayout;
    /**
     * Null until setVideoInfo receives a non-null value; the title, the horizontal thumb width and
     * the tracking calls read it.
     */
    private ProductDetailRes videoInfo;
    private LinearLayout replyLayout;
    /**
     * Chooses between the two layouts; updateFullscreenLayout sets it and re-lays the views, while
     * setHorizontal only sets the flag.
     */
    private boolean horizontal = false;
    /**
     * Cached from getDuration in onPrepared, and filled again in onSeekFinished while it is still
     * zero or negative.
     */
    private int videoDuration;
    /**
     * True from onStartTrackingTouch until onSeekFinished; while it is set, hideAllWidget and
     * setProgressAndTime return early so a drag is not overwritten.
     */
    private boolean seeking = false;
    private boolean widgetsHidden = false;
    /**
     * Set by onAutoCompletion; cleared by restartPlayback, onCompletion, onSeekFinished and
     * clickStartIcon when the end buttons are showing.
     */
    private boolean ended = false;
    /**
     * True while the mobile-data panel is pending; hideWifiPrompt, hideNoNetPanels and
     * resumePlayback clear it.
     */
    private boolean wifiDialogPending = false;
    /**
     * Set to false only by showWifiDialog; while it is false, the progress bar's touch listener
     * from setVideoInfo consumes touches so the bar cannot be dragged.
     */
    private boolean canPlay = true;
    private VideoStateListener videoStateListener;
    /**
     * Stays null until setDoubleClickListener gets a listener; dispatchTouchEvent feeds it every
     * event.
     */
    private GestureDetector doubleTapDetector;
    /**
     * Public so VideoDownloadHelper can work with it; each showLoadingDialog call replaces it with
     * a new dialog.
     */
    public CustomDialog loadingDialog;

    public DetailGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public DetailGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailGSYVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that init and getCollectView look up, or those lookups
        // return null.
        return R.layout.video_detail_player;
    }

    @Override
    public boolean isAutoFullWithSize() { return true; }

    @Override
    public void onClickUiToggle() {
        // The guard is the same in each overridden method: a supported proxy result ends the call
        // before any UI change.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // While the end buttons are showing, taps on the surface do nothing, so the end screen
        // cannot be toggled away.
        if (ended && monButtonLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        // Offline and not playing, a tap only shows a toast; in horizontal mode it also brings
        // back hidden controls so the user can still reach them, but it starts nothing.
        if (!NetworkUtils2.isNetworkAvailable(getContext()) && mCurrentState != CURRENT_STATE_PLAYING) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getString(R.string.please_check_net_word));
            if (widgetsHidden && horizontal) {
                widgetsHidden = false;
                setViewShowState(mTopContainer, VISIBLE);
                setViewShowState(mBottomContainer, VISIBLE);
            }
            return;
        }

        // Any tap that gets past the checks above also dismisses a pending mobile-data panel,
        // without resuming playback.
        if (wifiDialogPending) {
            hideWifiPrompt();
        }

        // In horizontal mode a tap toggles the top and bottom containers; in vertical mode, which
        // has no bottom controls, a tap plays or pauses instead.
        if (horizontal) {
            if (widgetsHidden) {
                widgetsHidden = false;
                setViewShowState(mTopContainer, VISIBLE);
                setViewShowState(mBottomContainer, VISIBLE);
            } else {
                widgetsHidden = true;
                setViewShowState(mTopContainer, GONE);
                setViewShowState(mBottomContainer, GONE);
            }
        } else {
            clickStartIcon();
        }
        AppLogger.debugFormat("视频详情  State : " + mCurrentState);
    }

    @Override
    public void clickStartIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The toast only warns: the call still falls through to the library's start logic below.
        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getString(R.string.please_check_net_word));
        }
        // Starting from the end screen clears ended and hides the end buttons before the library
        // runs, so the old end layout does not stay over the video.
        if (ended && monButtonLayout.getVisibility() == View.VISIBLE) {
            ended = false;
            setViewShowState(monButtonLayout, GONE);
            setViewShowState(mongolianView, GONE);
        }
        // Re-enables the progress bar touches that showWifiDialog blocked.
        canPlay = true;
        // If the library start throws, restartPlayback resets the UI and calls startPlayLogic
        // instead, and it returns early when there is no network.
        try {
            super.clickStartIcon();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.debugFormat("视频异常 clickStartIcon: " + e.toString());
            restartPlayback();
        }
    }

    @Override
    public void clickDownLoadVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The library handler runs before the network check, so it runs even when the download
        // stops for lack of network.
        super.clickDownLoadVideo();
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
            return;
        }
        // The download starts only after storage permission is granted: the loading dialog is
        // shown first and is then handed to VideoDownloadHelper together with mOriginUrl.
        new M01PermissionHelper(getContext()).checkStorage(new M01PermissionHelper.PermissionCallbacks() {

            @Override
            public void onPermissionsGranted() {
                //下载时显示加载中dialog
                showLoadingDialog();
                VideoDownloadHelper videoDownloadHelper = new VideoDownloadHelper(loadingDialog);
                videoDownloadHelper.saveOrDownload(mOriginUrl);
            }

            @Override
            public void onPermissionDenied() {
                // On denial the field is cleared; no dialog was created on this path.
                if (loadingDialog != null) {
                    loadingDialog = null;
                }
            }
        });
    }

    public void showLoadingDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009142, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call creates and shows a new dialog; an earlier dialog is no longer held by this
        // field.
        loadingDialog = new CustomDialog(getContext(), R.style.MyDialogStyleTheme);
        loadingDialog.show();
    }

    @Override
    public void onAutoCompletion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009120, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        onVideoPause();
        resetPlayerUi();
        cancelProgressTimer();
        setViewShowState(mStartButton, GONE);
        ended = true;
    }

    @Override
    public void onBrightnessSlide(float percent) {
        if (PatchProxy.proxy(new Object[]{new Float(percent)}, this, changeQuickRedirect, false, 5009123,
                new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A window value of zero or below (a negative value means the system default) starts from
        // 0.5; a value between 0 and 0.01 starts from 0.01.
        float brightnessData = ((Activity) mContext).getWindow().getAttributes().screenBrightness;
        mBrightnessData = brightnessData;
        if (brightnessData <= 0.00f) {
            mBrightnessData = 0.50f;
        } else if (brightnessData < 0.01f) {
            mBrightnessData = 0.01f;
        }
        WindowManager.LayoutParams lpa = ((Activity) mContext).getWindow().getAttributes();
        // Worked example: a default window value of -1 gives the base 0.5, and a slide of 0.2
        // gives 0.7; a base of 0.9 plus 0.3 gives 1.2, clamped to 1.0; a base of 0.05 minus 0.1
        // gives -0.05, raised to 0.01.
        lpa.screenBrightness = mBrightnessData + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        // The dialog shows the clamped value, which is then written back to the window attributes.
        showBrightnessDialog(lpa.screenBrightness);
        ((Activity) mContext).getWindow().setAttributes(lpa);
    }

    @Override
    public void onCompletion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ended = false;
        setViewShowState(monButtonLayout, GONE);
        setViewShowState(mongolianView, GONE);
        EventBus.getDefault().post("", "video_on_completion");
        super.onCompletion();
    }

    @Override
    public void onPrepared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009121, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The duration is read after super.onPrepared, once the library has handled the prepare.
        super.onPrepared();
        videoDuration = getDuration();
    }

    @Override
    public void changeUiToClearPauseToPrepare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any exception from the library's UI change is caught and only printed, so the state
        // change does not crash the view.
        try {
            super.changeUiToClearPauseToPrepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeUiToNormal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.changeUiToNormal();
    }

    @Override
    public void updateStartImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009150, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.updateStartImage();
        // fullPlayButton is null until init has found it, so calls that arrive earlier update only
        // the library's own icon.
        if (fullPlayButton == null) return;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            fullPlayButton.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_zanting));
        } else if (mCurrentState == CURRENT_STATE_ERROR){
            fullPlayButton.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_bofang));
        } else {
            fullPlayButton.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_bofang));
        }
    }

    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5009112,
                new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.init must run first, so the views of getLayoutId exist for the findViewById calls
        // below.
        super.init(context);
        // Paired with the unregister in release.
        EventBus.getDefault().register(this);
        monButtonLayout = findViewById(R.id.ll_mon_btn);
        replyLayout = findViewById(R.id.ll_video_reply);
        shareLayout = findViewById(R.id.ll_video_share);
        mongolianView = findViewById(R.id.player_mong_video);
        bottomLayer = findViewById(R.id.fl_layer_bottom);
        topLayer = findViewById(R.id.fl_layer_top);
        fullPlayButton = findViewById(R.id.iv_full_play);
        noNetHorizontalLayout = findViewById(R.id.rl_no_net_border_h_video);
        noNetVerticalLayout = findViewById(R.id.rl_no_net_border_v_video);
        TextView pauseButtonHorizontal = findViewById(R.id.tv_pause_h_play);
        TextView continueButtonHorizontal = findViewById(R.id.tv_continue_h_play);
        TextView pauseButtonVertical = findViewById(R.id.tv_pause_v_play);
        TextView continueButtonVertical = findViewById(R.id.tv_continue_v_play);

        mProgressBar.setProgress(0);

        // Applies the layout for the current value of horizontal, which is false on a new
        // instance, so a new player starts in the vertical layout.
        updateFullscreenLayout(horizontal);

        pauseButtonHorizontal.setOnClickListener(this::onHorizontalPauseClick);
        continueButtonHorizontal.setOnClickListener(this::onHorizontalContinueClick);
        // The listener only reports the click for tracking; setting it makes the view clickable,
        // so it takes the taps that land on it.
        mongolianView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            }
        });
        pauseButtonVertical.setOnClickListener(this::onVerticalPauseClick);
        continueButtonVertical.setOnClickListener(this::onVerticalContinueClick);
        // Both views go to onPlayControlClick, which chooses its action by view id.
        replyLayout.setOnClickListener(this::onPlayControlClick);
        fullPlayButton.setOnClickListener(this::onPlayControlClick);
    }

    /**
     * 不触发双击事件
     */
    @Override
    public void touchDoubleUp() {
        return;
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (PatchProxy.proxy(new Object[]{new Float(absDeltaX), new Float(absDeltaY)}, this, changeQuickRedirect, false,
                5009118, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 5009113, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 5009114,
                new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }
        seeking = true;
        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getString(R.string.please_check_net_word));
            return;
        }
        if (mProgressBar != null) {
            mProgressBar.setThumb(ContextCompat.getDrawable(getContext(), com.shuyu.gsyvideoplayer.R.drawable.shape_thumb));
        }
        // A drag hides the end buttons right away, since the seek will start playback again in
        // onSeekFinished.
        setViewShowState(monButtonLayout, GONE);
        setViewShowState(mongolianView, GONE);
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 5009115,
                new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }
        // The library handles the release of the drag first; onSeekFinished then restores this
        // view's state.
        super.onStopTrackingTouch(seekBar);
        onSeekFinished(seekBar);
    }

    /**
     * Called after every drag ends. It clears seeking, hides a pending panel when the network is
     * back and hides the end buttons, then restarts playback when needed.
     */
    public void onSeekFinished(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 5009144,
                new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }
        seeking = false;
        if (NetworkUtils2.isNetworkAvailable(getContext()) && wifiDialogPending) {
            hideWifiPrompt();
        }
        setViewShowState(monButtonLayout, GONE);
        setViewShowState(mongolianView, GONE);
        if (videoDuration <= 0) {
            videoDuration = getDuration();
        }
        AppLogger.debugFormat("视频详情 onStopTrackingTouch seek:  " + seekBar.getProgress());
        // After the end or from the idle state, a seek also starts playback and sets the pause
        // icon.
        if (ended || mCurrentState == CURRENT_STATE_NORMAL) {
            clickStartIcon();  //并且开始播放
            ended = false;
            fullPlayButton.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_zanting));
        }
        // Covers a seek made while paused or after an error: clickStartIcon toggles the library
        // back into playback.
        if (!isActiveState()) {
            clickStartIcon();
        }
    }

    /**
     * True for any state at or above NORMAL except NORMAL, AUTO_COMPLETE, ERROR and PAUSE, so
     * preparing, playing and buffering count as active and a state below NORMAL does not.
     */
    public boolean isActiveState() {
        return mCurrentState >= CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE
                && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_PAUSE;
    }

    @Override
    public void hideAllWidget() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009130, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // During a drag nothing is hidden and the listener is not told, so the controls stay under
        // the user's finger.
        if (seeking) return;
        if (videoStateListener != null) {
            videoStateListener.onWidgetsHidden();
        }
        // The flag is set in both orientations, but the containers are hidden only in horizontal
        // mode and only before the end, so the end-screen controls stay visible.
        widgetsHidden = true;
        if (horizontal) {
                if (!ended) {
                    setViewShowState(mTopContainer, INVISIBLE);
                    setViewShowState(mBottomContainer, INVISIBLE);
                }
        }
        AppLogger.debugFormat("视频详情页 hideAllWidget ");
    }

    @Override
    public void onVideoResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009131, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the network is back, a pending panel is dismissed before the library resumes.
        if (NetworkUtils2.isNetworkAvailable(getContext()) && wifiDialogPending) {
            hideWifiPrompt();
        }
        super.onVideoResume();
    }

    @Override
    public void onVideoReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onVideoReset();
    }

    /**
     * Zero until onPrepared, a seek or setVideoDuration has filled it.
     */
    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The library releases first; after that this view hides the progress bar, stops its
        // timer, drops mContext and leaves EventBus. Methods that read mContext, such as
        // onBrightnessSlide, need it to be non-null.
        super.release();
        AppLogger.debugFormat("视频详情页 release ");
        setViewShowState(mProgressBar, GONE);
        cancelProgressTimer();
        this.mContext = null;
        EventBus.getDefault().unregister(this);
    }

    // Shows or hides the end-of-video buttons depending on whether playback has ended
    private void refreshEndLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009152, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // In horizontal mode the end buttons are left as they are.
        if (horizontal) {
            return;
        }
        if (ended) {
            setViewShowState(monButtonLayout, VISIBLE);
            setViewShowState(mongolianView, VISIBLE);
        } else {
            setViewShowState(monButtonLayout, GONE);
            setViewShowState(mongolianView, GONE);
        }
    }

    /**
     * Builds the end screen: play icon, end buttons and overlay visible, widgets hidden, and a
     * click tracked when videoInfo is set.
     */
    private void resetPlayerUi() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fullPlayButton.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_bofang));
        monButtonLayout.setVisibility(VISIBLE);
        hideAllWidget();
        if (videoInfo != null) RecommendTracker2.trackProductDetailClick(videoInfo);
        setViewShowState(mongolianView, VISIBLE);
        // Horizontal mode shows its containers again after hideAllWidget has hidden them, so the
        // controls stay on the end screen.
        if (horizontal) {
            setViewShowState(mTopContainer, VISIBLE);
            setViewShowState(mBottomContainer, VISIBLE);
        }
    }

    @Override
    public void onVideoResume(boolean seek) {
        if (PatchProxy.proxy(new Object[]{new Byte(seek ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                5009136, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onVideoResume(seek);
        // After the library resumes, the full-play button shows the pause icon.
        setFullButtonPause(true);
    }

    private void reportPlayTime(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 5009135,
                new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Values of zero or below are dropped, so only a positive elapsed time is reported.
        if (time <= 0) return;
        String managerMode;
        // Labels the report by the class of the active play manager; a manager that is neither
        // Exo2 nor Ijk gets the fallback label.
        if (PlayerFactory.getPlayManager() instanceof Exo2PlayerManager) {
            managerMode = "Exo2PlayerManager";
        } else if (PlayerFactory.getPlayManager() instanceof IjkPlayerManager) {
            managerMode = "IjkPlayerManager";
        } else {
            managerMode = "未知";
        }
        RecommendTracker2.trackVideoLoad(mUrl, managerMode, time);
    }

    @SuppressLint("SetTextI18n")
    public void updateFullscreenLayout(boolean northLandFlag) {
        if (PatchProxy.proxy(new Object[]{new Byte(northLandFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                5009145, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        horizontal = northLandFlag;
        // The mobile-data panel is swapped to the matching orientation only while it is pending;
        // otherwise both panels stay as they are.
        if (wifiDialogPending) {
            if (!northLandFlag) {
                ViewUtils.setViewVisibility(noNetVerticalLayout, View.VISIBLE);
                ViewUtils.setViewVisibility(noNetHorizontalLayout, View.GONE);
            } else {
                ViewUtils.setViewVisibility(noNetVerticalLayout, View.GONE);
                ViewUtils.setViewVisibility(noNetHorizontalLayout, View.VISIBLE);
            }
        }
        // At position zero, the bar and the clock are reset to the start.
        if (getCurrentPositionWhenPlaying() == 0) {
            mProgressBar.setProgress(0);
            mCurrentTimeTextView.setText("00:00");
        }
        if (northLandFlag) {
            mProgressBar.setThumb(ContextCompat.getDrawable(getContext(), com.shuyu.gsyvideoplayer.R.drawable.shape_thumb));
        }
        // The bottom controls, progress, time labels and fullscreen button are shown only in
        // horizontal mode; in vertical mode they are GONE.
        int i = northLandFlag ? VISIBLE : GONE;
        setViewShowState(mBottomContainer, i);
        setViewShowState(mProgressBar, i);
        setViewShowState(fullPlayButton, i);
        setViewShowState(mCurrentTimeTextView, i);
        setViewShowState(mTotalTimeTextView, i);
        setViewShowState(mFullscreenButton, i);
        View thumbImage = getThumbImageView();
        if (thumbImage != null) {
            // Without videoInfo the horizontal thumb width falls back to wrap-content.
            int calcVideoWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
            if (northLandFlag) {
                if (videoInfo != null) {
                    // With videoInfo set, the horizontal thumb width comes from its video pixel
                    // value; videoInfo set later takes effect only on the next call of this
                    // method.
                    calcVideoWidth = RecommendHelper.calcVideoWidth(getContext(), videoInfo.getVideoPixel());
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumbImage.getLayoutParams();
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.width = calcVideoWidth;
                // The thumb stays centred in both orientations.
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                thumbImage.setLayoutParams(params);
            } else {
                // Vertical thumb: full width and wrap-content height.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumbImage.getLayoutParams();
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                thumbImage.setLayoutParams(params);
            }
        }
        // Horizontal: title visible, top layer invisible and bottom layer 110 dp; the return skips
        // the vertical settings below.
        if (northLandFlag) {
            setViewShowState(mTitleTextView, View.VISIBLE);
            setViewShowState(topLayer, View.INVISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLayer.getLayoutParams();
            params.height = DeviceUtils2.dpToPx(110.0F);
            bottomLayer.setLayoutParams(params);
            return;
        }
        // Vertical: top container and top layer visible, title invisible and bottom layer 220 dp.
        setViewShowState(mTopContainer, View.VISIBLE);
        setViewShowState(mTitleTextView, View.INVISIBLE);
        setViewShowState(topLayer, View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLayer.getLayoutParams();
        params.height = DeviceUtils2.dpToPx(220.0F);
        bottomLayer.setLayoutParams(params);
    }

    public void onPlayControlClick(View view) {
        // The click is tracked before the guard, so it is reported even when the guard skips the
        // body.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009148, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_video_reply: {
                // Replay always restarts from the beginning; restartPlayback does its own network
                // check.
                restartPlayback();
                break;
            }
            case R.id.iv_full_play: {
                // Offline, the full-play button only shows a toast and leaves the panel and the
                // state untouched.
                if (!NetworkUtils2.isNetworkAvailable(getContext())) {
                    ToastUtils.showShortCentered(M01Application.getInstance3().getString(R.string.please_check_net_word));
                    return;
                }
                if (wifiDialogPending) {
                    hideWifiPrompt();
                }

                //结束了需要重播
                if (ended) {
                    restartPlayback();
                } else {
                    clickStartIcon();
                }
                break;
            }
        }
    }

    public void onPlaceholder() {

    }

    @SuppressLint("SetTextI18n")
    private void restartPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009149, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Offline, the method returns before it changes ended or any view, so the end screen
        // stays.
        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getString(R.string.please_check_net_word));
            return;
        }
        // Progress, clock, icon and end layout are reset before startPlayLogic, so the old end
        // state does not flash while the video starts again.
        ended = false;
        mProgressBar.setProgress(0);
        mCurrentTimeTextView.setText("00:00");
        fullPlayButton.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_zanting));
        setViewShowState(monButtonLayout, GONE);
        setViewShowState(mongolianView, GONE);
        // startPlayLogic starts the video from the beginning after the UI reset above.
        startPlayLogic();
    }

    private void onVerticalPauseClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5009157, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Pausing on the panel only hides it and clears wifiDialogPending; canPlay stays false, so
        // the progress bar stays blocked.
        hideNoNetPanels();
    }

    private void onHorizontalPauseClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5009159, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        hideNoNetPanels();
    }

    private void onVerticalContinueClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                5009156, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Continue hands over to resumePlayback, which handles the network check and the start.
        resumePlayback();
        fullPlayButton.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_zanting));
    }

    private void onHorizontalContinueClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                5009158, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        resumePlayback();
        fullPlayButton.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_zanting));
    }

    /**
     * Both this and performStartClick do exactly what clickStartIcon does.
     */
    public void onPlayClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clickStartIcon();
    }

    public void performStartClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009139, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clickStartIcon();
    }

    /**
     * set video info
     */
    public void setVideoInfo(ProductDetailRes videoInfo) {
        if (PatchProxy.proxy(new Object[]{videoInfo}, this, changeQuickRedirect, false, 5009143,
                new Class[]{ProductDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null argument is ignored and keeps the previous info.
        if (videoInfo == null) return;
        this.videoInfo = videoInfo;
        mTitleTextView.setText(EmojiSpanHelper.createContentSpannable(videoInfo.getTitle()));
        // The listener returns true, which consumes the touch, while canPlay is false, so the bar
        // cannot be dragged during the mobile-data prompt.
        mProgressBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !checkCanPlay(DetailGSYVideoPlayer.this); // 禁用滑动进度条功能
            }
        });
        // Like updateFullscreenLayout, the title is visible only in horizontal mode.
        if (horizontal)
            ViewUtils.setViewVisibility(mTitleTextView, View.VISIBLE);
        else
            ViewUtils.setViewVisibility(mTitleTextView, View.INVISIBLE);
    }

    @Override
    public void startProgressTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.startProgressTimer();
        // After the library starts its timer, the value ElapsedTimer.takeElapsedMillis returns is
        // handed to reportPlayTime, which drops values of zero or below.
        reportPlayTime(ElapsedTimer.takeElapsedMillis());
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public void setFullButtonPause(boolean play) {
        if (PatchProxy.proxy(new Object[]{new Byte(play ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                5009151, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true shows the pause icon, which is used while playing; false shows the play icon.
        if (play)
            fullPlayButton.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_zanting));
        else
            fullPlayButton.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_bofang));
    }

    public void setHorizontal(boolean horizontal) {
        // Sets only the flag; no view is re-laid as in updateFullscreenLayout.
        this.horizontal = horizontal;
    }

    public void setEnd(boolean e) {
        // Sets only the flag; the end buttons keep their current visibility.
        ended = e;
    }

    public boolean isEnded() {
        return ended;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public boolean isCanPlay() {
        return this.canPlay;
    }

    /**
     * Static accessor used by the progress bar touch listener of setVideoInfo.
     */
    static boolean checkCanPlay(DetailGSYVideoPlayer view) {
        return view.canPlay;
    }

    @Override
    public void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress), new Integer(secProgress), new Integer(currentTime), new Integer(totalTime)}, this, changeQuickRedirect, false, 5009128, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // While seeking, the whole update is skipped, super included, so neither the thumb nor the
        // time text jumps during a drag.
        if (mProgressBar != null) {
            if (seeking) return;
            mProgressBar.setProgress(progress);
        }
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
    }

    @Override
    public void resolveUIState(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 5009122,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // After the library applies a state, vertical mode always shows the top container and
        // hides the bottom one, which matches the vertical layout of updateFullscreenLayout.
        super.resolveUIState(state);
        if (!horizontal) {
            setViewShowState(mTopContainer, View.VISIBLE);
            setViewShowState(mBottomContainer, View.GONE);
        }
    }

    @Override
    public Drawable getShrinkDrawable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009147,
                new Class[0], Drawable.class);
        // When the proxy handles the call, its result is returned as the drawable.
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        return IconFontUtils.getIconDrawable(mContext, R.string.icon_28_shouqi);
    }

    @Override
    public Drawable getEnlargeDrawable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009146,
                new Class[0], Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        return IconFontUtils.getIconDrawable(mContext, R.string.icon_28_shouqi);
    }

    public LinearLayout getEndShareView() {
        // The share layout in the end-screen buttons, given out so callers can attach their own
        // handlers.
        return this.shareLayout;
    }

    @Override
    public void showWifiDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // VideoHelper.wifiHintShown is static, so once resumePlayback sets it, later calls skip
        // the panel and play straight away.
        if (!VideoHelper.wifiHintShown) {
            // First time: playback is held, the progress bar is blocked, the play icon is shown
            // and the panel for the current orientation appears; nothing starts.
            wifiDialogPending = true;
            canPlay = false;
            fullPlayButton.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_bofang));
            if (!horizontal) {
                ViewUtils.setViewVisibility(noNetVerticalLayout, View.VISIBLE);
                ViewUtils.setViewVisibility(noNetHorizontalLayout, View.GONE);
            } else {
                ViewUtils.setViewVisibility(noNetVerticalLayout, View.GONE);
                ViewUtils.setViewVisibility(noNetHorizontalLayout, View.VISIBLE);
            }
        } else {
            // When the hint has already been accepted, the library's own wifi view is hidden.
            setShowWifiView(false);
            if (getCurrentState() == CURRENT_STATE_PAUSE) {
                // A paused player resumes where it stopped, or starts anew when its position is
                // zero; any other state calls startPlayLogic.
                mCurrentPosition = getGSYVideoManager().getCurrentPosition();
                if ((mCurrentState == CURRENT_STATE_PAUSE)) {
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

    public void setShowWifiDialog(boolean showWifiDialog) {
        wifiDialogPending = showWifiDialog;
    }

    public boolean isShowWifiDialog() {
        return wifiDialogPending;
    }

    /**
     * Shows the view, then slides it up from one own height below into place over 500 ms; the
     * listener does nothing.
     */
    private void showViewWithAnimation(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect,
                false, 5009155, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0f);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    public void on4GToWifi(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 5009141, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugForClass(SampleCoverVideo.class, "on4GToWifi");
        int currentState = getCurrentState();
        int playPosition = getPlayPosition();
        AppLogger.debugForClass(SampleCoverVideo.class, "播放器当前状态  currentState " + currentState + "当前播放的条目 " + playPosition);
        // Only a paused player is resumed, and only when isVisible is true, through the shared
        // GSYVideoManager.
        if (currentState == CURRENT_STATE_PAUSE) {
            if (isVisible)
                GSYVideoManager.onResume();
        }
        // Only the horizontal panel is hidden; wifiDialogPending and the vertical panel are left
        // unchanged.
        ViewUtils.setViewVisibility(noNetHorizontalLayout, View.GONE);
    }

    public void onWifiTo4G() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugForClass(SampleCoverVideo.class, "onWifiTo4G");
        // Until the hint has been accepted, switching to mobile data pauses the shared manager and
        // shows the horizontal panel; wifiDialogPending and canPlay stay as they are.
        if (!VideoHelper.wifiHintShown) {
            GSYVideoManager.onPause();
            ViewUtils.setViewVisibility(noNetHorizontalLayout, View.VISIBLE);
        }
    }

    private void resumePlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009137, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Offline, only a toast is shown and the panel stays up.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            ToastUtils.showShortCentered(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            return;
        }
        wifiDialogPending = false;
        canPlay = true;
        int currentState = getCurrentState();
        AppLogger.debugForClass(SampleCoverVideo.class, "播放器当前状态  currentState " + currentState);

        ViewUtils.setViewVisibility(noNetHorizontalLayout, View.GONE);
        ViewUtils.setViewVisibility(noNetVerticalLayout, View.GONE);
        // Marks the hint as accepted for every player, since the field is static.
        VideoHelper.wifiHintShown = true;
        // A player that never started calls startPlayLogic; any other state resumes the shared
        // GSYVideoManager.
        if (currentState == CURRENT_STATE_NORMAL) {
            setShowWifiView(false);
            startPlayLogic();
        } else {
            GSYVideoManager.onResume();
        }
    }

    private void hideNoNetPanels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009138, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike resumePlayback, canPlay is not restored here.
        wifiDialogPending = false;
        ViewUtils.setViewVisibility(noNetHorizontalLayout, View.GONE);
        ViewUtils.setViewVisibility(noNetVerticalLayout, View.GONE);
    }

    private void hideWifiPrompt() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Has the same effect as hideNoNetPanels: the flag is cleared and both panels are hidden.
        wifiDialogPending = false;
        ViewUtils.setViewVisibility(noNetVerticalLayout, View.GONE);
        ViewUtils.setViewVisibility(noNetHorizontalLayout, View.GONE);
    }

    public void setVideoStateListener(VideoStateListener listener) {
        // Holds one listener; a new one replaces the old and null stops the callbacks, which come
        // from hideAllWidget.
        this.videoStateListener = listener;
    }

    /** The collect button of the player's controls (its icon shows the detail's collect state). */
    public ImageView getCollectView() {
        // Looked up on every call rather than kept from init; null if the layout has no such id.
        return findViewById(R.id.iv_collect);
    }

    /**
     * A double tap on the player reports where it landed (the play/pause toggle of the library's
     * double tap stays off, see touchDoubleUp).
     */
    public void setDoubleClickListener(DoubleClickListener listener) {
        // A null listener removes the detector, so double taps are no longer reported.
        if (listener == null) {
            doubleTapDetector = null;
            return;
        }
        doubleTapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Returning true only ends the detector's handling; dispatchTouchEvent ignores
                // that result.
                listener.onDoubleClick(e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before the library, but its return value is ignored, so
        // the library still gets all touches.
        if (doubleTapDetector != null) {
            doubleTapDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * x and y are the MotionEvent coordinates of the double tap, relative to this player.
     */
    public interface DoubleClickListener {
        void onDoubleClick(float x, float y);
    }

    /**
     * Called from hideAllWidget before the flag changes; it is not called while a seek is in
     * progress.
     */
    public interface VideoStateListener {
        void onWidgetsHidden();
    }
}

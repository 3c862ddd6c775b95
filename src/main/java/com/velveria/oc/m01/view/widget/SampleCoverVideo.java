/*
 * Video player view built on the GSY standard player that adds a cover image, a mute toggle, a
 * detail button, no-network overlays, style presets that hide controls, fullscreen layout rules,
 * download or share handling and tracking events. init binds the views from video_layout_cover,
 * wires the click handlers and registers with EventBus; release unregisters, so the two calls must
 * be paired. Each state change through setStateAndUi or resolveUIState reloads the cover and then
 * reapplies the style preset, so the preset overrides whatever visibility the superclass just set.
 * The static VideoHelper.wifiHintShown flag is shared by all players: while it is false,
 * mobile-network playback shows an overlay instead of playing, and startOrResume sets it to true.
 * Most methods first ask PatchProxy.proxy with changeQuickRedirect and return at once, or return
 * its result, when the proxy reports the call as supported.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.ProductModelMapper;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.sharing.helper.VideoDownloadHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.gui.detail.DetailViewUtils;
import com.velveria.oc.m01.view.gui.home.video.switchplay.SwitchPlayHelper;
import com.velveria.oc.m01.model.ShareModel;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.android.util.android.ViewUtils;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.helper.VideoHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import logging3.AppLogger;
import privacy.PrivacyProtocol;
import tracking.PageIdHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Fullscreen and small-window copies are created by the superclass as further instances of this
 * class, which is why several methods below cast the returned player to SampleCoverVideo and copy
 * state onto it.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    /**
     * Passed to every PatchProxy.proxy guard below; when a guard reports isSupported, the method
     * skips its own body. The shown code never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * applySampleMode compares styleType with the SIMPLE and CARDMODE values only. NORMAL, the
     * default, matches neither, so it leaves visibility as the superclass set it.
     */
    public static final String STYLE_TYPE_SIMPLE = "STYLE_TYPE_SIMPLE";
    public static final String STYLE_TYPE_CARDMODE = "STYLE_TYPE_CARDMODE";
    public static final String STYLE_TYPE_NORMAL = "STYLE_TYPE_NORMAL";
    /**
     * 控制栏自动隐藏时间，单位毫秒
     */
    protected int dismissControlTime = 1500;
    /**
     * Set by onStartTrackingTouch and onClickUiToggle and cleared only by changeUiToNormal. While
     * it is true, the buffering and playing transitions leave the bottom bar as the user left it
     * instead of hiding it.
     */
    protected boolean touchingUi;
    /**
     * Created by showDownloadDialog and handed to VideoDownloadHelper. The field is cleared when
     * the storage permission is denied.
     */
    public CustomDialog loadingDialog;
    private ImageView thumbImage;
    public String playUrl;
    /**
     * List position, sent as the tracking location in the autoplay, pause and clear events.
     */
    private int position;
    /**
     * -1 means no page: startPlayLogic then sends no autoplay event. Otherwise the value picks the
     * event id there and goes through PageIdHelper for page_id.
     */
    private int page = -1;
    private LinearLayout bottomLayout;
    private ShareModel shareModel;
    /**
     * Chooses the vertical or the horizontal no-network overlay in showWifiDialog, and the
     * landscape paddings and bottom height in applyFullscreenLayout.
     */
    private boolean verticalDataVideo;
    /**
     * When true, clickStartIcon does nothing, the start button and loading bar become fully
     * transparent, and the clear and prepared callbacks skip their events and listener calls.
     */
    private boolean ignoreUserGesture;
    /**
     * Starts empty so that openSwitchPlay's blank check opens no detail page until an id is set.
     */
    private String articleId = "";
    private ImageView fullStartView;
    private ImageView soundView;
    private String styleType = STYLE_TYPE_NORMAL;
    /**
     * Overwritten in init from the shared manager's mute flag; afterwards only updateMuteState
     * changes it.
     */
    private boolean mute = true;
    private TextView detailButton;
    private RelativeLayout noNetHorizontalLayout;
    private RelativeLayout noNetVerticalLayout;
    /**
     * Remembered by loadThumb so that setStateAndUi and the fullscreen copy can load the same
     * cover again.
     */
    private String thumbUrl;
    private int thumbResId;
    public static String TAG = "SampleCoverVideo";

    /**
     * None of the constructors binds views; the lookups happen in init.
     */
    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 如有需要，sample的效果在此设置
     */
    public void applySampleMode() {
        // Same guard as in most methods: a supported proxy result ends the call before any
        // visibility changes.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011213, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info(TAG, "setSampleMode styleType:" + styleType);
        // SIMPLE hides all chrome, including the sound and fullscreen-start icons and
        // bottomLayout. It does not touch the current-time label or mProgressBar.
        if (STYLE_TYPE_SIMPLE.equals(styleType)) {
            setViewShowState(mBottomContainer, GONE);
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mFullscreenButton, GONE);
            setViewShowState(mTotalTimeTextView, GONE);
            setViewShowState(mBottomProgressBar, GONE);
            setViewShowState(soundView, GONE);
            setViewShowState(fullStartView, GONE);
            setViewShowState(bottomLayout, GONE);
        } else if (STYLE_TYPE_CARDMODE.equals(styleType)) {
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mFullscreenButton, VISIBLE);
            setViewShowState(mTotalTimeTextView, INVISIBLE);
            setViewShowState(mCurrentTimeTextView, INVISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
            setViewShowState(mProgressBar, INVISIBLE);
            setViewShowState(soundView, INVISIBLE);
            setViewShowState(fullStartView, INVISIBLE);
        }
    }

    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5011224, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The findViewById lookups below need the layout that super.init inflates from
        // getLayoutId, so this call must come first.
        super.init(context);
        // Registration lets hideNetState receive its tagged events. It is undone only in release,
        // so a player that is dropped without release stays subscribed.
        EventBus.getDefault().register(this);
        thumbImage = findViewById(R.id.thumbImage);
        detailButton = findViewById(R.id.detail_btn);
        bottomLayout = findViewById(R.id.layout_bottom);
        soundView = findViewById(R.id.sound);
        noNetHorizontalLayout = findViewById(R.id.rl_no_net_border_h_video);
        noNetVerticalLayout = findViewById(R.id.rl_no_net_border_v_video);
        // Each overlay has its own pause and continue buttons. Pause only hides the overlays;
        // continue goes through startOrResume, which checks the network first.
        TextView tv_pause_h = findViewById(R.id.tv_pause_h_play);
        TextView tv_continue_h = findViewById(R.id.tv_continue_h_play);
        tv_pause_h.setOnClickListener(this::onPauseHorizontalClick);
        tv_continue_h.setOnClickListener(this::onContinueHorizontalClick);
        TextView tv_pause_v = findViewById(R.id.tv_pause_v_play);
        TextView tv_continue_v = findViewById(R.id.tv_continue_v_play);
        tv_pause_v.setOnClickListener(this::onPauseVerticalClick);
        tv_continue_v.setOnClickListener(this::onContinueVerticalClick);
        fullStartView = findViewById(R.id.iv_full_play);
        // The fullscreen play icon goes through clickStartIcon, so it obeys ignoreUserGesture in
        // the same way as the normal start button.
        fullStartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5011206, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                clickStartIcon();
            }
        });
        // Reads the global mute setting so that a newly bound player matches the others. The sound
        // icon is updated only through setMuteModeView.
        mute = GSYVideoManager.instance().isNeedMute();
        AppLogger.debugFormat("静音状态: mute " + mute);
        soundView.setOnClickListener(this::onMuteClick);
        detailButton.setOnClickListener(this::onDetailClick);
        // The cover is made visible only for an unset, normal or error state. Once frames arrive,
        // the surface callbacks hide it again.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            //问答详情
            AppLogger.debugFormat("问答详情 init");
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that init looks up. A missing one returns null, and the
        // setOnClickListener call on it would throw.
        return R.layout.video_layout_cover;
    }

    /**
     * Only hides both overlays. Playback stays as it was, so a player paused by switchTo4G remains
     * paused.
     */
    private void onPauseHorizontalClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5011275, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        hideNetBorders();
    }

    /**
     * Resumes or starts through startOrResume, which also marks the mobile-data hint as shown for
     * all players.
     */
    private void onContinueHorizontalClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5011274, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        startOrResume();
    }


    private void onPauseVerticalClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5011273, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        hideNetBorders();
    }

    private void onContinueVerticalClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5011272, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        startOrResume();
    }

    /**
     * Flips the current flag; updateMuteState then updates the field, the shared manager, the icon
     * and the listener together.
     */
    private void onMuteClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5011271, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        updateMuteState(!mute);
    }

    private void onDetailClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5011270, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        openSwitchPlay();
    }

    // 打开详情切换页
    public void openSwitchPlay() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011234, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The cover is remembered and set as the manager's last listener before the detail page is
        // opened, so both are in place when that page starts.
        SwitchPlayHelper.rememberCover(this);
        getGSYVideoManager().setLastListener(this);
        // A blank id, including the initial empty one, opens nothing. Any other value is parsed
        // with Integer.parseInt, so it must be decimal digits that fit in an int.
        if (!StringUtils2.isBlank(getArticleId())) {
            RecommendHelper.openVideoDetail(Integer.parseInt(getArticleId()), false, playUrl, "false", null);
        }
    }

    /**
     * cloneParams copies from its first argument into its second. Here switchVideo is copied into
     * this view; cloneSelf runs the other direction.
     */
    public void copyParamsFrom(SampleCoverVideo switchVideo) {
        if (PatchProxy.proxy(new Object[]{switchVideo}, this, changeQuickRedirect, false, 5011235, new Class[]{SampleCoverVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        cloneParams(switchVideo, this);
    }

    public SampleCoverVideo cloneSelf() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011233, new Class[]{}, SampleCoverVideo.class);
        if (result.isSupported) {
            return (SampleCoverVideo) result.result;
        }
        // The copy uses the one-argument constructor and has no parent, so the caller must attach
        // it before it is shown.
        SampleCoverVideo sampleCoverVideo = new SampleCoverVideo(getContext());
        cloneParams(this, sampleCoverVideo);
        return sampleCoverVideo;
    }

    /**
     * Re-adds the texture view, makes this view the manager's listener so playback callbacks reach
     * it, then lets checkoutState bring the UI in line with the manager's current state.
     */
    public void reattachVideo() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011232, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        addTextureView();
        getGSYVideoManager().setListener(this);
        checkoutState();
    }

    public void showDetailButton() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011231, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setVisibilityIfChanged(detailButton, View.VISIBLE);
    }

    /**
     * Writes the text through DetailViewUtils with a limit argument of 2. Visibility is left to
     * showDetailButton and setDetailBtnIsShow.
     */
    public void showArticleDetail(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5011230, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        DetailViewUtils.setEllipsizedText(detailButton, 2, content);
    }

    @Override
    public void clickStartIcon() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011217, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // When gestures are ignored, neither the playback toggle nor the listener callback
        // happens.
        if (ignoreUserGesture) {
            return;
        }
        // An exception from the superclass toggle is printed and swallowed, so the listener below
        // is still notified.
        try {
            super.clickStartIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLogger.debugFormat("播放器点击了按钮");
        // The state is read after the toggle, so true means the tap has just paused playback, and
        // false covers every other resulting state.
        if (mOnClickVideoListener != null) {
            mOnClickVideoListener.onClickStartIcon(mCurrentState == CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void setIsCellularNetworkAutoPlay(boolean autoOpen) {
        if (PatchProxy.proxy(new Object[]{autoOpen}, this, changeQuickRedirect, false, 5011215, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setIsCellularNetworkAutoPlay(autoOpen);
    }

    public void setDetailBtnIsShow(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{isShow}, this, changeQuickRedirect, false, 5011223, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isShow) {
            ViewUtils.setVisibilityIfChanged(detailButton, View.GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(detailButton, View.VISIBLE);
        }
    }

    /**
     * Defaults to false, so the total-time label shows the full length until
     * setShowResidueTime(true) is called.
     */
    private boolean showResidueTime;

    /** With true the total-time label counts down the time left instead of the full length. */
    public void setShowResidueTime(boolean showResidueTime) {
        this.showResidueTime = showResidueTime;
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
        // The superclass has already written the full length; this overwrites it. Example:
        // totalTime 90000 ms and currentTime 30000 ms give stringForTime(60000), shown as 01:00.
        // max(0, …) keeps a current time past the end from showing a negative value, and a
        // totalTime of 0 keeps the superclass text.
        if (showResidueTime && mTotalTimeTextView != null && totalTime > 0) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(Math.max(0, totalTime - currentTime)));
        }
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        if (PatchProxy.proxy(new Object[]{view, visibility}, this, changeQuickRedirect, false, 5011240, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Requests to hide the cover layout are dropped here, so the superclass state changes can
        // never hide it. Only onSurfaceUpdated and onSurfaceAvailable hide it, by calling
        // setVisibility directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    public ShareModel getShareModel() {
        return shareModel;
    }

    public boolean isVerticalDataVideo() {
        return verticalDataVideo;
    }

    public void setVerticalDataVideo(boolean verticalDataVideo) {
        this.verticalDataVideo = verticalDataVideo;
    }

    public void setShareModel(ShareModel shareModel) {
        if (PatchProxy.proxy(new Object[]{shareModel}, this, changeQuickRedirect, false, 5011208, new Class[]{ShareModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same object the caller passed is stored, so the clearing in clearShareText also
        // changes the caller's model.
        this.shareModel = shareModel;
        clearShareText();
    }

    @Override
    public void resolveThumbImage(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5011245, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any previous cover view is removed before the new one is added. The cast needs the view
        // to hold RelativeLayout.LayoutParams after addView; it is then stretched to fill the
        // layout and centred.
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.setLayoutParams(layoutParams);
        }
    }

    private void clearShareText() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011266, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Only a non-null model with non-empty content whose type ProductModelMapper accepts is
        // changed; every other model keeps its text.
        if (shareModel != null && !TextUtils.isEmpty(shareModel.content) && ProductModelMapper.isSupportedType(shareModel)) {
            // 系统分享时，分享内容置空
            shareModel.content = "";
        }
    }

    public void setStyleType(String style) {
        // Takes effect at the next applySampleMode call, which the state, prepared and toggle
        // callbacks make; nothing is redrawn here.
        styleType = style;
    }

    public void loadThumb(String thumbUrl, int placeholder) {
        if (PatchProxy.proxy(new Object[]{thumbUrl, placeholder}, this, changeQuickRedirect, false, 5011236, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The url and placeholder are stored before loading, because setStateAndUi calls loadThumb
        // again on every state change whenever thumbUrl is set.
        this.thumbUrl = thumbUrl;
        this.thumbResId = placeholder;
        GlideImageLoader.getInstance().loadSignedUrl(getContext().getApplicationContext(), thumbUrl, placeholder, thumbImage);
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setIgnoreUserGesture(boolean ignoreUserGesture) {
        if (PatchProxy.proxy(new Object[]{ignoreUserGesture}, this, changeQuickRedirect, false, 5011226, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.ignoreUserGesture = ignoreUserGesture;
        // Alpha 0 only makes the start button and loading bar invisible; they stay in the layout,
        // and a tap on the start button still ends in clickStartIcon's early return.
        getStartButton().setAlpha(ignoreUserGesture ? 0.0f : 1.0f);
        mLoadingProgressBar.setAlpha(!ignoreUserGesture ? 1.0f : 0.0f);
    }

    public boolean isIgnoreUserGesture() {
        return ignoreUserGesture;
    }

    public ImageView getFullStartView() {
        return fullStartView;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSwitchCache(boolean cache) {
        // These setters write the superclass fields directly instead of going through setUp.
        mCache = cache;
    }

    public void setSwitchTitle(String title) {
        mTitle = title;
    }

    public void setSwitchUrl(String url) {
        // Both fields get the same value. mOriginUrl is what setDownloadViewState checks and what
        // clickDownLoadVideo downloads.
        mUrl = url;
        mOriginUrl = url;
    }

    /**
     * Changes only the icon; the mute flag and the manager are left alone. Before init has bound
     * soundView the call does nothing.
     */
    public void setMuteModeView(boolean mute) {
        if (PatchProxy.proxy(new Object[]{mute}, this, changeQuickRedirect, false, 5011214, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (soundView == null) {
            return;
        }
        if (mute) {
            soundView.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_jingyin));
        } else {
            soundView.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_shengyin));
        }
    }

    private boolean hasShareModel() {
        return shareModel != null;
    }

    @Override
    public void updateStartImage() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011227, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.updateStartImage();
        if (fullStartView == null) {
            return;
        }
        // The pause icon is shown only while playing; error and every other state show the play
        // icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            fullStartView.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_zanting));
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            fullStartView.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_bofang));
        } else {
            fullStartView.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_bofang));
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getArticleId() {
        return articleId;
    }

    /**
     * Returns the superclass bottom container, not the bottomLayout field; the fullscreen padding
     * and height changes act on this container.
     */
    public ViewGroup getLayoutBottom() {
        return mBottomContainer;
    }

    public void onNetworkToWifi(boolean isViewVisible) {
        if (PatchProxy.proxy(new Object[]{isViewVisible}, this, changeQuickRedirect, false, 5011222, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("on4GToWifi");
        // GSYVideoManager.onResume below acts on the shared manager, not only on this view.
        int currentState = getCurrentState();

        AppLogger.debugFormat("播放器当前状态  currentState " + currentState + "当前播放的条目 " + getPlayPosition());
        // Only a paused player that is on screen is resumed. Both no-network overlays are hidden
        // either way.
        if (currentState == CURRENT_STATE_PAUSE && isViewVisible) {
            GSYVideoManager.onResume();
        }
        ViewUtils.setVisibilityIfChanged(noNetHorizontalLayout, View.GONE);
        ViewUtils.setVisibilityIfChanged(noNetVerticalLayout, View.GONE);
    }


    public boolean getMute() {
        return mute;
    }

    private void hideNetBorders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setVisibilityIfChanged(noNetHorizontalLayout, View.GONE);
        ViewUtils.setVisibilityIfChanged(noNetVerticalLayout, View.GONE);
    }

    /**
     * Replaces the superclass mobile-data prompt. Until the static hint flag is true, only the
     * overlay matching verticalDataVideo is shown and playback does not start.
     */
    @Override
    public void showWifiDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011220, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (!VideoHelper.wifiHintShown) {
            if (isVerticalDataVideo()) {
                ViewUtils.setVisibilityIfChanged(noNetVerticalLayout, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(noNetHorizontalLayout, View.GONE);
            } else {
                ViewUtils.setVisibilityIfChanged(noNetVerticalLayout, View.GONE);
                ViewUtils.setVisibilityIfChanged(noNetHorizontalLayout, View.VISIBLE);
            }
        } else {
            AppLogger.debugForClass(SampleCoverVideo.class, "无网络点击视频 showWifiDialog ");
            setShowWifiView(false);
            // After the hint has been accepted: a paused player at position 12000 ms resumes with
            // onVideoResume, a paused player at 0 restarts with startPlayLogic, and any other
            // state starts with startPlayLogic.
            if (getCurrentState() == CURRENT_STATE_PAUSE) {
                long currentPosition = getGSYVideoManager().getCurrentPosition();
                // Copies the manager's position into the base field so that the resume continues
                // from where the manager stopped.
                this.mCurrentPosition = currentPosition;
                if (mCurrentState == CURRENT_STATE_PAUSE) {
                    if (currentPosition == 0) {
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

    private void startOrResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011228, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Without a network only the toast appears: the overlays stay up and the hint flag is not
        // set.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
            ToastUtils.showShortCentered(M01Application.getInstance().getResources().getString(R.string.net_error_tip));
            return;
        }
        int currentState = getCurrentState();
        AppLogger.info(TAG, "播放器当前状态  currentState " + currentState);
        ViewUtils.setVisibilityIfChanged(noNetHorizontalLayout, View.GONE);
        ViewUtils.setVisibilityIfChanged(noNetVerticalLayout, View.GONE);
        // The flag is static, so from now on showWifiDialog and switchTo4G play through without an
        // overlay for every player.
        VideoHelper.wifiHintShown = true;

        // A player that has never started begins from scratch; any other state resumes the shared
        // manager.
        if (currentState == CURRENT_STATE_NORMAL) {
            setShowWifiView(false);
            startPlayLogic();
        } else {
            GSYVideoManager.onResume();

        }
    }

    /**
     * Every registered player with this handler receives a String posted under this tag.
     */
    @Subscriber(tag = "EVENT_VIDEO_HIDE_NET_STATE")
    public void hideNetState(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5011267, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message is ignored; both overlays are hidden.
        ViewUtils.setVisibilityIfChanged(noNetHorizontalLayout, View.GONE);
        ViewUtils.setVisibilityIfChanged(noNetVerticalLayout, View.GONE);
    }

    /**
     * wifi切换到4G
     */
    public void switchTo4G() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011221, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("onWifiTo4G");
        // Only while the hint flag is false does this pause the shared manager and show the
        // horizontal overlay, whatever verticalDataVideo says.
        if (!VideoHelper.wifiHintShown) {
            GSYVideoManager.onPause();
            ViewUtils.setVisibilityIfChanged(noNetHorizontalLayout, View.VISIBLE);
        }
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{size, actionBar, statusBar}, this, changeQuickRedirect, false, 5011238, new Class[]{Point.class, Boolean.TYPE, Boolean.TYPE}, GSYBaseVideoPlayer.class);
        if (result.isSupported) {
            return (GSYBaseVideoPlayer) result.result;
        }
        // The small-window copy has its start button hidden and the field set to null, so later
        // code run on that copy must cope with a null mStartButton.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, actionBar, statusBar}, this, changeQuickRedirect, false, 5011237, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE}, GSYBaseVideoPlayer.class);
        if (result.isSupported) {
            return (GSYBaseVideoPlayer) result.result;
        }
        GSYBaseVideoPlayer sampleCoverVideo = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cover, the orientation flag and the share model are copied onto the new fullscreen
        // instance; setShareModel on it runs clearShareText again.
        if (thumbUrl != null) {
            ((SampleCoverVideo) sampleCoverVideo).loadThumb(thumbUrl, thumbResId);
        }
        ((SampleCoverVideo) sampleCoverVideo).setVerticalDataVideo(isVerticalDataVideo());
        ((SampleCoverVideo) sampleCoverVideo).setShareModel(getShareModel());
        // Landscape layout is always applied. applyTopContainer and applyBottomLayout read this
        // instance's orientation flag, which matches the copy's after the line above.
        applyFullscreenLayout((SampleCoverVideo) sampleCoverVideo, true);
        // Download icon state is worked out from this instance's share model and mOriginUrl, and
        // is applied to the copy's view.
        setDownloadViewState(sampleCoverVideo);
        return sampleCoverVideo;
    }

    public void applyFullscreenLayout(SampleCoverVideo sampleCoverVideo, boolean isLandscape) {
        if (PatchProxy.proxy(new Object[]{sampleCoverVideo, isLandscape}, this, changeQuickRedirect, false, 5011210, new Class[]{SampleCoverVideo.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The top container is laid out first, then the bottom container; each helper reads
        // isVerticalDataVideo on this instance.
        applyTopContainer(sampleCoverVideo, isLandscape);
        applyBottomLayout(sampleCoverVideo, isLandscape);
    }

    private void applyTopContainer(SampleCoverVideo sampleCoverVideo, boolean isLandscape) {
        if (PatchProxy.proxy(new Object[]{sampleCoverVideo, isLandscape}, this, changeQuickRedirect, false, 5011211, new Class[]{SampleCoverVideo.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sampleCoverVideo.mTopContainer.getLayoutParams();
        // Portrait uses 5 dp on both sides. Landscape uses 20 dp for vertical video and 51 dp for
        // horizontal video.
        int dpHorizontal = DeviceUtils2.dpToPx(5.0F);
        int dpHorizontal2 = DeviceUtils2.dpToPx(51.0F);
        int dpHorizontal3=DeviceUtils2.dpToPx(20.0F);
        if (isLandscape) {
            if (isVerticalDataVideo()) {
                dpHorizontal=dpHorizontal3;
            } else {
                dpHorizontal=dpHorizontal2;
            }
        }
        sampleCoverVideo.mTopContainer.setPadding(dpHorizontal, 0, dpHorizontal, 0);
        // The params come back unchanged; setting them again requests a new layout with the new
        // padding.
        sampleCoverVideo.mTopContainer.setLayoutParams(layoutParams);
    }

    private void applyBottomLayout(SampleCoverVideo sampleCoverVideo, boolean isLandscape) {
        if (PatchProxy.proxy(new Object[]{sampleCoverVideo, isLandscape}, this, changeQuickRedirect, false, 5011212, new Class[]{SampleCoverVideo.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sampleCoverVideo.getLayoutBottom().getLayoutParams();
        int dpHorizontal = DeviceUtils2.getDimenPx(R.dimen.dp_5);
        int dpHorizontal2 = DeviceUtils2.getDimenPx(R.dimen.dp_41);
        int dpHorizontal3 = DeviceUtils2.getDimenPx(R.dimen.dp_10);
        // Portrait uses small_video_bottom_height with dp_5 padding. Landscape uses
        // full_video_bottom_height_v with dp_10 for vertical video, or full_video_bottom_height_h
        // with dp_41 for horizontal video.
        if (isLandscape) {
            if (isVerticalDataVideo()) {
                layoutParams.height = DeviceUtils2.getDimenPx(R.dimen.full_video_bottom_height_v);
                dpHorizontal = dpHorizontal3;
            } else {
                layoutParams.height = DeviceUtils2.getDimenPx(R.dimen.full_video_bottom_height_h);
                dpHorizontal = dpHorizontal2;
            }
        } else {
            layoutParams.height = DeviceUtils2.getDimenPx(R.dimen.small_video_bottom_height);
        }
        sampleCoverVideo.getLayoutBottom().setPadding(dpHorizontal, 0, dpHorizontal, 0);
        sampleCoverVideo.getLayoutBottom().setLayoutParams(layoutParams);
    }

    private void setDownloadViewState(GSYBaseVideoPlayer sampleCoverVideo) {
        if (PatchProxy.proxy(new Object[]{sampleCoverVideo}, this, changeQuickRedirect, false, 5011264, new Class[]{GSYBaseVideoPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        if (sampleCoverVideo == null) {
            return;
        }
        ImageView downLoadView = sampleCoverVideo.getDownLoadView();
        if (downLoadView != null) {
            // Without a share model, the download icon appears only when mOriginUrl is a URL. With
            // a model, status 3 or 4 hides it and any other status shows the icon_28_gengduo icon.
            if (!hasShareModel()) {
                if (StringUtils2.isUrl(mOriginUrl)) {
                    ViewUtils.setVisibilityIfChanged(downLoadView, View.VISIBLE);
                    downLoadView.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_xiazai));
                } else {
                    ViewUtils.setVisibilityIfChanged(downLoadView, View.GONE);
                }
            } else {
                if (shareModel.status == 4 || shareModel.status == 3) {
                    ViewUtils.setVisibilityIfChanged(downLoadView, View.GONE);
                } else {
                    ViewUtils.setVisibilityIfChanged(downLoadView, View.VISIBLE);
                    downLoadView.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_gengduo));
                }
            }
            // Runs last, so without privacy acceptance the view is hidden whatever the branches
            // above chose.
            if (!PrivacyProtocol.isPrivacyProtocolAccepted()) {
                downLoadView.setVisibility(GONE);
            }
        }
    }

    public void applyCropShowType() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011269, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The show type is set through a static setter, so it also applies to other players that
        // later apply their show type; the texture view is then updated and laid out again.
        GSYVideoType.setShowType(4);
        changeTextureViewShowType();
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    public void showBottomContainer() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011249, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    public void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        if (PatchProxy.proxy(new Object[]{context, gsyVideoPlayer, frameLayout}, this, changeQuickRedirect, false, 5011260, new Class[]{Context.class, GSYBaseVideoPlayer.class, FrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        super.resolveFullVideoShow(context, gsyVideoPlayer, frameLayout);
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) gsyVideoPlayer;
        // The fullscreen instance gets its full-play icon, which applySampleMode may hide again in
        // SIMPLE or CARDMODE.
        setViewShowState(sampleCoverVideo.getFullStartView(), VISIBLE);
    }

    @Override
    public void onQuitFullscreen() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011262, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onQuitFullscreen();
        // Posts an empty String under the quit-fullscreen tag after the superclass has restored
        // the normal view.
        EventBus.getDefault().post("", "EVENT_VIDEO_QUIT_FULLSCREEN");
    }

    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (PatchProxy.proxy(new Object[]{oldF, vp, gsyVideoPlayer}, this, changeQuickRedirect, false, 5011261, new Class[]{View.class, ViewGroup.class, GSYVideoPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // On the way back from fullscreen, the current player's full-play icon is hidden.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) gsyVideoPlayer.getCurrentPlayer();
            if (sampleCoverVideo != null) {
                AppLogger.debugFormat("静音状态  mute4: " + sampleCoverVideo.getMute() + "   mute-- " + mute);
                setViewShowState(sampleCoverVideo.getFullStartView(), GONE);
            }
        }
    }

    @Override
    public void resolveUIState(int state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 5011246, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The style preset is applied after the superclass UI update, so SIMPLE and CARDMODE
        // override its visibility choices.
        super.resolveUIState(state);
        applySampleMode();
    }

    @Override
    public void changeUiToNormal() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011247, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.changeUiToNormal();
        // Leaving to the normal state is the only place touchingUi is reset.
        touchingUi = false;
    }


    @Override
    public void changeUiToPreparingShow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011248, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // The bottom bar stays hidden while preparing; startAfterPrepared shows it.
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011251, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // When the user has touched the controls, buffering leaves the bottom bar and start button
        // as they are.
        if (!touchingUi) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011252, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow  点击后SeekBar出现 " + getClass().getName());
        // Posts true under the control tag, then hides the bottom bar unless the user is touching
        // the controls.
        EventBus.getDefault().post(true, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        if (!touchingUi) {
            setViewShowState(mBottomContainer, INVISIBLE);
        }

    }

    @Override
    public void changeUiToPlayingClear() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011250, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.changeUiToPlayingClear();
        // With gestures ignored, the listener is not told to show the bottom progress.
        if (ignoreUserGesture) {
            return;
        }
        if (mOnClickVideoListener != null) {
            mOnClickVideoListener.onShowBottomProgress(true);
        }

    }

    @Override
    public void changeUiToClear() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011253, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.changeUiToClear();
        if (ignoreUserGesture) {
            return;
        }
        Debuger.printfLog("Sample changeUiToClear  点击后SeekBar隐藏  changeUiToClear");
        // Posts false under the control tag and sends a tracking event with the article id,
        // position, url and page id before the listener call.
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.product_id = String.valueOf(articleId);
        trackerModel.location = getPosition();
        trackerModel.video_id = mUrl;
        trackerModel.page_id = PageIdHelper.getPageId(page);
        TrackerManager.getInstance().trackModelEvent("lxzz_10000008_Content_Click_vpmenu", trackerModel);
        if (mOnClickVideoListener != null) {
            mOnClickVideoListener.onShowBottomProgress(true);
        }
    }

    @Override
    public void hideAllWidget() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011254, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Like changeUiToClear but without the tracking event.
        super.hideAllWidget();
        if (ignoreUserGesture) {
            return;
        }
        Debuger.printfLog("Sample changeUiToClear  点击后SeekBar隐藏  hideAllWidget");
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        if (mOnClickVideoListener != null) {
            mOnClickVideoListener.onShowBottomProgress(true);
        }
    }

    public void showAutoComplete() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011242, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Goes through setStateAndUi, so the overlay reset, cover reload and style preset run as
        // for any other state.
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    @Override
    public void startAfterPrepared() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011255, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Ignored-gesture players skip everything below, including the style preset.
        super.startAfterPrepared();
        if (ignoreUserGesture) {
            return;
        }
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        Debuger.printfLog("Sample startAfterPrepared mPauseBeforePrepared " + mPauseBeforePrepared);
        // The bottom bar is shown and the thin progress bar hidden; applySampleMode then runs
        // last, so SIMPLE hides the bottom bar again.
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        if (mOnClickVideoListener != null) {
            mOnClickVideoListener.onShowBottomProgress(true);
        }
        applySampleMode();
    }

    @Override
    public void startPlayLogic() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011216, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The 1500 ms auto-hide delay is applied again on every start.
        setDismissControlTime(dismissControlTime);
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
        if (page != -1) {
            TrackerModel trackerModel = new TrackerModel();
            trackerModel.product_id = String.valueOf(articleId);
            trackerModel.location = getPosition();
            // page 0 picks the first event id and page 1 the second; any other page value except
            // -1 sends an empty event id.
            String eventId = page != 0 ? page != 1 ? "" : "lxzz_10000003_FeedStream_AutoPlay_video"
                    : "lxzz_10000001_FeedStream_AutoPlay_video";
            TrackerManager.getInstance().trackModelEvent(eventId, trackerModel);
        }
        super.startPlayLogic();
    }

    @Override
    public void clickShare() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011259, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // With a share model the click is only logged; without one it goes down the download path.
        if (hasShareModel()) {
            trackShareClick();
        } else {
            clickDownLoadVideo();
        }
    }

    private void trackShareClick() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011265, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Logs at error level and passes the same text to AppContextHolder.check; this method
        // opens no share UI.
        AppLogger.error(TAG, "分享按钮点击");
        AppContextHolder.check("分享按钮点击");
    }

    @Override
    public void clickDownLoadVideo() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011258, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass handler runs before the network check, so it runs even when there is no
        // connection.
        super.clickDownLoadVideo();
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance())) {
            ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
            return;
        }
        M01PermissionHelper permissionHelper = new M01PermissionHelper(getContext());
        permissionHelper.checkStorage(new M01PermissionHelper.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011207, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                // The dialog must exist before VideoDownloadHelper is built, because the helper
                // receives the loadingDialog reference at construction.
                showDownloadDialog();
                VideoDownloadHelper videoDownloadHelper = new VideoDownloadHelper(loadingDialog);
                videoDownloadHelper.saveOrDownload(mOriginUrl);
            }

            @Override
            public void onPermissionDenied() {
                // Only the reference is cleared; no dialog is created on this path.
                if (loadingDialog != null) {
                    loadingDialog = null;
                }
            }
        });
    }

    public void showDownloadDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011209, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Each call replaces the previous reference with a new dialog.
        loadingDialog = new CustomDialog(getContext(), R.style.MyDialogStyleTheme);
        loadingDialog.show();
    }

    public void updateMuteState(Boolean isMute) {
        if (PatchProxy.proxy(new Object[]{isMute}, this, changeQuickRedirect, false, 5011225, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("updateMuteState mute:" + isMute);
        // isMute is a boxed Boolean, so null throws on unboxing here. Each branch updates the
        // field, the shared manager, the icon and the listener in that order.
        if (isMute) {
            //静音
            mute = true;
            ((GSYVideoManager) getGSYVideoManager()).setNeedMute(true);
            setMuteModeView(true);
            if (mOnClickVideoListener != null) {
                mOnClickVideoListener.onClickSound(true);
            }
        } else {
            //取消静音
            mute = false;
            ((GSYVideoManager) getGSYVideoManager()).setNeedMute(false);
            setMuteModeView(false);
            if (mOnClickVideoListener != null) {
                mOnClickVideoListener.onClickSound(false);
            }
        }
    }

    @Override
    public void changeUiToPauseShow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011256, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.changeUiToPauseShow();
        // Tracks the pause menu event without a page_id, then posts true under the control tag.
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.product_id = String.valueOf(articleId);
        trackerModel.location = getPosition();
        trackerModel.video_id = mUrl;
        TrackerManager.getInstance().trackModelEvent("lxzz_10000008_Content_Click_vpmenu", trackerModel);
        EventBus.getDefault().post(true, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
    }

    @Override
    public void changeUiToPauseClear() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011257, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.changeUiToPauseClear();
        Debuger.printfLog("Sample changeUiToPauseClear");
        // Same event as the pause show, here with a page_id, followed by false under the control
        // tag.
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.product_id = String.valueOf(articleId);
        trackerModel.location = getPosition();
        trackerModel.video_id = mUrl;
        trackerModel.page_id = PageIdHelper.getPageId(page);
        TrackerManager.getInstance().trackModelEvent("lxzz_10000008_Content_Click_vpmenu", trackerModel);
        EventBus.getDefault().post(false, "EVENT_VIDEO_CONTROL_SHOW_HIDE");
    }

    @Override
    public void setStateAndUi(int state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 5011243, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setStateAndUi(state);
        AppLogger.debugForClass(SampleCoverVideo.class, "setStateAndUi state " + state);
        AppLogger.debugFormat("问答详情 state: " + state + " thumb: " + this.thumbUrl);
        // Returning to the normal state always takes both no-network overlays down.
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            ViewUtils.setVisibilityIfChanged(noNetHorizontalLayout, View.GONE);
            ViewUtils.setVisibilityIfChanged(noNetVerticalLayout, View.GONE);
        }
        // The cover is loaded again on every state change while a url is set, and the style preset
        // is applied last.
        if (thumbUrl != null) {
            loadThumb(thumbUrl, thumbResId);
        }
        applySampleMode();
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011268, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.release();
        // Unregistered after the superclass release, so no tagged event reaches this view once it
        // is released.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        if (PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 5011239, new Class[]{Surface.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSurfaceUpdated(surface);
        // Hides the cover with setVisibility directly, because the setViewShowState override would
        // drop the request.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        if (PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 5011241, new Class[]{Surface.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSurfaceAvailable(surface);
        // For render types other than TEXTURE, the cover is hidden as soon as the surface exists;
        // with TEXTURE it waits for onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                AppLogger.debugFormat("问答详情 onSurfaceAvailable");
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (PatchProxy.proxy(new Object[]{absDeltaX, absDeltaY}, this, changeQuickRedirect, false, 5011263, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 5011218, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before the superclass call, so any UI change that the call causes
        // already sees the user as touching.
        touchingUi = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 5011219, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            return;
        }
        // A drag to 0 or below is raised to 2 before the superclass reads the bar's progress.
        // Example: releasing at 0 continues from 2.
        if (seekBar.getProgress() <= 0) {
            seekBar.setProgress(2);
        }
        super.onStopTrackingTouch(seekBar);
    }

    @Override
    public void onClickUiToggle() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011244, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // A locked fullscreen player only shows the lock icon and does not toggle the controls.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE);
            return;
        }
        touchingUi = true;
        if (mIfCurrentIsFullscreen) {
            // In fullscreen, the bottom container's visibility decides the direction: hidden shows
            // both bars, plus the start button when paused; visible hides both.
            if (mBottomContainer.getVisibility() != View.VISIBLE) {
                setViewShowState(mTopContainer, View.VISIBLE);
                setViewShowState(mBottomContainer, View.VISIBLE);
                if (mCurrentState == CURRENT_STATE_PAUSE) {
                    setViewShowState(mStartButton, View.VISIBLE);
                }

            } else {
                setViewShowState(mTopContainer, View.GONE);
                setViewShowState(mBottomContainer, View.GONE);
            }
            //常态下的处理
        } else {
            // On the small player a tap also toggles playback through clickStartIcon, which
            // respects ignoreUserGesture.
            super.onClickUiToggle();
            clickStartIcon();
        }
        // The style preset runs after every non-locked toggle, so SIMPLE keeps the bars hidden.
        applySampleMode();
    }

    /** Records the playback position in milliseconds that a resumed row continues from. */
    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    /** Starts playback at the given position in milliseconds, as a resumed list row does. */
    public void startLogicWithPosition(int position) {
        // The seek target is set before the start, so playback opens at that position instead of
        // 0.
        setSeekOnStart(position);
        startPlayLogic();
    }

    /** The screen holding the player: whether it shows fullscreen and whether it is visible now. */
    public interface ModeListener {
        default boolean isFullScreen() {
            return false;
        }

        default boolean isSupportVisible() {
            return true;
        }
    }

    public interface StateChecker {
        boolean check();
    }

    /**
     * Source retention means the annotation is dropped at compile time and cannot be read through
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StyleType {}
}

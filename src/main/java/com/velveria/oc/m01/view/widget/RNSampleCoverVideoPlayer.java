/*
 * Video player view built on SampleCoverVideo that works through a GSYVideoManager, which is
 * either handed in by setGSYVideoPlayerManager or taken from the library's shared instance the
 * first time getGSYVideoManager runs. updateMuteState pushes mute to that manager, updates the
 * mute icon and tells the click listener, and requestAudioFocus reads the stored mute flag. A
 * string flag set from outside drives isVerticalVideo. On a landscape configuration the navigation
 * bar is hidden and the earlier system UI state is saved, and on a later non-landscape change that
 * state is restored. Any configuration change also stops onDetachedFromWindow from running the
 * parent's release until setIsConfigurationChanged(false) is called.
 */
package com.velveria.oc.m01.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import logging3.AppLogger;

/**
 * RN页面使用的视频播放器
 */
public class RNSampleCoverVideoPlayer extends SampleCoverVideo {
    /**
     * Static redirect passed to PatchProxy.proxy at the top of most methods here; when the proxy
     * result reports isSupported, the method returns at once, handing back the proxy's result if
     * it returns a value, and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compared only against "landscape" in isLandscape, so the default null or any other value
     * counts as portrait.
     */
    private String rnVerticalFlag = null; //RN传递过来的视频方向标志,"landscape"表示横向
    /**
     * Set true by every onConfigurationChanged and cleared only through setIsConfigurationChanged;
     * while true, onDetachedFromWindow does not call the parent's version.
     */
    private boolean isConfigurationChanged = false; //是否配置发生变化
    /**
     * Read by requestAudioFocus; updateMuteState writes it together with the manager and icon,
     * while setIsMute changes only this flag.
     */
    protected boolean isMute = false; //是否静音
    /**
     * Holds a saved state only while hasSavedSystemUiVisibility is true, so a saved state of zero
     * is restored as well.
     */
    private int savedSystemUiVisibility; //保存横屏前的System UI状态
    /**
     * Set on each landscape change and cleared after a restore, so two non-landscape changes in a
     * row restore the saved state only once.
     */
    private boolean hasSavedSystemUiVisibility = false;

    /**
     * Null until getGSYVideoManager or setGSYVideoPlayerManager assigns it; updateMuteState and
     * onAutoCompletion skip their manager steps while it is null.
     */
    private GSYVideoManager videoManager;

    public RNSampleCoverVideoPlayer(Context context) {
        super(context);
    }

    public RNSampleCoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RNSampleCoverVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * 是否是横屏
     * @return true - means Landscape || false - means Portrait
     */
    private boolean isLandscape() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011122, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 若RN中的配置未配置该属性,或值为非横屏,都请按照竖屏显示
        return "landscape".equals(rnVerticalFlag);
    }

    /**
     * Empty override: calling this on this player does nothing.
     */
    @Override
    public void switchTo4G() {
    }

    @Override
    public void updateMuteState(Boolean isMute) {
        if (PatchProxy.proxy(new Object[]{isMute}, this, changeQuickRedirect, false, 5011117, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        AppLogger.debugFormat("updateMuteState mute:" + isMute);

        // With no manager yet the call is only logged; the stored flag, the icon and the listener
        // stay unchanged.
        if(videoManager == null) {
            return;
        }

        // Both branches take the same four steps with the given value: store it for
        // requestAudioFocus, set it on the manager, switch the mute icon, and report it through
        // onClickSound when a listener is set.
        if(isMute) {
            this.isMute = true;
            videoManager.setNeedMute(true);
            setMuteModeView(true);
            if(this.mOnClickVideoListener != null)
                this.mOnClickVideoListener.onClickSound(true);
        }
        else {
            this.isMute = false;
            videoManager.setNeedMute(false);
            setMuteModeView(false);
            if(this.mOnClickVideoListener != null)
                this.mOnClickVideoListener.onClickSound(false);
        }
    }

    /**
     * 设置视频显示类型并刷新布局
     */
    public void applyShowType(int showType) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(showType)}, this, changeQuickRedirect, false, 5011120, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        /* setShowType 需要在changeTextureViewShowType前调用 */
        GSYVideoType.setShowType(showType);
        changeTextureViewShowType(); //使修改生效
        // With a texture view present it is laid out again so the new show type takes effect;
        // without one only the static show type setting changes.
        if (this.mTextureView != null)
            this.mTextureView.requestLayout();
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011118, new Class[0], GSYVideoViewBridge.class);
        if (result.isSupported) {
            return (GSYVideoViewBridge) result.result;
        }

        // Falls back to the library's shared instance only when no manager was handed in; an
        // injected manager is kept as is.
        if(videoManager == null) {
            videoManager = GSYVideoManager.instance();
        }

        // Runs on every call, giving the manager the application context rather than this view's
        // own context.
        videoManager.initContext(this.getContext().getApplicationContext());

        return videoManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover_player;
    }

    /**
     * 视频是否纵向播放
     */
    @Override
    public boolean isVerticalVideo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011121, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // A true isLandscape answers true at once; in every other case the parent's answer is
        // returned.
        if(isLandscape()) {
            return true;
        }

        return super.isVerticalVideo();
    }

    /**
     * 自动播放完成回调
     */
    @Override
    public void onAutoCompletion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011119, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        setStateAndUi(6);

        // Both saved positions are zeroed once playback completes.
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;

        // The manager's last listener is cleared only outside fullscreen and only when a manager
        // exists.
        if (!mIfCurrentIsFullscreen && videoManager != null) {
            videoManager.setLastListener(null);
        }

        // Gives up audio focus, clears FLAG_KEEP_SCREEN_ON on the hosting Activity's window so the
        // screen may sleep again, then calls releaseNetWorkState.
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        (((Activity) getActivityContext())).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        releaseNetWorkState();

        // The completion callback fires only when one is set and this player is the current media
        // listener.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    /**
     * 不显示Wi-Fi提示对话框
     */
    @Override
    public void showWifiDialog() {
    }

    /**
     * 横屏时隐藏导航栏并保存原System UI状态,竖屏时恢复
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 5011115, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }

        // The parent runs first and the flag is set before the Activity check, so even without an
        // Activity later detaches skip the parent's release.
        super.onConfigurationChanged(newConfig);
        isConfigurationChanged = true;

        Context activityContext = getActivityContext();
        // With a context that is not an Activity the method stops here and the system UI is left
        // as it is.
        Activity activity =  (activityContext instanceof Activity) ? (Activity)activityContext : null;

        if(activity == null) {
            return;
        }

        Window window = activity.getWindow();
        View view = window.getDecorView();
        // The saved value keeps its other bits and the two flags are OR-ed on top; for example a
        // saved 0 becomes 0x2 | 0x1000 = 0x1002, hiding navigation with sticky immersive mode.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            savedSystemUiVisibility = view.getSystemUiVisibility();
            hasSavedSystemUiVisibility = true;
            view.setSystemUiVisibility(savedSystemUiVisibility | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        else {
            // Any non-landscape orientation restores only when a state was saved; otherwise the
            // decor view is not touched.
            if(hasSavedSystemUiVisibility) {
                view.setSystemUiVisibility(savedSystemUiVisibility);
                savedSystemUiVisibility = 0;
                hasSavedSystemUiVisibility = false;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011116, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        //配置发生变化后不进行资源释放
        if(!isConfigurationChanged) {
            super.onDetachedFromWindow();
        }
    }

    /**
     * 静音时不请求音频焦点
     */
    @Override
    public void requestAudioFocus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(isMute) {
            return;
        }
        super.requestAudioFocus();
    }

    /**
     * Replaces the current manager; getGSYVideoManager keeps using this one instead of the shared
     * instance.
     */
    public void setGSYVideoPlayerManager(GSYVideoManager videoPlayerManager) {
        this.videoManager = videoPlayerManager;
    }

    public void setIsConfigurationChanged(boolean isConfigurationChanged) {
        this.isConfigurationChanged = isConfigurationChanged;
    }

    /**
     * Changes only the flag seen by requestAudioFocus; the manager, icon and listener are not
     * updated, unlike updateMuteState.
     */
    public void setIsMute(boolean mute) {
        this.isMute = mute;
    }

    /**
     * Only the exact string "landscape" makes isLandscape true; null or any other value means
     * portrait.
     */
    public void setRnVerticalFlag(String rnVerticalFlag) {
        this.rnVerticalFlag = rnVerticalFlag;
    }
}

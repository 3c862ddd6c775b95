/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: full-screen and small
 * windows. Full screen adds a copy of the player to the activity's content, playing on; back puts it away.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;

/**
 * Full-screen and small windows here are plain copies added to the activity's content. Unlike the
 * library, this stub hides no action bar or status bar, rotates nothing, runs no animation and
 * gives the small window no dragging. So mActionBar, mStatusBar, mShowFullAnimation,
 * mRotateViewAuto and mLockLand are stored but never read here.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    protected boolean mActionBar;
    protected boolean mStatusBar;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected View.OnClickListener mBackFromFullScreenListener;
    protected Drawable mEnlargeDrawable;
    protected Drawable mShrinkDrawable;
    protected OnClickVideoListener mOnClickVideoListener;
    /** The mute toggle and the download/share button of the app's layouts (R.id.sound, R.id.iv_download). */
    protected ImageView mSound;
    protected ImageView mDownLoadView;

    /** The app's build of the library tells its screens about start, mute and bottom-progress clicks. */
    public interface OnClickVideoListener {
        void onClickStartIcon(boolean isPlay);

        void onClickSound(boolean isMute);

        void onShowBottomProgress(boolean show);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mSound = findViewById(R.id.sound);
        mDownLoadView = findViewById(R.id.iv_download);
        if (mSound != null) {
            mSound.setOnClickListener(v -> {
                boolean mute = !GSYVideoManager.instance().isNeedMute();
                GSYVideoManager.instance().setNeedMute(mute);
                if (mOnClickVideoListener != null) {
                    mOnClickVideoListener.onClickSound(mute);
                }
            });
        }
        if (mDownLoadView != null) {
            mDownLoadView.setOnClickListener(v -> clickShare());
        }
    }

    public void setOnClickVideoListener(OnClickVideoListener listener) {
        mOnClickVideoListener = listener;
    }

    public ImageView getSoundView() {
        return mSound;
    }

    public ImageView getDownLoadView() {
        return mDownLoadView;
    }

    /** The download/share button: the library's share action downloads the video. */
    protected void clickShare() {
        clickDownLoadVideo();
    }

    /** Hook the players override with the download; the library itself stops showing the controls. */
    public void clickDownLoadVideo() {
        cancelDismissControlViewTimer();
    }

    /** Syncs this player's UI with what the shared manager is doing now (after re-attaching). */
    protected void checkoutState() {
        if (!isCurrentMediaListener()) {
            return;
        }
        if (getGSYVideoManager().isPlaying()) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else {
            setStateAndUi(mCurrentState);
        }
    }

    public int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    public int getSmallId() {
        return GSYVideoManager.SMALL_ID;
    }

    private ViewGroup getViewGroup() {
        Context context = getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
    }

    protected GSYBaseVideoPlayer newPlayerCopy(Context context) {
        try {
            return getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("a player needs a (Context) constructor for full screen", e);
        }
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mActionBar = actionBar;
        mStatusBar = statusBar;
        ViewGroup vp = getViewGroup();
        if (vp == null) {
            return null;
        }
        View old = vp.findViewById(getFullId());
        if (old != null) {
            vp.removeView(old);
        }
        GSYBaseVideoPlayer full = newPlayerCopy(context);
        full.setId(getFullId());
        full.setIfCurrentIsFullscreen(true);
        cloneParams(this, full);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(0xFF000000);
        frameLayout.setId(getFullId());
        frameLayout.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        vp.addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        resolveFullVideoShow(context, full, frameLayout);
        return full;
    }

    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        gsyVideoPlayer.mCurrentState = mCurrentState;
        gsyVideoPlayer.addTextureView();
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(gsyVideoPlayer);
        gsyVideoPlayer.resolveUIState(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, gsyVideoPlayer);
        }
    }

    protected void clearFullscreenLayout() {
        // The full-screen copy is removed at once. The library also turns the screen back from
        // landscape before removing it.
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(getFullId());
        GSYVideoPlayer player = full instanceof ViewGroup && ((ViewGroup) full).getChildCount() > 0
                && ((ViewGroup) full).getChildAt(0) instanceof GSYVideoPlayer
                ? (GSYVideoPlayer) ((ViewGroup) full).getChildAt(0) : null;
        resolveNormalVideoShow(full, vp, player);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() != null) {
            ((ViewGroup) oldF.getParent()).removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
        }
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener() != null
                ? getGSYVideoManager().lastListener() : this);
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
        mIfCurrentIsFullscreen = false;
        onQuitFullscreen();
    }

    /** Called on the inline player after the full-screen copy is gone; subclasses react here. */
    public void onQuitFullscreen() {
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup vp = getViewGroup();
        if (vp == null) {
            return null;
        }
        GSYBaseVideoPlayer small = newPlayerCopy(getContext());
        small.setId(getSmallId());
        cloneParams(this, small);
        vp.addView(small, new FrameLayout.LayoutParams(size.x, size.y));
        small.mCurrentState = mCurrentState;
        small.addTextureView();
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(small);
        small.resolveUIState(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, small);
        }
        return small;
    }

    public void hideSmallVideo() {
        ViewGroup vp = getViewGroup();
        View small = vp == null ? null : vp.findViewById(getSmallId());
        if (small != null) {
            vp.removeView(small);
            getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
            getGSYVideoManager().setLastListener(null);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, this);
            }
        }
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mMapHeadData = from.mMapHeadData;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mCurrentState = from.mCurrentState;
        to.mHadPrepared = from.mHadPrepared;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mEnlargeDrawable = from.mEnlargeDrawable;
        to.mShrinkDrawable = from.mShrinkDrawable;
        to.mOnClickVideoListener = from.mOnClickVideoListener;
        to.showFullscreenDrawable();
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    /** The full-screen copy while it is shown, else this player. */
    public GSYVideoPlayer getCurrentPlayer() {
        // The library also returns the small-window copy while one is shown. This stub looks only
        // for the full-screen copy.
        ViewGroup vp = getViewGroup();
        View full = vp == null ? null : vp.findViewById(getFullId());
        if (full instanceof ViewGroup && ((ViewGroup) full).getChildCount() > 0
                && ((ViewGroup) full).getChildAt(0) instanceof GSYVideoPlayer) {
            return (GSYVideoPlayer) ((ViewGroup) full).getChildAt(0);
        }
        return (GSYVideoPlayer) this;
    }

    public boolean isVerticalVideo() {
        int w = getGSYVideoManager().getVideoWidth();
        int h = getGSYVideoManager().getVideoHeight();
        return w > 0 && h > w;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    public Drawable getEnlargeDrawable() {
        return mEnlargeDrawable;
    }

    public void setEnlargeDrawable(Drawable enlargeDrawable) {
        mEnlargeDrawable = enlargeDrawable;
        showFullscreenDrawable();
    }

    public Drawable getShrinkDrawable() {
        return mShrinkDrawable;
    }

    public void setShrinkDrawable(Drawable shrinkDrawable) {
        mShrinkDrawable = shrinkDrawable;
        showFullscreenDrawable();
    }

    private void showFullscreenDrawable() {
        Drawable d = mIfCurrentIsFullscreen ? getShrinkDrawable() : getEnlargeDrawable();
        if (mFullscreenButton != null && d != null) {
            mFullscreenButton.setImageDrawable(d);
        }
    }
}

/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served): full-screen and small-window handling.
 * startWindowFullscreen puts a new player of the same class over the activity's content (id FULLSCREEN_ID),
 * carrying the state over; leaving full screen removes it and the original player takes over again.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    public static final int FULLSCREEN_ID = 0x7f7f0fa1, SMALL_ID = 0x7f7f0fa2;

    protected boolean mRotateViewAuto = true, mLockLand, mShowFullAnimation = true, mAutoFullWithSize;
    protected Drawable mEnlargeDrawable, mShrinkDrawable;
    private GSYBaseVideoPlayer normalPlayer;
    protected OnClickVideoListener mOnClickVideoListener;

    /** The app's build of the player: taps on its own controls, for the screen around it. */
    public interface OnClickVideoListener {
        void onClickStartIcon(boolean isPlaying);

        void onClickSound(boolean isMute);

        void onShowBottomProgress(boolean show);
    }

    public void setOnClickVideoListener(OnClickVideoListener listener) {
        mOnClickVideoListener = listener;
    }

    @Override
    protected void clickSound() {
        super.clickSound();
        if (mOnClickVideoListener != null) {
            mOnClickVideoListener.onClickSound(getGSYVideoManager().isNeedMute());
        }
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The player that shows now: the full-screen one while there is one, else this. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        GSYBaseVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }

    public GSYBaseVideoPlayer getFullWindowPlayer() {
        Activity activity = activityOf(getContext());
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        View v = content == null ? null : content.findViewById(FULLSCREEN_ID);
        return v instanceof GSYBaseVideoPlayer && v != this ? (GSYBaseVideoPlayer) v : null;
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        try {
            GSYBaseVideoPlayer full = getClass().getConstructor(Context.class).newInstance(activity);
            full.setId(FULLSCREEN_ID);
            full.mIfCurrentIsFullscreen = true;
            full.normalPlayer = this;
            FrameLayout frame = new FrameLayout(activity);
            resolveFullVideoShow(activity, full, frame);
            content.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            cloneParams(this, full);
            if (getGSYVideoManager().listener() == this) {
                getGSYVideoManager().setListener(full);
            }
            if (full.mVideoAllCallBack != null) {
                full.mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
            }
            return full;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() != null) {
            ((ViewGroup) oldF.getParent()).removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            cloneParams(this, gsyVideoPlayer);
            if (getGSYVideoManager().listener() == this) {
                getGSYVideoManager().setListener(gsyVideoPlayer);
            }
        }
    }

    /** Leaves full screen: the normal player takes the playback again. */
    public void clearFullscreenLayout() {
        GSYBaseVideoPlayer full = mIfCurrentIsFullscreen ? this : getFullWindowPlayer();
        if (full == null) {
            return;
        }
        GSYBaseVideoPlayer normal = full.normalPlayer;
        full.resolveNormalVideoShow(full, (ViewGroup) full.getParent(), normal instanceof GSYVideoPlayer ? (GSYVideoPlayer) normal : null);
        if (normal != null) {
            normal.onQuitFullscreen();
        }
    }

    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    public void onQuitFullscreen() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(getContext());
        if (activity == null) {
            return null;
        }
        try {
            GSYBaseVideoPlayer small = getClass().getConstructor(Context.class).newInstance(activity);
            small.setId(SMALL_ID);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(small, new FrameLayout.LayoutParams(size.x, size.y));
            cloneParams(this, small);
            if (getGSYVideoManager().listener() == this) {
                getGSYVideoManager().setListener(small);
            }
            return small;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Copies what a second view of the same video needs: source, state, callbacks. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mMapHeadData = from.mMapHeadData;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mHadPlay = from.mHadPlay;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mLockLand = from.mLockLand;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.setStateAndUi(from.mCurrentState);
        if (from.isInPlayingState()) {
            to.addTextureView();
            to.startProgressTimer();
        }
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setEnlargeDrawable(Drawable drawable) {
        mEnlargeDrawable = drawable;
    }

    public Drawable getEnlargeDrawable() {
        return mEnlargeDrawable;
    }

    public void setShrinkDrawable(Drawable drawable) {
        mShrinkDrawable = drawable;
    }

    public Drawable getShrinkDrawable() {
        return mShrinkDrawable;
    }
}

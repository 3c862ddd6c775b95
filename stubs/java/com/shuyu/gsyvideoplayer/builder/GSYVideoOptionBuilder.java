/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: collects a player's
 * options and applies them to a player in build().
 */
package com.shuyu.gsyvideoplayer.builder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Map;

public class GSYVideoOptionBuilder {
    private String mUrl;
    private String mVideoTitle;
    private boolean mCacheWithPlay;
    private boolean mLooping;
    private float mSpeed = 1;
    private boolean mIsTouchWiget = true;
    private boolean mIsTouchWigetFull = true;
    private boolean mNeedLockFull;
    private boolean mShowPauseCover = true;
    private boolean mRotateViewAuto = true;
    private boolean mLockLand;
    private boolean mShowFullAnimation = true;
    private boolean mAutoFullWithSize;
    private boolean mStartAfterPrepared = true;
    private boolean mNeedShowWifiTip = true;
    private boolean mSetUpLazy;
    private String mPlayTag = "";
    private int mPlayPosition = -22;
    private Map<String, String> mMapHeadData;
    private View mThumbImageView;
    private Drawable mEnlargeDrawable;
    private Drawable mShrinkDrawable;
    private VideoAllCallBack mVideoAllCallBack;
    private GSYVideoProgressListener mGSYVideoProgressListener;

    public GSYVideoOptionBuilder setUrl(String url) { mUrl = url; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) { mVideoTitle = videoTitle; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { mCacheWithPlay = cacheWithPlay; return this; }
    public GSYVideoOptionBuilder setLooping(boolean looping) { mLooping = looping; return this; }
    public GSYVideoOptionBuilder setSpeed(float speed) { mSpeed = speed; return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) { mIsTouchWiget = isTouchWiget; return this; }
    public GSYVideoOptionBuilder setIsTouchWigetFull(boolean full) { mIsTouchWigetFull = full; return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) { mNeedLockFull = needLockFull; return this; }
    public GSYVideoOptionBuilder setShowPauseCover(boolean showPauseCover) { mShowPauseCover = showPauseCover; return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) { mRotateViewAuto = rotateViewAuto; return this; }
    public GSYVideoOptionBuilder setLockLand(boolean lockLand) { mLockLand = lockLand; return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) { mShowFullAnimation = show; return this; }
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean auto) { mAutoFullWithSize = auto; return this; }
    public GSYVideoOptionBuilder setStartAfterPrepared(boolean start) { mStartAfterPrepared = start; return this; }
    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean show) { mNeedShowWifiTip = show; return this; }
    public GSYVideoOptionBuilder setSetUpLazy(boolean setUpLazy) { mSetUpLazy = setUpLazy; return this; }
    public GSYVideoOptionBuilder setPlayTag(String playTag) { mPlayTag = playTag; return this; }
    public GSYVideoOptionBuilder setPlayPosition(int playPosition) { mPlayPosition = playPosition; return this; }
    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> headData) { mMapHeadData = headData; return this; }
    public GSYVideoOptionBuilder setThumbImageView(View view) { mThumbImageView = view; return this; }
    public GSYVideoOptionBuilder setEnlargeDrawable(Drawable drawable) { mEnlargeDrawable = drawable; return this; }
    public GSYVideoOptionBuilder setShrinkDrawable(Drawable drawable) { mShrinkDrawable = drawable; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; return this; }
    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener l) { mGSYVideoProgressListener = l; return this; }

    public void build(StandardGSYVideoPlayer player) {
        if (player != null) {
            player.setNeedShowWifiTip(mNeedShowWifiTip);
        }
        build((GSYBaseVideoPlayer) player);
    }

    public void build(GSYBaseVideoPlayer player) {
        if (player == null) {
            return;
        }
        if (mThumbImageView != null) {
            player.setThumbImageView(mThumbImageView);
        }
        if (mEnlargeDrawable != null) {
            player.setEnlargeDrawable(mEnlargeDrawable);
        }
        if (mShrinkDrawable != null) {
            player.setShrinkDrawable(mShrinkDrawable);
        }
        player.setPlayTag(mPlayTag);
        player.setPlayPosition(mPlayPosition);
        player.setIsTouchWiget(mIsTouchWiget);
        player.setIsTouchWigetFull(mIsTouchWigetFull);
        player.setNeedLockFull(mNeedLockFull);
        player.setShowPauseCover(mShowPauseCover);
        player.setRotateViewAuto(mRotateViewAuto);
        player.setLockLand(mLockLand);
        player.setShowFullAnimation(mShowFullAnimation);
        player.setAutoFullWithSize(mAutoFullWithSize);
        player.setStartAfterPrepared(mStartAfterPrepared);
        player.setSpeed(mSpeed);
        player.setLooping(mLooping);
        player.setMapHeadData(mMapHeadData);
        player.setVideoAllCallBack(mVideoAllCallBack);
        player.setGSYVideoProgressListener(mGSYVideoProgressListener);
        // The library's build calls setUpLazy instead of setUp when lazy set-up was asked for.
        // This stub never reads mSetUpLazy and always calls setUp.
        player.setUp(mUrl, mCacheWithPlay, null, mMapHeadData, mVideoTitle);
    }
}

/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served): the standard player with its gesture
 * dialogs (brightness, volume, seek) and the mobile-network prompt; the dialogs show nothing here.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    protected boolean mNeedShowWifiTip = true;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starting on a mobile network asks first (showWifiDialog), when the tip is on. */
    @Override
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL && mNeedShowWifiTip && mUrl != null && !mUrl.startsWith("file")
                && NetworkUtils.isAvailable(getContext()) && !NetworkUtils.isWifiConnected(getContext())) {
            showWifiDialog();
            return;
        }
        super.clickStartIcon();
    }

    /** On a mobile network: the overlay asks to continue (its button starts), or playing starts at once. */
    protected void showWifiDialog() {
        if (mShowWifiView && mNoWifiView != null) {
            setViewShowState(mNoWifiView, VISIBLE);
        } else {
            startPlayLogic();
        }
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    protected void showBrightnessDialog(float percent) {
    }

    protected void dismissBrightnessDialog() {
    }

    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    protected void dismissVolumeDialog() {
    }

    protected void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
    }
}

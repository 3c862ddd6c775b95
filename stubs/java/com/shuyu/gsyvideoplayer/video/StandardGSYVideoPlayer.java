/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the standard player
 * with the library's default layout; starting asks first on a mobile network.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    protected boolean mNeedShowWifiTip = true;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    @Override
    public void startPlayLogic() {
        prepareVideo();
    }

    @Override
    protected void clickStartIcon() {
        if (mNeedShowWifiTip && mCurrentState == CURRENT_STATE_NORMAL && mUrl != null && !mUrl.startsWith("file")
                && !NetworkUtils.isWifiConnected(getContext()) && NetworkUtils.isConnected(getContext())) {
            showWifiDialog();
            return;
        }
        super.clickStartIcon();
    }

    /** Whether starting on a mobile network first shows the wifi hint (the app's name for the tip flag). */
    public void setShowWifiView(boolean showWifiView) {
        mNeedShowWifiTip = showWifiView;
    }

    public boolean isShowWifiView() {
        return mNeedShowWifiTip;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }
}

/*
 * A compact video player built on StandardGSYVideoPlayer with its own layout and a single
 * play/stop icon. init finds that icon and routes its taps to the library's start-icon handling.
 * updateStartImage keeps the icon's image in step with mCurrentState. startPlayLogic shows the
 * Wi-Fi view only while VideoHelper.wifiHintShown is false. The texture view is sized from
 * getTextureParams, and the fullscreen quit and back callbacks do nothing.
 */
package com.velveria.oc.m01.business.community.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.helper.VideoHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class SimpleVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Patch hook shared by all instances; each overridden method checks it first and skips its own
     * body when the hook reports the call as handled.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by init after super.init returns, so it stays null for any earlier callback.
     */
    private ImageView iconFullPlay;

    public SimpleVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain iv_full_play, or the lookup in init returns null and setting its
        // listener throws.
        return R.layout.community_video_simple_player;
    }

    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5003798, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.init(context);
        iconFullPlay = (ImageView) findViewById(R.id.iv_full_play);
        iconFullPlay.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // The tap is reported to auto-tracking before the patch check, so it is recorded
                // even when the hook handles the click.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5003797, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                SimpleVideoPlayer.this.clickStartIcon();
            }
        });
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ChangeQuickRedirect changeQuickRedirect = SimpleVideoPlayer.changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Context.class;
        clsArr[1] = boolean.class;
        clsArr[2] = boolean.class;
        // The two boolean flags are passed to the hook boxed as bytes, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(actionBar ? (byte) 1 : (byte) 0), new Byte(statusBar ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003803, clsArr, GSYBaseVideoPlayer.class);
        if (result.isSupported) {
            return (GSYBaseVideoPlayer) result.result;
        }
        // The cast succeeds only if the superclass returns a SimpleVideoPlayer as the fullscreen
        // player.
        return (SimpleVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
    }

    @Override
    public void onQuitFullscreen() {
    }

    @Override
    public void onBackFullscreen() {
    }

    @Override
    public void startPlayLogic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The Wi-Fi view is enabled only while the shared VideoHelper.wifiHintShown flag is false,
        // and the flag is read fresh on every start.
        setShowWifiView(!VideoHelper.wifiHintShown);
        super.startPlayLogic();
    }

    @Override
    public void updateStartImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.updateStartImage();
        ImageView iconView = this.iconFullPlay;
        // The null check covers calls that reach this method before init has looked up the icon.
        if (iconView != null) {
            int i = this.mCurrentState;
            // State 2 shows the stop icon; state 7 and every other state show the play icon.
            if (i == 2) {
                iconView.setImageResource(R.drawable.community_icon_simple_stop);
            } else if (i == 7) {
                iconView.setImageResource(R.drawable.community_icon_simple_play);
            } else {
                iconView.setImageResource(R.drawable.community_icon_simple_play);
            }
        }
    }

    @Override
    public void changeTextureViewShowType() {
        ViewGroup.LayoutParams layoutParams;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003802, new Class[0], Void.TYPE).isSupported && this.mTextureView != null) {
            int params = getTextureParams();
            layoutParams = this.mTextureView.getLayoutParams();
            // Width and height get the same value from getTextureParams, so the texture view
            // either fills its parent in both directions or wraps its content in both.
            layoutParams.width = params;
            layoutParams.height = params;
            this.mTextureView.setLayoutParams(layoutParams);
        }
    }

    // wrap content (-2) for non-default show types, match parent (-1) otherwise
    @Override
    public int getTextureParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003801, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return GSYVideoType.getShowType() != 0 ? -2 : -1;
    }
}

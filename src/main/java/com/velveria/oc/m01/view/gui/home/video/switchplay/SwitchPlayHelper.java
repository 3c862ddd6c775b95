/*
 * Configures a SampleCoverVideo for switch playback and keeps one static snapshot of a player so
 * that its parameters can be copied back later. rememberCover stores a clone, restoreCover copies
 * from that clone into a player, and clearCover drops it, so rememberCover must come before
 * restoreCover.
 */
package com.velveria.oc.m01.view.gui.home.video.switchplay;

import android.view.View;

import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 视频切换页面FullScreen
 *
 */
public class SwitchPlayHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so only one snapshot exists at a time; each rememberCover replaces the previous one,
     * and the clone stays referenced until clearCover.
     */
    private static SampleCoverVideo coverVideo;

    public static void setupSwitch(final SampleCoverVideo video, String url, boolean cache, String title) {
        if (PatchProxy.proxy(new Object[]{video, url, cache ? (byte) 1 : (byte) 0, title}, null, changeQuickRedirect, true, 5009203, new Class[]{SampleCoverVideo.class, String.class, boolean.class, String.class}, Void.TYPE).isSupported)
            return;
        video.getTitleTextView().setVisibility(View.GONE);
        video.getBackButton().setVisibility(View.GONE);
        // The click is first reported to the tracking helper, then opens the player in window
        // fullscreen with the player's own context.
        video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009202, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                video.startWindowFullscreen(video.getContext(), false, true);
            }
        });
        // Fullscreen follows the video's size, losing audio focus does not release playback, the
        // fullscreen animation is off, and touch gestures in the normal view are disabled.
        video.setAutoFullWithSize(true);
        video.setReleaseWhenLossAudio(false);
        video.setShowFullAnimation(false);
        video.setIsTouchWiget(false);

        video.setSwitchUrl(url);
        video.setSwitchCache(cache);
        video.setSwitchTitle(title);
    }

    public static void rememberCover(SampleCoverVideo player) {
        if (PatchProxy.proxy(new Object[]{player}, null, changeQuickRedirect, true, 5009204, new Class[]{SampleCoverVideo.class}, Void.TYPE).isSupported)
            return;
        coverVideo = player.cloneSelf();
    }

    public static void restoreCover(SampleCoverVideo player) {
        if (PatchProxy.proxy(new Object[]{player}, null, changeQuickRedirect, true, 5009205, new Class[]{SampleCoverVideo.class}, Void.TYPE).isSupported)
            return;
        player.copyParamsFrom(coverVideo);
    }

    public static void clearCover() {
        coverVideo = null;
    }
}

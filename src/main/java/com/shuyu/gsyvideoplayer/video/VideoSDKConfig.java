/*
 * One-time setup of the video player library: initSdk checks a static flag and then calls
 * doInitSdk. doInitSdk selects the Exo2 player and cache managers when the videoexo2 feature
 * toggle is on, enables debug logging and installs a single player option. Both methods can be
 * taken over by the patch proxy.
 */
package com.shuyu.gsyvideoplayer.video;

import com.prilania.android.config.FeatureToggle;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class VideoSDKConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so a write from one thread is seen by others; it is never reset, so once set, later
     * calls return at once.
     */
    private static volatile boolean isInitSDK = false;

    private static void doInitSdk() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 133021240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Defaults to false when the toggle has no value, and then neither factory is changed
        // here.
        boolean exoEnabled = FeatureToggle.isFeatureEnabledOrDefault("videoexo2", false);
        Logger.info("sdk init: video " + exoEnabled);
        if (exoEnabled) {
            PlayerFactory.setPlayManager(Exo2PlayerManager.class);
            CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        }
        Debuger.enable();
        // The manager receives a list holding just this one option.
        VideoOptionModel videoOptionModel = new VideoOptionModel(4, "enable-accurate-seek", 1);
        List<VideoOptionModel> arrayList = new ArrayList<>();
        arrayList.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(arrayList);
    }

    public static void initSdk() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 133021239, new Class[0], Void.TYPE).isSupported || isInitSDK) {
            return;
        }
        // Set before doInitSdk runs, so if setup throws, later calls still return without
        // retrying.
        isInitSDK = true;
        doInitSdk();
    }
}

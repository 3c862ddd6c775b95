/*
 * Builds the shared LoginShareConfig. init runs initSdk once: it sets how the WeChat SDK logs,
 * then reads five share keys from the environment config manager into a new config and stores it
 * statically. getConfig returns null until init has run, so callers such as the manager's
 * constructor must call init first.
 */
package com.jalsania.loginsharelib;

import com.prilania.android.util.android.AppContextHolder;
import com.prilania.android.util.android.LXEnvConfigManager;
import com.tencent.mm.opensdk.utils.ILog;
import com.tencent.mm.opensdk.utils.Log;

import logging3.AppLogger;

/**
 * @Description : 配置加载类
 */

public class LoginShareConfigLoader {


    /**
     * Set before initSdk runs, so if initSdk throws it is never retried and getConfig then keeps
     * returning null.
     */
    private static boolean initialized = false;
    private static LoginShareConfig config;

    private LoginShareConfigLoader() {
        // no impl instance
    }


    private static void initSdk() {
        AppLogger.infoFormat("sdk init: share");

        // Debug builds hand the SDK a null log implementation; otherwise it gets an ILog whose
        // five methods discard every message.
        if (AppContextHolder.isDebugMode()) {
            Log.setLogImpl(null);
        } else {
            // silence the WeChat SDK log output
            Log.setLogImpl(new ILog() {
                @Override
                public void v(String tag, String msg) {

                }

                @Override
                public void d(String tag, String msg) {

                }

                @Override
                public void i(String tag, String msg) {

                }

                @Override
                public void w(String tag, String msg) {

                }

                @Override
                public void e(String tag, String msg) {

                }
            });
        }

        // Each value is stored exactly as returned, so for a missing key whatever getConfig yields
        // replaces the LoginShareConfig default.
        String weiboAppKey = LXEnvConfigManager.getInstance().getConfig("share.weiBoAppKey");
        String weiboScope = LXEnvConfigManager.getInstance().getConfig("share.weiBoScope");
        String weiboRedirectUrl = LXEnvConfigManager.getInstance().getConfig("share.weiBoRedirectUrl");
        String weixinAppId = LXEnvConfigManager.getInstance().getConfig("share.weixinAppId");
        String weixinScope = LXEnvConfigManager.getInstance().getConfig("share.weixinScope");

        LoginShareConfig shareConfig = new LoginShareConfig();
        shareConfig.setWeiboAppKey(weiboAppKey);
        shareConfig.setWeiboRedirectUrl(weiboRedirectUrl);
        shareConfig.setWeiboScope(weiboScope);
        shareConfig.setWeixinAppId(weixinAppId);
        shareConfig.setWeixinScope(weixinScope);
        // Logs the full config string, including the WeChat app id and Weibo app key.
        AppLogger.infoFormat("LoginShareConfig config:" + shareConfig);
        // Assigned only after all five setters have run, so the static field is never set to a
        // partly filled config here.
        config = shareConfig;
    }

    public static LoginShareConfig getConfig() {
        return config;
    }

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        initSdk();
    }
}

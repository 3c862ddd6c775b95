/*
 * Singleton entry point for WeChat and Weibo login and sharing. On first use it loads
 * configuration, registers the app with both SDKs, and keeps the resulting API objects. It then
 * routes login and logout to a WeChat login platform and Weibo result intents to an activity-bound
 * handler. An activity must call createActivityHandler before handleIntent can deliver anything,
 * and clearActivityHandler drops that handler. Every setter mutates the one shared instance, so a
 * change is visible to all callers.
 */
package com.jalsania.loginsharelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.auth.LoginResultListener;
import com.jalsania.loginsharelib.core.WeChatLoginPlatform;
import com.jalsania.loginsharelib.core.WeiboLoginPlatform;
import com.prilania.android.util.android.AppContextHolder;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import login.LoginListener;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

/**
 * @Description : WX + WB 登录分享库
 */

public class LoginShareManager {
    public Context context;
    private IWXAPI wxApi;
    private LoginListener weiboApi;
    private IWBAPI weiboSdk;
    private LoginResultListener shareListener;
    private LoginShareConfig config;

    private WeChatLoginPlatform loginClient;
    private WeiboLoginPlatform shareActivityHandler;

    /**
     * Lazy, thread-safe singleton: the JVM initialises the holder class, and therefore the
     * instance, on the first getInstance call.
     */
    public static LoginShareManager getInstance() {
        return InstanceHolder.get();
    }

    public static class InstanceHolder {
        private static final LoginShareManager instance = new LoginShareManager();

        private InstanceHolder() {
        }

        static LoginShareManager get() {
            return instance;
        }
    }

    /**
     * Loader init must come first, because init reads LoginShareConfigLoader.getConfig and
     * dereferences the result while creating the WeChat API.
     */
    private LoginShareManager() {
        LoginShareConfigLoader.init();
        init();
    }

    private void init() {
        context = AppContextHolder.getContext();
        config = LoginShareConfigLoader.getConfig();
        loginClient = new WeChatLoginPlatform(context);
        wxApi = WXAPIFactory.createWXAPI(context, config.getWeixinAppId(), false);
        wxApi.registerApp(config.getWeixinAppId());

        // Weibo setup is guarded so that a failure only prints a stack trace. WeChat stays usable,
        // and weiboSdk may remain null.
        try {
            AuthInfo authInfo = new AuthInfo(context, config.getWeiboAppKey(),
                    config.getWeiboRedirectUrl(), config.getWeiboScope());
            weiboSdk = WBAPIFactory.createWBAPI(context);
            weiboSdk.registerApp(context, authInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean handleWeixinIntent(Intent intent, IWXAPIEventHandler eventHandler) {
        return wxApi.handleIntent(intent, eventHandler);
    }

    /**
     * Does nothing unless createActivityHandler has been called and clearActivityHandler has not
     * run since.
     */
    public void handleIntent(Intent intent, WbShareCallback listener) {
        if (shareActivityHandler != null) {
            shareActivityHandler.handleResultIntent(intent, listener);
        }
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * weiboApi and shareListener are assigned only through their setters in the code here and are
     * null until then.
     */
    public LoginListener getWeiboApi() {
        return weiboApi;
    }

    public IWBAPI getWeiboSdk() {
        return weiboSdk;
    }

    public LoginResultListener getShareListener() {
        return shareListener;
    }

    public LoginShareConfig getConfig() {
        return config;
    }

    /**
     * Replaces any earlier handler, so only the most recently passed activity receives Weibo
     * result intents through handleIntent.
     */
    public WeiboLoginPlatform createActivityHandler(Activity activity) {
        shareActivityHandler = new WeiboLoginPlatform(activity);
        return shareActivityHandler;
    }

    /**
     * 登录
     */
    public void login(String platform, String scope, String state) {
        if (loginClient != null) {
            loginClient.login(platform, scope, state);
        }
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Only releases the WeChat login platform; loginClient stays assigned, so a later login
        // call goes to the same object.
        if (loginClient != null) {
            loginClient.release();
        }
    }

    public void clearActivityHandler() {
        if (shareActivityHandler != null) {
            shareActivityHandler = null;
        }
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    public void setWeiboApi(LoginListener weiboApi) {
        this.weiboApi = weiboApi;
    }

    public void setWeiboSdk(IWBAPI weiboSdk) {
        this.weiboSdk = weiboSdk;
    }

    public void setShareListener(LoginResultListener shareListener) {
        this.shareListener = shareListener;
    }


    /*======================= Wechat ==================================*/
    public void sendWxRequest(SendMessageToWX.Req req) {
        // Uses the API registered in init unless setWxApi has replaced it.
        wxApi.sendReq(req);
    }
}

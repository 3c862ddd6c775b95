/*
 * Starts WeChat OAuth authorization by sending a SendAuth request through the WX API object kept
 * in the LoginShareManager singleton. The three-argument login creates and registers that object
 * for the given app ID before sending. The no-argument login reuses whatever object the manager
 * already holds and sends fixed scope and state values. Each method runs its body only when
 * PatchProxy reports isSupported as false.
 */
package com.jalsania.loginsharelib.core;

import android.content.Context;

import com.jalsania.loginsharelib.LoginShareManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLoginPlatform extends LoginPlatform {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public WeChatLoginPlatform(Context context) {
        this.context = context;
    }

    public void setAppId(String str) {
    }

    @Override
    public void login() {
        // Relies on an API object already stored in LoginShareManager, such as the one set by
        // login(appId, scope, state).
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018735, new Class[0], Void.TYPE).isSupported) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            LoginShareManager.getInstance().getWxApi().sendReq(req);
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void login(String appId, String scope, String state) {
        if (!PatchProxy.proxy(new Object[]{appId, scope, state}, this, changeQuickRedirect, false, 5018736, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // The new API must be stored first because the next lines read it back from the
            // manager, and registerApp runs before sendReq.
            LoginShareManager.getInstance().setWxApi(WXAPIFactory.createWXAPI(this.context, appId, false));
            LoginShareManager.getInstance().getWxApi().registerApp(appId);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = scope;
            req.state = state;
            LoginShareManager.getInstance().getWxApi().sendReq(req);
        }
    }
}

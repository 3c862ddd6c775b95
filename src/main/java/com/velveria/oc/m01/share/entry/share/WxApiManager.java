/*
 * Holds one lazily built WeChat SDK API object for the whole app. getInstance returns the single
 * manager from a holder class, and createWxApi builds the IWXAPI on its first call, choosing the
 * release or debug app key by whether AppUtils reports a production build, then returns that same
 * object on later calls.
 */
package com.velveria.oc.m01.share.entry.share;

import android.app.Application;

import com.velveria.oc.m01.share.bean.ShareConst;
import com.velveria.oc.m01.share.utils.AppUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信API管理模块
 */

public class WxApiManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final boolean enabled = false;

    IWXAPI wxApi;

    private WxApiManager() {

    }

    public static WxApiManager getInstance() {
        return WxApiManager.SingletonHolder.INSTANCE;
    }

    public IWXAPI createWxApi(Application application) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false,
                5018864,
                new Class[]{Application.class},
                IWXAPI.class);
        if (result.isSupported) {
            return (IWXAPI) result.result;
        }

        // Later calls ignore their application argument and return the first instance.
        if (wxApi == null) {
            // 只创建一次，正式环境用正式的appid
            String key = AppUtils.isProd(application) ? ShareConst.Key.WE_CHAT_RELEASE : ShareConst.Key.WE_CHAT_DEBUG;
            wxApi = WXAPIFactory.createWXAPI(application, key, false);
        }
        return wxApi;
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which the first getInstance call
         * triggers.
         */
        static WxApiManager INSTANCE = new WxApiManager();

        private SingletonHolder() {
        }
    }
}

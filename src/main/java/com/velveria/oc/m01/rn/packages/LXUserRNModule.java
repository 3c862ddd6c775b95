/*
 * Gives React Native JavaScript user and settings data through Promises. getStid, getSettingInfo
 * and tokenInvalid resolve their promise before returning. clearCache and logout instead pass the
 * promise to callback objects, and the static resolveClearCache and resolveLogout let that code
 * resolve it later through private helpers. tokenInvalid also posts a TokenBean on the default
 * EventBus under "TOKEN_LOSE". No method here rejects a promise. Most methods first call
 * PatchProxy.proxy and return early when its result is supported.
 */
package com.velveria.oc.m01.rn.packages;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.DensityUtils;
import com.velveria.oc.m01.app.AppSession;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.user.setting.SettingUtils;
import com.velveria.oc.m01.common.router.service.UserService;
import com.velveria.oc.m01.common.util.StidUtils;
import com.velveria.oc.m01.component.ComponentUtils;
import com.velveria.oc.m01.rn.base.BaseNativeModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.apigetway.bean.TokenBean;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging.Logger2;

import androidx.annotation.NonNull;

import kotlin.Unit;

import org.simple.eventbus.EventBus;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.RecursiveStubTwo;

public class LXUserRNModule extends BaseNativeModule {
    /**
     * Static and shared, this is passed to every PatchProxy.proxy call below. The static helpers
     * pass null as the receiver.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LXUserRNModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
    }

    @NonNull
    @Override
    public String getName() {
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The name is a fixed literal with no proxy check, so JavaScript always finds this module
        // as "LXUserRNModule".
        return "LXUserRNModule";
    }

    @ReactMethod
    public void getStid(Promise promise) {
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{promise}, this, changeQuickRedirect, false, 164007191, new Class[]{Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        String stid = StidUtils.getGrayTraffic();
        Logger2.d("LXUserRNModule getStid graySystemLseTraffic:" + stid);
        // A null value, an empty value and the literal text "null" all count as missing. For
        // example, "null" resolves as "" and "abc" resolves as "abc".
        if (!TextUtils.isEmpty(stid) && !stid.equals("null")) {
            promise.resolve(stid);
        } else {
            promise.resolve("");
        }
    }

    @ReactMethod
    public void getSettingInfo(Promise promise) {
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{promise}, this, changeQuickRedirect, false, 164007189, new Class[]{Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        // The map sent to JavaScript uses opaque keys. "p1" holds the device id, "p2" holds the
        // string from SettingUtils.Companion.getSettings, and "p3" holds the ComponentUtils switch
        // state.
        String deviceId = DensityUtils.getDeviceId(M01Application.getInstance().getApplicationContext());
        String cacheSize = SettingUtils.Companion.getSettings();
        boolean exclusiveChargeEnable = ComponentUtils.isSwitchOn();
        WritableMap resolve = Arguments.createMap();
        resolve.putString("p1", deviceId);
        resolve.putString("p2", cacheSize);
        resolve.putBoolean("p3", exclusiveChargeEnable);
        promise.resolve(resolve);
    }


    @ReactMethod
    public void clearCache(Promise promise) {
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{promise}, this, changeQuickRedirect, false, 164007190, new Class[]{Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        // The promise is not resolved here. ClearCacheCallback keeps it until SettingUtils
        // finishes clearing, so JavaScript waits on that callback.
        SettingUtils.clearCache(new ClearCacheCallback(promise));
    }

    /**
     * Resolves with a fixed success message. It is reached only through resolveClearCache.
     */
    private static void clearCacheInternal(Promise promise) {
        if (promise != promise) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{promise}, null, changeQuickRedirect, true, 164007193, new Class[]{Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        promise.resolve("清除缓存成功");
    }

    /**
     * This public static entry point lets callback classes outside this file resolve the
     * clear-cache promise, since clearCacheInternal is private.
     */
    public static void resolveClearCache(Promise promise) {
        if (promise != promise) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        clearCacheInternal(promise);
    }

    /**
     * Returns Unit so it can act as the body of a Kotlin function-typed callback. The value is
     * whatever logoutInternal returns.
     */
    public static Unit resolveLogout(Promise promise) {
        if (promise != promise) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        return logoutInternal(promise);
    }

    @ReactMethod
    public void logout(Promise promise) {
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{promise}, this, changeQuickRedirect, false, 164007188, new Class[]{Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.i("LXUserRNModule logout");
        ((UserService) ARouter.getInstance().build("/usernew/user/userService").navigation()).logout(new LogoutCallback(promise));
    }

    private static Unit logoutInternal(Promise promise) {
        if (promise != promise) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{promise}, null, changeQuickRedirect, true, 164007194, new Class[]{Promise.class}, Unit.class);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        // The promise is resolved before AppSession.clear runs. If clear throws, JavaScript has
        // already seen success. Without a supported proxy result, the method returns null rather
        // than Unit.INSTANCE.
        promise.resolve("");
        AppSession.clear();
        return null;
    }

    @ReactMethod
    public void tokenInvalid(int code, String message, Promise promise) {
        if (this == null) {
            RecursiveStubTwo.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), message, promise}, this, changeQuickRedirect, false, 164007192, new Class[]{Integer.TYPE, String.class, Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.w("send TOKEN_LOSE: LXUserRNModule tokenInvalid  code:" + code + ",message:" + message);
        // The code and message from JavaScript are copied into a TokenBean. After the event is
        // posted, the promise resolves with "" whether or not anyone subscribes to "TOKEN_LOSE".
        TokenBean bean = new TokenBean();
        bean.setCode(code);
        bean.setMsg(message);
        EventBus.getDefault().post(bean, "TOKEN_LOSE");
        promise.resolve("");
    }
}

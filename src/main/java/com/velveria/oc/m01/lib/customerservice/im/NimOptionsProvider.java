/*
 * Builds the SDKOptions that initialise the IM SDK. buildSdkOptions sets fixed flags and then adds
 * three things: a status-bar notification config from applyNotificationConfig and
 * buildStatusBarConfig, a storage root from getSdkStoragePath, and a mix-push config for brand
 * code 1 only. It also installs a login-extension provider. That provider, fetchLoginExt, asks
 * IIDaasService for a token and waits on a CountDownLatch. onTokenResult stores the token on
 * success, or leaves it null on failure, and then counts the latch down. Most methods first offer
 * the call to PatchProxy and return the proxy's result instead when it reports the call as
 * supported.
 */
package com.velveria.oc.m01.lib.customerservice.im;

import android.content.Context;
import android.text.TextUtils;

import com.velveria.oc.m01.common.util.AppEnvUtils;
import com.velveria.oc.m01.common.util.BrandUtils;
import com.velveria.oc.m01.lib.customerservice.CustomerServiceAddressProvider;
import com.velveria.oc.m01.lib.customerservice.R;
import com.prilania.android.callalia.service.IIDaasService;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.qiyukf.nimlib.sdk.SDKOptions;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.nimlib.sdk.StatusBarNotificationFilter;
import com.qiyukf.nimlib.sdk.mixpush.MixPushConfig;
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import logging3.AppLogger;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class NimOptionsProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String DEFAULT_WELCOME_SOUND_URI = "android.resource://com.netease.yunxin.app.im/raw/msg";
    public static final int TIMEOUT_LONG_MS = 1500;
    public static final int TIMEOUT_SHORT_MS = 1000;
    public static final String IM_LOGIN_TOKEN_URL = "https://app.carmaker.example/login/subidaas/im";

    /**
     * Static-only holder: the constructor throws, so no instance can be created.
     */
    private NimOptionsProvider() {
        throw new IllegalStateException("Utility class");
    }

    public static SDKOptions buildSdkOptions(Context context, String appKey, int imInitType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, appKey, new Integer(imInitType)}, null, changeQuickRedirect, true, 5016891, new Class[]{Context.class, String.class, Integer.TYPE}, SDKOptions.class);
        if (result.isSupported) {
            return (SDKOptions) result.result;
        }
        SDKOptions options = new SDKOptions();
        options.appKey = appKey;
        // Manifest checking is turned on only outside the release environment.
        options.checkManifestConfig = !AppEnvUtils.isReleaseEnv();
        options.asyncInitSDK = true;
        options.reducedIM = true;
        applyNotificationConfig(options);
        options.sdkStorageRootPath = getSdkStoragePath(context);
        options.preloadAttach = true;
        options.sessionReadAck = true;
        options.animatedImageThumbnailEnabled = true;
        options.enableTeamMsgAck = true;
        options.notifyStickTopSession = true;
        // Only brand code 1 gets a mix-push config; for any other brand, mixPushConfig keeps the
        // SDKOptions default.
        if (BrandUtils.getBrandCode() == 1) {
            options.mixPushConfig = buildMixPushConfig();
        }
        options.shouldConsiderRevokedMessageUnreadCount = true;
        // The string returned to the SDK is the token fetched by fetchLoginExt, or null if the
        // fetch failed or the wait was interrupted.
        options.loginExtProvider = loginExt -> fetchLoginExt(loginExt);
        AppLogger.infoFormat("CHAT nim getSDKOptions imInitType: " + imInitType);
        // Init type 1 points the SDK at the address from
        // CustomerServiceAddressProvider.getUnicornLocalUrl(); any other value leaves env null.
        if (imInitType == 1) {
            options.env = CustomerServiceAddressProvider.INSTANCE.getUnicornLocalUrl();
        } else {
            options.env = null;
        }
        return options;
    }

    public static void applyNotificationConfig(SDKOptions options) {
        if (PatchProxy.proxy(new Object[]{options}, null, changeQuickRedirect, true, 5016893, new Class[]{SDKOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        StatusBarNotificationConfig notificationConfig = buildStatusBarConfig();
        // The filter returns FilterPolicy.DEFAULT for every message, so no message is treated
        // differently.
        notificationConfig.notificationFilter = message -> resolveNotificationPolicy(message);
        options.statusBarNotificationConfig = notificationConfig;
    }

    private static StatusBarNotificationFilter.FilterPolicy resolveNotificationPolicy(IMMessage message) {
        return StatusBarNotificationFilter.FilterPolicy.DEFAULT;
    }

    public static StatusBarNotificationConfig buildStatusBarConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5016894, new Class[0], StatusBarNotificationConfig.class);
        if (result.isSupported) {
            return (StatusBarNotificationConfig) result.result;
        }
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
        statusBarNotificationConfig.notificationSmallIconId = R.drawable.icon_notification_small;
        // Notifications hide message content and use a fixed small icon and the MESSAGE extra
        // type.
        statusBarNotificationConfig.hideContent = true;
        statusBarNotificationConfig.notificationExtraType = NotificationExtraTypeEnum.MESSAGE;
        return statusBarNotificationConfig;
    }

    private static MixPushConfig buildMixPushConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5016892, new Class[0], MixPushConfig.class);
        if (result.isSupported) {
            return (MixPushConfig) result.result;
        }
        MixPushConfig config = new MixPushConfig();
        config.hwAppId = "YOUR_HW_APP_ID";
        config.hwCertificateName = "HW_PUSH";
        return config;
    }

    /**
     * Prefers the canonical path of the external cache dir. It falls back to getCacheDir() when
     * that dir is null, when canonicalising throws IOException, or when the path is empty.
     * Example: with no external storage available, getExternalCacheDir() returns null and the
     * result is getCacheDir().toString().
     */
    static String getSdkStoragePath(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5016895, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String sdkStorageDirectoryPath = null;
        try {
            if (context.getExternalCacheDir() != null) {
                sdkStorageDirectoryPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(sdkStorageDirectoryPath) ? context.getCacheDir().toString() : sdkStorageDirectoryPath;
    }

    // Blocks until the CallaLia token callback has delivered a result.
    private static String fetchLoginExt(String loginExt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loginExt}, null, changeQuickRedirect, true, 5016896, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppLogger.debugFormat("CHAT loginExtProvider getLoginExt " + loginExt);
        // Carries the token from the callback back to the waiting thread; it stays null unless a
        // successful result arrives.
        AtomicReference tokenRef = new AtomicReference<>(null);
        // A count of 1 means a single callback, successful or not, releases the wait.
        CountDownLatch latch = new CountDownLatch(1);
        IIDaasService.getInstance().fetchToken(IM_LOGIN_TOKEN_URL, tokenResult -> onTokenResult(tokenRef, latch, tokenResult));
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag; the method then returns whatever token is set at that
            // moment, possibly null.
            Thread.currentThread().interrupt();
        }
        return (String) tokenRef.get();
    }

    /**
     * Logs only whether the token and id token are present, never their values, and stores the
     * token only on success.
     */
    private static void onTokenResult(AtomicReference tokenRef, CountDownLatch latch, IIDaasService.TokenResult tokenResult) {
        if (PatchProxy.proxy(new Object[]{tokenRef, latch, tokenResult}, null, changeQuickRedirect, true, 5016897, new Class[]{AtomicReference.class, CountDownLatch.class, IIDaasService.TokenResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (tokenResult.isSuccess()) {
            AppLogger.infoFormat("CHAT loginExtProvider im token get success");
            AppLogger.debugFormat("CHAT loginExtProvider im token present: " + !TextUtils.isEmpty(tokenResult.getToken()));
            AppLogger.debugFormat("CHAT loginExtProvider im id_token present: " + !TextUtils.isEmpty(tokenResult.getIdToken()));
            tokenRef.set(tokenResult.getToken());
        } else {
            AppLogger.infoFormat("CHAT loginExtProvider im token get failed");
        }
        // countDown runs on both the success and the failure path, so fetchLoginExt's await
        // returns either way.
        latch.countDown();
    }
}

/*
 * Logs the signed-in app user into the NIM instant-messaging service. A public entry point
 * (autoLogin, loginImWithStatus or checkIMLoginStatus) registers a callback and checks app login
 * and network. It then fetches a token through IIDaasService, trades it for an IM id with
 * connectIm, and calls AuthService.login. The static callback list and loggingIn flag are shared
 * across these steps: requests made while a login is running only queue their callback. Every
 * finished attempt, success or failure, must pass through notifyLoginResult, which answers all
 * queued callbacks and reopens the gate.
 */
package com.velveria.oc.chat.helper;

import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.NetworkUtils;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.common.util.ProcessUtils;
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper;
import com.prilania.android.callalia.service.IIDaasService;
import com.prilania.android.tracker.TrackerManager;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;

import app.net.ResultCallback2;
import logging3.AppLogger;
import chat.prefs.ChatPrefs;
import callback.Callback;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ImLoginHelper {

    /**
     * Pending result listeners, filled by addCallback and emptied by notifyLoginResult after each
     * attempt.
     */
    private static List<ResultCallback2<Boolean>> callbacks = new ArrayList<>();
    /**
     * True from the start of loginImWithStatus until notifyLoginResult runs; if it stays set,
     * later requests only queue callbacks and never start a login.
     */
    private static boolean loggingIn;
    /**
     * Endpoint handed to IIDaasService.fetchToken to obtain the bearer token used by connectIm.
     */
    public static final String imLoginUrl = "https://app.example/login/subidaas/im";

    private ImLoginHelper() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Called from onTokenResult once connectIm yields the IM id; doIMLogin builds the login
     * credentials from imId alone.
     */
    static void loginIm(String imId, String token, boolean loginCrm) {
        doIMLogin(imId, token, loginCrm);
    }

    /**
     * Null and already-registered (by equals) callbacks are skipped, so registering the same
     * callback twice still yields one answer.
     */
    public static synchronized void addCallback(ResultCallback2<Boolean> resultCallback) {
        if (!callbacks.contains(resultCallback) && resultCallback != null) {
            callbacks.add(resultCallback);
        }
    }

    /**
     * When NIMClient already reports LOGINED it answers true at once and leaves the callback list
     * and flag untouched; otherwise it runs the full login with CRM dispatch enabled.
     */
    public static void checkIMLoginStatus(final ResultCallback2<Boolean> callback) {
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            AppLogger.infoFormat("CHAT loginIM isLoggedInBefore");
            if (callback != null) {
                callback.apply(true);
            }
            return;
        }
        AppLogger.infoFormat("CHAT 登录云信来源 checkIMLoginStatus");
        autoLogin(callback);
    }

    public static synchronized void clearCallbacks() {
        callbacks.clear();
    }

    /**
     * Answers each queued callback with the same result and posts IM_LOGIN_SUCCESS only on
     * success, then empties the list and clears the flag so the next request starts a fresh
     * attempt.
     */
    public static void notifyLoginResult(boolean success) {
        for (ResultCallback2<Boolean> callback : callbacks) {
            if (callback != null) {
                callback.apply(success);
            }
        }
        if (success) {
            EventBus.getDefault().post("", "IM_LOGIN_SUCCESS");
        }
        clearCallbacks();
        loggingIn = false;
    }

    /**
     * An empty imId or an unobtainable AuthService fails synchronously; otherwise the result
     * arrives later through the RequestCallback.
     */
    private static void doIMLogin(final String imId, String token, final boolean loginCrm) {
        AppLogger.infoFormat("CHAT doIMLogin start");
        AuthService authService = null;
        if (TextUtils.isEmpty(imId)) {
            AppLogger.infoFormat("CHAT doIMLogin imId is empty");
            notifyLoginResult(false);
            return;
        }
        try {
            authService = NIMClient.getService(AuthService.class);
        } catch (Exception e) {
            AppLogger.infoFormat("CHAT doIMLogin getAuthService exception: " + e.getMessage());
            e.printStackTrace();
            // Records the exception message with the current process name, then re-initialises the
            // customer service helper; this attempt still fails below.
            TrackerManager.getInstance().trackEventKey(e.getMessage() + " 当前进程：" + ProcessUtils.getCurrentProcessName(BaseApplication.getInstance()));
            CustomerServiceHelper.init();
        }
        if (authService == null) { //说明有异常
            AppLogger.infoFormat("CHAT doIMLogin authService is null");
            notifyLoginResult(false);
            return;
        }
        AppLogger.infoFormat("CHAT doIMLogin loginInfoThirdParty start");
        // Third-party login info uses imId as both account and token, with an empty third
        // argument.
        authService.login(LoginInfo.LoginInfoBuilder.loginInfoThirdParty(imId, imId, "").build())
                .setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        AppLogger.infoFormat("CHAT doIMLogin onSuccess");
                        AppLogger.infoFormat("CHAT doIMLogin onSuccess "+ NIMClient.getStatus());
                        AppLogger.infoFormat("IM降本 登录云信-成功");
                        TrackerManager.getInstance().trackEventKey("doIMLogin success");
                        // The session is opened and the per-user last login time is stored before
                        // callbacks are answered, so they see that state already in place.
                        MessageHelper.openChatSession(imId);
                        String userId = ServiceManager.getInstance().getSettings().getUserId();
                        // 刷新登录记录
                        ChatPrefs.INSTANCE.setLastLoginTime(userId, System.currentTimeMillis());
                        notifyLoginResult(true);
                        // CRM dispatch runs only for logins started with loginCrm, which autoLogin
                        // always sets.
                        if (loginCrm) {
                            CrmLoginHelper.dispatchCrm(null, null);
                        }
                        EventBus.getDefault().post(0, "msg_count");
                    }

                    @Override
                    public void onFailed(int i) {
                        AppLogger.infoFormat("CHAT doIMLogin onFailed:" + i);
                        AppLogger.infoFormat("IM降本 登录云信-失败");
                        TrackerManager.getInstance().trackEventKey("loginIM" + "loginIM failed code: " + i);
                        notifyLoginResult(false);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        TrackerManager.getInstance().trackEventKey("loginIM" + "loginIM error");
                        AppLogger.infoFormat("IM降本 登录云信-失败");
                        AppLogger.infoFormat("CHAT doIMLogin onException:" + throwable.toString());
                        notifyLoginResult(false);
                    }
                });
    }

    /**
     * On success the token goes to connectIm as a Bearer header value, and its callback supplies
     * the IM id that drives the actual login; a failed token fetch ends the attempt with false.
     */
    private static void onTokenResult(final IIDaasService iidaas, final boolean loginCrm, final IIDaasService.TokenResult tokenResult) {
        if (tokenResult.isSuccess()) {
            AppLogger.infoFormat("CHAT im token get success");
            String token = tokenResult.getToken();
            AppLogger.debugFormat("CHAT im token received");
            AppLogger.debugFormat("CHAT im id_token received");
            iidaas.connectIm("Bearer " + token, new Callback<String>() {
                @Override
                public void apply(String imId) {
                    AppLogger.debugFormat("CHAT im id: "+imId);
                    loginIm(imId, tokenResult.getToken(), loginCrm);
                }
            });
        } else {
            AppLogger.infoFormat("CHAT im token get failed");
            notifyLoginResult(false);
        }
    }

    public static void autoLogin(final ResultCallback2<Boolean> callback) {
        loginImWithStatus(true, callback);
    }

    /**
     * The callback is registered before the in-progress check so a caller arriving mid-login still
     * gets that login's result; the flag is set before the app-login and network checks so their
     * failure paths reset it through notifyLoginResult.
     */
    public static void loginImWithStatus(final boolean loginCrm, final ResultCallback2<Boolean> callback) {
        addCallback(callback);
        if (loggingIn) {
            AppLogger.infoFormat("CHAT 已在登录中");
            return;
        }
        loggingIn = true;
        boolean loginStatus = ServiceManager.getInstance().getSettings().isLogin();
        if (!loginStatus) {
            AppLogger.infoFormat("CHAT loginIM loginStatus is false");
            notifyLoginResult(false);
            return;
        }
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(BaseApplication.getInstance());
        if (!networkAvailable) {
            AppLogger.infoFormat("CHAT loginIM net broken");
            notifyLoginResult(false);
            return;
        }
        IIDaasService iidaas = IIDaasService.getInstance();
        iidaas.fetchToken(imLoginUrl, tokenResult -> {
            onTokenResult(iidaas, loginCrm, tokenResult);
        });
    }

    /**
     * Leaves the flag and callback list untouched, so a login already in flight still completes
     * and reports.
     */
    public static void logout() {
        AuthService authService = NIMClient.getService(AuthService.class);
        authService.logout();
        CustomerServiceHelper.logout();
    }
}

/*
 * Coordinates IM login so that concurrent requests share one attempt. Callers queue a callback,
 * the first caller marks a login as in progress, and all queued callers are answered together when
 * the attempt ends. An attempt checks app login and the network, requests a token from
 * IIDaasService, and uses it with a "Bearer " prefix to fetch an im id through AutoLoginCallback.
 * It then logs the IM SDK in with that id. Every exit goes through finishLogin, which answers all
 * waiters, empties the queue, clears the in-progress flag and posts a success event. Most methods
 * first call PatchProxy.proxy and return early when it reports isSupported.
 */
package com.velveria.oc.m01.yx.helper;

import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.NetworkUtils;
import com.velveria.oc.m01.common.manager.CommonManager;
import com.velveria.oc.m01.common.util.ProcessUtil;
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper;
import com.prilania.android.callalia.service.IIDaasService;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;

import callback.ResultCallback;
import analytics.Analytics;
import store.UnreadCountStore;
import logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.simple.eventbus.EventBus;

/**
 * IM 登录的调度入口。
 *
 * 先通过 callaLia 获取 token 与 imId，再完成 IM SDK 登录。
 * 所有需要 IM 登录的入口统一调用 loginIM / loginIMWithCrm。
 */
public final class IMDispatchHelper {

    private static final String TAG = "IMDispatchHelper";

    /**
     * IM 登录成功事件
     */
    private static final String LOGIN_SUCCESS_EVENT = "IM_LOGIN_SUCCESS";

    /**
     * callaLia IM token 的授权地址。
     */
    private static final String IM_LOGIN_URL = "https://app.carmaker.example/login/subidaas/im";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * IM 登录来源
     */
    public enum LoginSource {
        /**
         * App 启动
         */
        APP_START,
        /**
         * CHAT 用户主动登录
         */
        USER_LOGIN,
        /**
         * IM 推送唤醒
         */
        IM_PUSH,
        /**
         * 私聊页进入
         */
        PRIVATE_CHAT,
        /**
         * 消息中心
         */
        MESSAGE_CENTER,
        /**
         * 清除未读数
         */
        CLEAR_UNREAD,
        /**
         * CRM 触发
         */
        CRM,
        /**
         * 开发者工具手动触发
         */
        DEV_TOOL;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    private IMDispatchHelper() {
        // Throwing here also blocks reflective construction. All members are static.
        throw new IllegalStateException("Utility class IMDispatchHelper");
    }

    /* ===================== 公开调度入口 ===================== */

    /**
     * 调度入口：根据是否已登录决定走哪条路径。
     */
    public static void login(LoginSource source, ResultCallback<Boolean> callback) {
        if (PatchProxy.proxy(new Object[]{source, callback}, null, changeQuickRedirect, true, 307020538, new Class[]{LoginSource.class, ResultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // A caller that is already logged in is answered immediately, without joining the queue or
        // touching loginInProgress. Otherwise it goes through loginIM, which always passes
        // autoLoginCrm as true.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            Logger.info(TAG, "CHAT IM login skipped source:" + source + ", reason:already logined");
            if (callback != null) {
                callback.apply(true);
            }
            return;
        }
        loginIM(source, callback);
    }


    /* ===================== 内部 ===================== */

    /**
     * 拿到 imId 后执行 IM SDK 登录。
     */
    static void loginWithImId(String imid, boolean autoLoginCrm) {
        // Package-level bridge that lets AutoLoginCallback reach the private doIMLogin.
        doIMLogin(imid, autoLoginCrm);
    }

    /* ===================== 等待登录队列 ===================== */
    private static final List<ResultCallback<Boolean>> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Read and written only inside synchronized static methods. It is true from the start of an
     * attempt until finishLogin runs.
     */
    private static boolean loginInProgress = false;
    /**
     * Name of the LoginSource that started the current or most recent attempt. It stays empty
     * until the first attempt and is never reset by finishLogin.
     */
    private static String loginSource = "";

    static void finishLoginWithStatus(boolean success, String reason) {
        // Used by the SDK callbacks in doIMLogin to end the attempt through the private
        // finishLogin.
        finishLogin(success, reason);
    }

    private static synchronized void addLoginCallback(ResultCallback<Boolean> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 307020543, new Class[]{ResultCallback.class}, Void.TYPE).isSupported) {return;}
        // Null callbacks are ignored, and the contains check stops the same object from being
        // queued twice.
        if (callback != null && !pendingCallbacks.contains(callback)) {
            pendingCallbacks.add(callback);
        }
    }

    private static synchronized void finishLogin(boolean success, String reason) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), reason}, null, changeQuickRedirect, true, 307020544, new Class[]{boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.info(TAG, "CHAT IM login finish result:" + success + ", source:" + loginSource + ", reason:" + reason + ", status:" + NIMClient.getStatus());
        // Every waiter receives the same result. Clearing the queue and the flag before answering
        // lets the next loginIMWithCrm call, even one made from a callback, start a fresh attempt.
        List<ResultCallback<Boolean>> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        loginInProgress = false;
        for (ResultCallback<Boolean> callback : callbacks) {
            callback.apply(success);
        }

        // Posted only when the login succeeded; a failure posts nothing.
        if (success) {
            //登陆成功，需要推送此事件
            EventBus.getDefault().post("", LOGIN_SUCCESS_EVENT);
        }
    }

    /**
     * 返回当前登录请求的来源标识（调试日志用）。
     */
    public static synchronized String getLoginSource() {
        return loginSource;
    }


    /**
     * 发起 IM 登录
     *
     * @param source   登录来源,主要用于日志，便于区分登录路径
     * @param callback 返回 true 表示成功
     */
    public static void loginIM(final LoginSource source, final ResultCallback<Boolean> callback) {
        if (PatchProxy.proxy(new Object[]{source, callback}, null, changeQuickRedirect, true, 307020539, new Class[]{LoginSource.class, ResultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        loginIMWithCrm(source, true, callback);
    }


    public static synchronized void loginIMWithCrm(final LoginSource source, final boolean autoLoginCrm, final ResultCallback<Boolean> callback) {
        if (PatchProxy.proxy(new Object[]{source, new Byte(autoLoginCrm ? (byte) 1 : (byte) 0), callback}, null, changeQuickRedirect, true, 307020540, new Class[]{LoginSource.class, boolean.class, ResultCallback.class}, Void.TYPE).isSupported) {return;}
        // The callback is queued before any check, so even the early exits below answer it through
        // finishLogin. For example, A starts the token request and B calls before it completes. B
        // is queued and returns at the in-progress check, and when doIMLogin finishes, A and B
        // both get the same boolean.
        addLoginCallback(callback);

        // An SDK that is already logged in ends the round at once with true, answering this caller
        // and any others still queued.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            finishLogin(true, "already logined");
            return;
        }

        if (loginInProgress) {
            Logger.info(TAG, "CHAT login already in progress source:" + source);
            return;
        }

        // The flag is set before the app-login and network checks, which is why those failures
        // must call finishLogin to clear it again.
        loginInProgress = true;
        loginSource = source.name();
        Logger.info(TAG, "CHAT IM login start source:" + source);

        if (!CommonManager.getInstance().getUserManager().isLoggedIn()) {
            finishLogin(false, "app not logined");
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            Logger.info(TAG, "CHAT loginIM network unavailable");
            finishLogin(false, "network unavailable");
            return;
        }

        IIDaasService callaLiaService = IIDaasService.getInstance();
        // The token result arrives later. A failure ends the attempt here, while success passes
        // the token with a "Bearer " prefix to requestImId, and AutoLoginCallback then continues
        // in doIMLogin.
        callaLiaService.requestToken(IM_LOGIN_URL, result -> {
            if (PatchProxy.proxy(new Object[]{callaLiaService, new Byte(autoLoginCrm ? (byte) 1 : (byte) 0), result}, null, changeQuickRedirect, true, 307020546, new Class[]{IIDaasService.class, boolean.class, IIDaasService.TokenResult.class}, Void.TYPE).isSupported) {
                return;
            }
            if (!result.isSuccess()) {
                Logger.info(TAG, "CHAT IM token request failed");
                finishLogin(false, "token request failed");
                return;
            }

            final String auth = "Bearer " + result.getToken();
            callaLiaService.requestImId(auth, new AutoLoginCallback(autoLoginCrm));
        });
    }

    /**
     * 退出 IM 登录
     */
    public static void logout2() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 307020545, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An exception from the SDK logout is logged and swallowed so that
        // CustomerServiceHelper.logout still runs. The queue and loginInProgress are not changed.
        try {
            NIMClient.getService(AuthService.class).logout();
        } catch (Exception e) {
            Logger.error(TAG, "CHAT logoutIM failed", e);
        }
        CustomerServiceHelper.logout();
    }

    private static void doIMLogin(final String imid, boolean autoLoginCrm) {
        if (PatchProxy.proxy(new Object[]{imid, new Byte(autoLoginCrm ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 307020541, new Class[]{String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty im id ends the attempt with false before any SDK work starts.
        if (TextUtils.isEmpty(imid)) {
            Logger.info(TAG, "CHAT IM id is empty");
            finishLogin(false, "im id empty");
            return;
        }
        AuthService authService;
        // Customer-service setup and the AuthService lookup share one try block. A failure in any
        // of them is logged with the process name, reported to Analytics, and ends the attempt
        // with false.
        try {
            CustomerServiceHelper.init(BaseApplication.getContext());
            CustomerServiceHelper.prepare();
            authService = NIMClient.getService(AuthService.class);
        } catch (Exception e) {
            Logger.error(TAG, "CHAT get AuthService failed in " + ProcessUtil.getProcessName(BaseApplication.getContext()), e);
            Analytics.getInstance().reportError("doIMLogin getAuthService failed");
            finishLogin(false, "get AuthService failed");
            return;
        }

            // The im id is passed as both of the first two arguments of the third-party login
            // info, with an empty third argument.
            authService.login(LoginInfo.LoginInfoBuilder.loginInfoThirdParty(imid, imid, "").build()).setCallback(new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    if (PatchProxy.proxy(new Object[]{loginInfo}, this, changeQuickRedirect, false, 307020534, new Class[]{LoginInfo.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger.info(TAG, "CHAT doIMLogin success status:" + NIMClient.getStatus());
                    reportLoginResult(1);
                    // The im id and the login timestamp are saved before finishLoginWithStatus, so
                    // waiters answered there can already read them. The msg_count event with value
                    // 0 is posted last.
                    MessageHelper.saveImId(imid);
                    // 记录 IM 登录成功时间戳
                    String accountId = CommonManager.getInstance().getUserManager().getAccountId();
                    UnreadCountStore.INSTANCE.saveLoginTime(accountId, System.currentTimeMillis());
                    finishLoginWithStatus(true, "sdk login success");
                    // autoLoginCrm only affects logging here; no CRM login is started.
                    if (autoLoginCrm) {
                        Logger.info(TAG, "CHAT IM login succeeded; CRM remains managed by CustomerServiceHelper");
                    }
                    EventBus.getDefault().post(0, "msg_count");
                }

                @Override
                public void onException(Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 307020536, new Class[]{Throwable.class}, Void.TYPE).isSupported) {return;}
                    Logger.error(TAG, "CHAT doIMLogin exception", throwable);
                    // Both failure callbacks record result 0 and end the attempt with false. The
                    // reason text carries either the exception's simple class name or the SDK's
                    // failure code.
                    reportLoginResult(0);
                    finishLoginWithStatus(false, "sdk login exception:" + throwable.getClass().getSimpleName());
                }

                @Override
                public void onFailed(int code) {
                    if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 307020535, new Class[]{int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger.info(TAG, "CHAT doIMLogin failed code:" + code);
                    reportLoginResult(0);
                    finishLoginWithStatus(false, "sdk login failed code:" + code);
                }
            });
    }

    /* ===================== 打点 ===================== */

    /**
     * IM 登录结果打点。
     */
    static void reportLoginResult(int result) {
        // Success reports 1 and failure reports 0, sent as the "result" property of a single fixed
        // analytics event.
        trackLoginResult(result);
    }

    private static void trackLoginResult(int result) {
        if (PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 307020542, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("result", result);
        Analytics.getInstance().track("click_qsl0014fny", properties);
    }
}

/*
 * Connects a web page's login and authorization requests to native Android code. Each handler
 * takes the string the page sends, acts on it (checks or starts a login method, shows an agreement
 * popup, offers to dial a number, or saves a finished login), and usually answers through the
 * bridge's CallBackFunction as a JSON string. bindWebView attaches the actions to an LXWebView by
 * name, and unbindWebView detaches them and clears the listener and eventKey. The handlers share
 * activity, listener and eventKey, so setListener and setEventKey should run before the page
 * starts calling. Most methods first ask PatchProxy and return at once when it reports the call as
 * supported.
 */
package com.business.usercomponent.web.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.AppContext;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.config.ChjCommunityConfigBean;
import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.webview.M01WebConstants;
import com.jalsania.base.widget.DialogHelper;
import com.jalsania.loginsharelib.LoginShareManager;
import com.jalsania.loginsharelib.model.WeiXinLoginInfo;
import com.business.usercomponent.R;
import com.business.usercomponent.bean.CallaLiaAuthAuxResultModel;
import com.business.usercomponent.bean.CallaLiaAuthModel;
import com.business.usercomponent.bean.CallaLiaModel;
import com.business.usercomponent.helper.LoginHelper;
import com.business.usercomponent.helper.WeChatLoginHelper;
import com.business.usercomponent.ui.login.LoginManager;
import com.business.usercomponent.util.PhoneDialer;
import com.velveria.oc.m01.common.router.service.UserService;
import com.velveria.oc.m01.view.widget.WebImagePopup;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.android.util.java.StringMasker2;
import com.prilania.android.view.webview.LXWebView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.security.inner.apk0000.x_2;

import logging3.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * @Description 处理登录、绑定js桥接协议的方法注册，目前对接的是iDaaS登录
 */
public class JsLoginBridgeActionInject {
    /**
     * Read by every PatchProxy check in this class; when a check reports the call as supported,
     * the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final String TAG = "JsLoginBridgeActionInject";
    /**
     * Optional page-flow observer; every handler checks it for null, and unbindWebView resets it
     * to null.
     */
    private LoginCallback listener;
    /**
     * Each action name below is used twice, once to register and once in unbindWebView, so a
     * renamed action must change in both places or its handler stays attached.
     */
    private final String closeAuthViewAction = "closeAuthView";
    private final String openAuthAbilityAction = "openAuthAbility";
    private final String sendAuthResultAction = "sendAuthResult";
    private final String checkAuthAbilityAction = "checkAuthAbility";

    private final String getAuthAbilitiesAction = "getAuthAbilities";

    private final String getAuthVisibilityAction = "getAuthVisibility";
    private final String setAuthVisibilityAction = "setAuthVisibility";

    private final String sendAuthAuxResultAction = "sendAuthAuxResult";

    // 拨号
    private final String callAction = "call";

    /**
     * Handlers that need a Context for dialogs, popups, toasts or finishing screens return early
     * when this is null.
     */
    private Activity activity;

    /**
     * Passed to the WeChat and one-key login starters and posted on EventBus after a successful
     * sign-in; it starts empty and unbindWebView resets it to empty.
     */
    private String eventKey = "";


    public JsLoginBridgeActionInject(Activity activity) {
        this.activity = activity;
    }


    /**
     * Called only from the handlers here: onAuthFailed after code 40001, after a result that fails
     * to parse, or after code 0 with no activity; onCloseView from closeAuthView and from a
     * successful aux result; onSuccess from getAuthVisibility; onAuthRetry after code 40002.
     */
    public interface LoginCallback {
        void onAuthFailed();

        void onCloseView();

        void onSuccess();

        void onAuthRetry();
    }

    public void setListener(LoginCallback listener) {
        this.listener = listener;
    }

    /**
     * No null check is done here; handleSendAuthResult turns a null eventKey into an empty string
     * before posting.
     */
    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    // 供受保护的注册方法回调到各个处理方法
    public static void dispatchCheckAuthAbility(String data, CallBackFunction function) {
        checkAuthAbility(data, function);
    }

    public static void dispatchSendAuthResult(JsLoginBridgeActionInject inject, String data, CallBackFunction function) {
        inject.handleSendAuthResult(data, function);
    }

    public static void dispatchOpenAuthAbility(JsLoginBridgeActionInject inject, String data, CallBackFunction function) {
        inject.handleOpenAuthAbility(data, function);
    }

    public static void dispatchSendAuthAuxResult(JsLoginBridgeActionInject inject, String data, CallBackFunction function) {
        inject.handleSendAuthAuxResult(data, function);
    }

    /**
     * The static forwarders need no instance because their handlers read no instance state; the
     * others take the owning inject so its listener, activity and eventKey are used.
     */
    public static void dispatchGetAuthAbilities(String data, CallBackFunction function) {
        handleGetAuthAbilities(data, function);
    }

    public static void dispatchGetAuthVisibility(JsLoginBridgeActionInject inject, String data, CallBackFunction function) {
        inject.handleGetAuthVisibility(data, function);
    }

    /**
     * The WebView is passed in because the static handler has no instance and must make this view
     * visible itself.
     */
    public static void dispatchSetAuthVisibility(LXWebView webView, String data, CallBackFunction function) {
        handleSetAuthVisibility(webView, data, function);
    }

    /**
     * 页面进来，调用js桥接，这里作为Native想js提供接口，供Web页面调用接口,获取授权可见性
     */
    public void bindWebView(LXWebView webView) {
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 5000053, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null view binds nothing, so the page would get no native replies for any action.
        if (webView == null) {
            return;
        }
        // Each call binds one action name on this view; the same set of names is removed in
        // unbindWebView.
        registerGetAuthVisibility(webView);
        registerSetAuthVisibility(webView);
        registerCheckAuthAbility(webView);
        registerOpenAuthAbility(webView);
        registerSendAuthResult(webView);
        registerCloseAuthView(webView);
        registerGetAuthAbilities(webView);
        registerCall(webView);
        registerSendAuthAuxResult(webView);
    }

    /**
     * 移除
     *
     * @param webView
     */
    public void unbindWebView(LXWebView webView) {
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 5000063, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener and eventKey are cleared even when webView is null, so any handler that
        // runs afterwards finds no listener and posts an empty eventKey.
        setListener(null);
        setEventKey("");
        if (webView != null) {
            webView.unregisterHandler(closeAuthViewAction);
            webView.unregisterHandler(openAuthAbilityAction);
            webView.unregisterHandler(sendAuthResultAction);
            webView.unregisterHandler(checkAuthAbilityAction);
            webView.unregisterHandler(getAuthAbilitiesAction);
            webView.unregisterHandler(callAction);
            webView.unregisterHandler(getAuthVisibilityAction);
            webView.unregisterHandler(setAuthVisibilityAction);
            webView.unregisterHandler(sendAuthAuxResultAction);
        }
    }


    /**
     * 关闭授权界面
     *
     * @param webView
     */
    public void registerCloseAuthView(LXWebView webView) {
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 5000058, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The method reference ties the action to this instance, so closing reaches whichever
        // listener is set at the time the page calls.
        webView.registerHandler(closeAuthViewAction, this::handleCloseAuthView);
    }


    /**
     * Web-->native,Native做事
     * 拉起授权组件
     *
     * @param webView
     */
    private void registerOpenAuthAbility(LXWebView webView) {
        x_2.v(50331648, this, webView);
    }


    /**
     * 辅助授权-授权结果回传
     *
     * @param webView
     */
    private void registerSendAuthAuxResult(LXWebView webView) {
        x_2.v(50331649, this, webView);
    }


    /**
     * Web-->native,Native做事
     * 拉起登录、绑定后通知更新结果
     *
     * @param webView
     */
    private void registerSendAuthResult(LXWebView webView) {
        x_2.v(50331650, this, webView);
    }


    /**
     * Web-->native,Native做事
     *
     * @param webView
     */
    public void registerCheckAuthAbility(LXWebView webView) {
        x_2.v(50331651, this, webView);
    }

    /**
     * Web-->native,Native做事
     * 获取本机可授权的登录方式
     *
     * @param webView
     */
    public void registerGetAuthAbilities(LXWebView webView) {
        x_2.v(50331652, this, webView);
    }


    /**
     * Web-->native,Native做事
     * 获取授权组件是否展示
     *
     * @param webView
     */
    public void registerGetAuthVisibility(LXWebView webView) {
        x_2.v(50331653, this, webView);
    }

    /**
     * Web-->native,Native做事
     * 设置授权组件是否展示
     *
     * @param webView
     */
    public void registerSetAuthVisibility(LXWebView webView) {
        x_2.v(50331654, this, webView);
    }

    /**
     * Web-->native,Native做事
     * 拨打电话
     *
     * @param webView
     */
    public void registerCall(LXWebView webView) {
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 5000062, new Class[]{LXWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        webView.registerHandler(callAction, this::handleCall);
    }

    /**
     * The page's data string is used both as the dialog message and as the number handed to
     * PhoneDialer, so the page must send the bare number; no reply is sent back through function.
     */
    private void handleCall(String data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 5000064, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.infoFormat("JsBridgeLoginActionInject  registerCall===>" + data);
        if (activity == null) {
            return;
        }
        // A null or empty string shows nothing, since there would be nothing to dial.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        DialogHelper.createMessageConfirmDialog(activity,
                data,
                BaseApplication.getInstance()
                        .getString(com.business.usercomponent.R.string.cancel),
                BaseApplication.getInstance().
                        getString(com.business.usercomponent.R.string.user_call),
                (dialog, which) -> {
                    // The cancel button only records the click for tracking and then lets the
                    // dialog close.
                    FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
                },
                (dialog, which) -> {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
                    // This check is static because the lambda has no instance; it receives data,
                    // the dialog and the button index boxed as an Integer.
                    if (PatchProxy.proxy(new Object[]{data, dialog, new Integer(which)}, null, changeQuickRedirect, true, 5000065, new Class[]{String.class, DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    PhoneDialer.dial(data);
                }).show();

    }

    /**
     * Sends no reply to the page; closing is left to the listener, and nothing happens if none is
     * set.
     */
    private void handleCloseAuthView(String data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 5000069, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.infoFormat("JsBridgeLoginActionInject  closeAuthView===>" + data);
        if (listener != null) {
            listener.onCloseView();
        }
    }

    /**
     * The three checks are separate ifs rather than else-ifs, but they test equal strings, so at
     * most one reply is sent; any other value, including null, gets no reply at all.
     */
    private static void checkAuthAbility(String data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, null, changeQuickRedirect, true, 5000070, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.infoFormat("JsBridgeLoginActionInject  checkAuthAbility===>" + data);
        if ("WECHAT".equals(data)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("success", true);
                // An exception from the WeChat SDK lookup is caught, and the page still gets a
                // reply that may hold only success=true.
                jsonObject.put("data", LoginShareManager.getInstance().getWxApi().isWXAppInstalled());
            } catch (Exception e) {
                e.printStackTrace();
            }
            function.onCallBack(jsonObject + "");
        }
        // The agreement and privacy pages can always be shown in-app, so both report available
        // without any check.
        if ("USER_AGREEMENT".equals(data) || "PRIVACY_POLICY".equals(data)) {
            JSONObject json = new JSONObject();
            try {
                json.put("success", true);
                json.put("data", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            function.onCallBack(json + "");
        }

        if ("MPO_TOKEN".equals(data)) {
            ChjCommunityConfigBean bean = ChjConfigHelper.getInstance().getChjCommunityConfigBean();
            JSONObject json = new JSONObject();
            try {
                json.put("success", true);
                // One-key login is reported available only when the community config exists and
                // its switch equals 1; a missing config gives false.
                json.put("data", bean != null && (bean.getOneKeyLoginSwitch() == 1));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            function.onCallBack(json + "");
        }


    }

    /**
     * The data string is only logged after masking, so the reply is the same whatever the page
     * sends.
     */
    private static void handleGetAuthAbilities(String data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, null, changeQuickRedirect, true, 5000066, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.infoFormat("JsBridgeLoginActionInject  registerGetAuthAbilities===>" + StringMasker2.maskString(data));

        JSONArray jsonArray = new JSONArray();
        // WECHAT comes first only when the app is installed, giving
        // ["WECHAT","USER_AGREEMENT","PRIVACY_POLICY"] or, without it,
        // ["USER_AGREEMENT","PRIVACY_POLICY"]; MPO_TOKEN is never listed here even though
        // checkAuthAbility can confirm it.
        if (LoginShareManager.getInstance().getWxApi().isWXAppInstalled()) {
            jsonArray.put("WECHAT");
        }
        jsonArray.put("USER_AGREEMENT");
        jsonArray.put("PRIVACY_POLICY");
        function.onCallBack(jsonArray + "");
    }

    private void handleGetAuthVisibility(String data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 5000067, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.infoFormat("JsBridgeLoginActionInject  getAuthVisibility===>" + data);
        // A query from the page is taken as the signal that it loaded, so the listener hears
        // onSuccess before the reply goes out.
        if (listener != null) {
            listener.onSuccess();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("success", true);
            // The reply always reports the component as hidden, whatever the page asked.
            json.put("data", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        function.onCallBack(json + "");
    }

    /**
     * Builds the page reply {success:true, data:{type:"WECHAT", state, code}}, echoing the state
     * the page sent so the page can match the response to its request.
     */
    private static void onWeChatLoginSuccess(CallaLiaModel data, CallBackFunction function, WeiXinLoginInfo info) {
        if (PatchProxy.proxy(new Object[]{data, function, info}, null, changeQuickRedirect, true, 5000073, new Class[]{CallaLiaModel.class, CallBackFunction.class, WeiXinLoginInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.infoFormat("JsBridgeLoginActionInject  WeChatLoginHelper success");
        JSONObject json = new JSONObject();
        try {
            json.put("success", true);
            JSONObject body = new JSONObject();
            body.put("type", "WECHAT");
            body.put("state", data.state);
            body.put("code", info.getWeixin_code());
            json.put("data", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        function.onCallBack(json + "");
    }

    private void handleOpenAuthAbility(String data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 5000072, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.infoFormat("JsBridgeLoginActionInject  openAuthAbility===>" + data);
        if (activity == null) {
            return;
        }
        // Gson returns null for a null or empty string, and in that case no branch runs and the
        // page gets no reply.
        Gson gson = new Gson();
        CallaLiaModel model = gson.fromJson(data, CallaLiaModel.class);
        if (model != null) {
            if ("WECHAT".equals(model.type)) {
                // The reply goes out only from the success callback; this method sends none
                // itself.
                WeChatLoginHelper.getInstance().startWechatLogin(weiXinLoginInfo -> onWeChatLoginSuccess(model, function, weiXinLoginInfo), model.appid, model.scope, model.state, eventKey);
            }
            if ("USER_AGREEMENT".equals(model.type)) {
                // The agreement and privacy popups give the page no reply; only the WeChat and
                // MPO_TOKEN branches answer.
                new WebImagePopup(activity, M01WebConstants.USER_PROTOCOL).show();
            }
            if ("MPO_TOKEN".equals(model.type)) {
                // The listener is installed on the shared LoginManager before startLogin, so a
                // result that arrives right away is still delivered to this page.
                LoginManager.getInstance().setOneKeyLoginListener(new LoginManager.OneKeyLoginListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(final String token) {
                        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 5000051, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        AppLogger.infoFormat("JsBridgeLoginActionInject  OneKeyLoginSingleton success");
                        JSONObject json = new JSONObject();
                        try {
                            json.put("success", true);
                            JSONObject body = new JSONObject();
                            body.put("type", "MPO_TOKEN");
                            body.put("token", token);
                            json.put("data", body);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Success replies {success:true, data:{type:"MPO_TOKEN", token}}, then
                        // releases the LoginManager; the failure path does the same release after
                        // answering {success:false}.
                        function.onCallBack(json + "");
                        LoginManager.getInstance().release();
                    }

                    @Override
                    public void onFailed() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000052, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        AppLogger.infoFormat("JsBridgeLoginActionInject  OneKeyLoginSingleton failed");
                        JSONObject json = new JSONObject();
                        try {
                            json.put("success", false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        function.onCallBack(json + "");
                        LoginManager.getInstance().release();
                    }
                });
                LoginManager.getInstance().startLogin(eventKey);
            }

            if ("PRIVACY_POLICY".equals(model.type)) {
                new WebImagePopup(activity, M01WebConstants.PRIVACY_PROTOCOL).show();
            }
        }
    }

    /**
     * Never answers through function; the result is shown to the user instead.
     */
    private void handleSendAuthAuxResult(String data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 5000074, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity == null) {
            return;
        }
        AppLogger.infoFormat("JsBridgeLoginActionInject sendAuthAuxResult ===> " + data);
        Gson gridGson = new Gson();
        CallaLiaAuthAuxResultModel result = gridGson.fromJson(data, CallaLiaAuthAuxResultModel.class);

        if (result != null) {
            // Success only closes the view through the listener; with no listener set, nothing
            // visible happens.
            if (result.success) {
                if (listener != null) {
                    listener.onCloseView();
                }
            } else {
                // A failure picks its toast by the error text: "invalid_request" and
                // "access_insufficient" have their own messages, and anything else, including a
                // missing data block, gets the generic one.
                if (result.data != null && "invalid_request".equals(result.data.error)) {
                    ToastUtils.showShort(activity.getString(R.string.user_auth_aux_error_result_invalid_request));
                } else if (result.data != null && "access_insufficient".equals(result.data.error)) {
                    ToastUtils.showShort(activity.getString(R.string.user_auth_aux_error_result_access_insufficient));
                } else {
                    ToastUtils.showShort(activity.getString(R.string.user_auth_aux_error_result));
                }
            }
        }
    }


    private void handleSendAuthResult(String data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{data, function}, this, changeQuickRedirect, false, 5000071, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        CallaLiaAuthModel model = (CallaLiaAuthModel) JsonUtils2.fromJsonString(data, CallaLiaAuthModel.class);
        // -1 stands only in the log line, where it marks that parsing gave no model; the switch
        // below runs only on a parsed model.
        int code = -1;
        if (model != null) {
            code = model.code;
        }
        AppLogger.infoFormat("JsBridgeLoginActionInject  registerSendAuthResult ===> " + StringMasker2.maskString(data) + ",code:" + code);
        if (model != null) {
            switch (model.code) {
                case 0:
                    // If data, user or key is missing, the method returns after a warning and does
                    // not notify the listener, so the page flow is left waiting.
                    if (model.data == null || model.data.user == null || model.data.key == null) {
                        AppLogger.warnFormat("model data is null");
                        return;
                    }

                    AppContext.getInstance().getPreferenceStore().setNickname(model.data.user.nickname);
                    AppContext.getInstance().getPreferenceStore().setAvatar(model.data.user.picture);
                    AppContext.getInstance().getPreferenceStore().setAccountId(model.data.user.legacyid);
                    // The token fields are saved only when idToken is present, so a login without
                    // it keeps whatever token values were stored before.
                    if (model.data.idToken != null) {
                        AppContext.getInstance().getPreferenceStore().setCallaliaToken(model.data.idToken.raw);
                        AppContext.getInstance().getPreferenceStore().setCallaliaRefreshToken(model.data.idToken.refreshToken);
                        // expiresAt is compared with the current time in seconds, so the stored
                        // value is the remaining lifetime: expiresAt 10,000 at 6,400,000 ms gives
                        // 10,000 − 6,400 = 3,600 seconds, and a past expiry gives a negative
                        // number.
                        long exp = model.data.idToken.expiresAt - (System.currentTimeMillis() / 1000);
                        AppContext.getInstance().getPreferenceStore().setCallaliaTokenExpireIn(exp);
                    }

                    // Only a non-empty key sets the gateway header, the login flag and the stored
                    // head token; an empty key is logged, but the steps that follow still run.
                    if (!TextUtils.isEmpty(model.data.key.raw)) {
                        AppContext.getInstance().getGateway().getHttpHeaders().setX_CHJ_TOKEN(model.data.key.raw);
                        AppContext.getInstance().getPreferenceStore().setLoginStatus(true);
                        AppContext.getInstance().getCredentialStore().setHeadToken(model.data.key.raw);
                    } else {
                        AppLogger.error(TAG, "JsBridgeLoginActionInject  registerSendAuthResult key is empty");
                    }
                    // The whole parsed model is saved again as JSON under "h5_model", so later
                    // readers get every field the page sent.
                    AppContext.getInstance().getPreferenceStore().putString("h5_model", JsonUtils2.toJsonString(model));

                    // EventBus posts eventKey as the event under the "LOGIN_SUCCESS" tag, so
                    // subscribers tell flows apart by the key value set through setEventKey.
                    EventBus.getDefault().post(eventKey == null ? "" : eventKey, "LOGIN_SUCCESS");
                    // The user service is looked up by its route path on every success, and
                    // login() then logout() are called on it in that order.
                    UserService userservice = (UserService) ARouter.getInstance().build("/usernew/user/userService").navigation();
                    userservice.login();
                    // logout() here runs the sign-in hook (UserServiceImpl: UserSessionManager.onLogin).
                    userservice.logout();
                    // With an activity, the login screens are finished and the listener is not
                    // called; without one, the listener hears onAuthFailed even though the data
                    // was already saved.
                    if (activity != null) {
                        LoginHelper.finishLoginActivities(activity);
                    } else {
                        if (listener != null) {
                            listener.onAuthFailed();
                        }
                    }
                    break;
                // Only 40001 and 40002 have their own listener calls; every other nonzero code is
                // ignored without a reply or log.
                case 40001:
                    if (listener != null) {
                        listener.onAuthFailed();
                    }
                    break;
                case 40002:
                    if (listener != null) {
                        listener.onAuthRetry();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A string that does not parse is treated as a failed login, so the listener still
            // gets onAuthFailed.
            AppLogger.infoFormat("JsBridgeLoginActionInject  registerSendAuthResult error model is null");
            if (listener != null) {
                listener.onAuthFailed();
            }
        }


    }

    /**
     * The content of data is only logged; the reply is always {success:true, data:true}.
     */
    private static void handleSetAuthVisibility(LXWebView webView, String data, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{webView, data, function}, null, changeQuickRedirect, true, 5000068, new Class[]{LXWebView.class, String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.infoFormat("JsBridgeLoginActionInject  setAuthVisibility===>" + data);
        JSONObject json = new JSONObject();
        try {
            json.put("success", true);
            json.put("data", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        function.onCallBack(json + "");
        // The view is made visible after the reply is sent, so the page's callback runs before the
        // view is shown.
        webView.setVisibility(View.VISIBLE);
    }
}

/*
 * Runs WeChat sign-in through one shared LoginShareManager listener and turns the WeChat code it
 * returns into server calls. Three entry points set the mode. startWechatLogin hands the WeChat
 * result straight to a LoginListener. startWechatAuth sends it to the auth endpoint and reports
 * through AuthCallback. wakeupWeChatLoginOnline sends it to the online bind endpoint and reports
 * through LoginCallback. The mode lives in the singleton's callback and online fields, so the last
 * entry point called decides where the next WeChat result goes.
 */
package com.business.usercomponent.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.AppContext;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.loginsharelib.LoginShareManager;
import com.jalsania.loginsharelib.model.LoginErrorMsg;
import com.jalsania.loginsharelib.model.LoginInfo;
import com.jalsania.loginsharelib.model.WeiXinLoginInfo;
import com.jalsania.user.entity.requestbody.WechatBindReq;
import com.jalsania.user.entity.responsebody.ConfigInfoRes;
import com.jalsania.user.entity.responsebody.wechat.WeChatAuthRes;
import com.jalsania.user.entity.responsebody.wechat.WeChatBindRes;
import com.business.usercomponent.R;
import com.business.usercomponent.ServiceProvider;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.prilania.android.util.android.AppContextHolder;

import app.auth.LoginResultListener;
import logging3.AppLogger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 微信登录相关请求辅助类
 */

public class WeChatLoginHelper {
    /**
     * Log tag passed to AppLogger.error by unbindWechat.
     */
    private static final String TAG = "j";

    /**
     * In the auth reply this code means WeChat is not yet bound, and unbindWechat maps the same
     * code to isSuccess true with isBound true.
     */
    private static final int CODE_WECHAT_NOT_BOUND = 240643;
    /**
     * Either of these two codes makes a bind reply carry an exchange token from getExchangeSt
     * instead of a login code, and both are handled alike everywhere.
     */
    private static final int CODE_EXCHANGE_A = 242096;
    private static final int CODE_EXCHANGE_B = 242098;

    /**
     * Chooses the server call after a WeChat success when no LoginListener is set: true sends the
     * code to bindWechatOnline, false to authWechat. Only wakeupWeChatLoginOnline sets it true.
     */
    private boolean online = false;
    /**
     * Keeps one WeChat result from being sent twice. It is set before the auth or bind request and
     * cleared in that request's success, failure and null-info paths, with the replies handled on
     * the main thread.
     */
    private boolean requestInProgress = false;
    private String loginState = "";
    /**
     * When non-null, a WeChat success goes to this listener and no server request is made.
     * startWechatLogin sets it and the other two entry points clear it.
     */
    private LoginListener callback;
    /**
     * Neither result callback is cleared after use, so a later reply reaches whichever one was set
     * last.
     */
    private AuthCallback authCallback;
    private LoginCallback loginCallback;

    private WeChatLoginHelper() { }

    /**
     * The holder class creates the single instance when getInstance first loads it, relying on JVM
     * class initialization for thread safety.
     */
    public static class InstanceHolder {
        public static final WeChatLoginHelper instance = new WeChatLoginHelper();

        private InstanceHolder() { }
    }

    public static WeChatLoginHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 微信登录回调
     */
    private LoginResultListener wechatListener = new LoginResultListener() {
        @Override
        public void onLoginSuccess(LoginInfo loginInfo) {
            AppLogger.debugFormat("onLoginComplete");
            // A result of any other LoginInfo type is ignored and no callback fires.
            if (loginInfo instanceof WeiXinLoginInfo) {
                WeiXinLoginInfo info = ((WeiXinLoginInfo) loginInfo);
                if (callback != null) {
                    callback.onLoginSucceeded(info);
                } else {
                    // A second success that arrives while an auth or bind request is still pending
                    // is logged and dropped. For example, a duplicate delivery after
                    // startWechatAuth makes one authWechat call, not two.
                    if (requestInProgress) {
                        AppLogger.warnFormat("\u91cd\u590d\u8bf7\u6c42\u5fae\u4fe1\u767b\u5f55\u63a5\u53e3");
                        return;
                    }
                    // The flag is set before the request starts, so it is already true if another
                    // success arrives before the network reply.
                    requestInProgress = true;
                    if (online) {
                        requestWechatBind(info);
                    } else {
                        requestWechatAuth(info);
                    }
                }
            }
        }

        @Override
        public void onLoginError(LoginErrorMsg errorMsg) {
            AppLogger.debugFormat("onLoginError");
            String error = errorMsg.getErrorMessage();
            // A LoginListener can consume the error by returning true, and a null message reaches
            // it as an empty string.
            if (callback != null) {
                if (error == null) {
                    error = "";
                }
                if (callback.onErrorHandled(error)) {
                    return;
                }
            }
            // Both branches show the same failure toast; the non-blank branch only adds a debug
            // log.
            if (StringUtils2.isBlank(error)) {
                ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.user_we_chat_login_defeat));
            } else {
                ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.user_we_chat_login_defeat));
                AppLogger.debugFormat("onLoginComplete");
            }
        }

        @Override
        public void onLoginCancel() {
            AppLogger.debugFormat("onLoginCancel");
            // Returning true from onLoginCancelled suppresses the cancel toast.
            if (callback != null) {
                if (callback.onLoginCancelled()) {
                    return;
                }
            }
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.user_we_chat_login_cancel));
        }
    };

    /**
     * 发起微信绑定
     *
     * @param loginInfo {@link WeiXinLoginInfo}
     */
    private void requestWechatBind(WeiXinLoginInfo loginInfo) {
        // Sends the WeChat code on the IO scheduler and handles the reply on the main thread. Code
        // 0 passes true with the login code and WeChat nickname. Either exchange code passes false
        // with the exchange token and the server message. Any other code only shows a toast and
        // leaves loginCallback uncalled.
        if (loginInfo != null) {
            ServiceProvider.getInstance().getUserApi().bindWechatOnline(loginInfo.getWeixin_code())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpResponseSubscriber<WeChatBindRes>() {
                        @Override
                        public void onAmSucceed(BaseResponse<WeChatBindRes> response) {
                            // The guard is cleared before the null check, so a null response still
                            // lets the next WeChat success through.
                            requestInProgress = false;
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    String loginCode = response.getData().getChjLoginCode();
                                    if (loginCallback != null) {
                                        loginCallback.onLoginResult(true, loginCode, response.getData().getWeChatNickname());
                                    }
                                } else if (response.getCode() == CODE_EXCHANGE_A || response.getCode() == CODE_EXCHANGE_B) {
                                    String exchangeCode = response.getData().getExchangeSt();
                                    if (loginCallback != null) {
                                        loginCallback.onLoginResult(false, exchangeCode, response.getMsg());
                                    }
                                } else {
                                    ToastUtils.showShort(response.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onAmFailed(BaseResponse<WeChatBindRes> response) {
                            requestInProgress = false;
                            ToastUtils.showShort(response.getMsg());
                        }
                    });
        } else {
            // With no login info nothing is sent, so the guard is released here to let the next
            // success through.
            requestInProgress = false;
        }
    }

    /**
     * 发起微信校验
     * @param loginInfo
     */
    private void requestWechatAuth(WeiXinLoginInfo loginInfo) {
        if (loginInfo != null) {
            // Code 0 passes true with a login code. CODE_WECHAT_NOT_BOUND passes false with the
            // bind token that the binding flow needs. Any other code only shows a toast and leaves
            // authCallback uncalled.
            ServiceProvider.getInstance().getUserApi().authWechat(loginInfo.getWeixin_code())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpResponseSubscriber<WeChatAuthRes>() {
                        @Override
                        public void onAmSucceed(BaseResponse<WeChatAuthRes> response) {
                            requestInProgress = false;
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // 免密登录
                                    String qcLoginCode = response.getData().getChjLoginCode();
                                    if (authCallback!=null){
                                        authCallback.onAuthResult(true, qcLoginCode);
                                    }
                                } else if (response.getCode() == CODE_WECHAT_NOT_BOUND) {
                                    // 微信未绑定，需要进行绑定流程
                                    String bindSt = response.getData().getBindWeChatSt();
                                    if (authCallback!=null) {
                                        authCallback.onAuthResult(false, bindSt);
                                    }
                                } else {
                                    ToastUtils.showShort(response.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onAmFailed(BaseResponse<WeChatAuthRes> response) {
                            requestInProgress = false;
                            ToastUtils.showShort(response.getMsg());
                        }
                    });
        } else {
            requestInProgress = false;
        }
    }

    public void loadAccountStatus() {
        // Fetches account config and caches three preference flags: fingerprint set, safety code
        // set and password present. The request runs on a new thread and the writes happen on the
        // main thread.
        ServiceProvider.getInstance().getUserApi().getConfigInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<ConfigInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<ConfigInfoRes> response) {
                        // A null response leaves the stored flags unchanged.
                        if (response == null) {
                            return;
                        }
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getAccountMfaStatus() != null ){
                            AppContext.getInstance().getPreferenceStore().setHaveFingerId(response.getData().getAccountMfaStatus().isSetFingerprint);
                            AppContext.getInstance().getPreferenceStore().setHaveSafeCode(response.getData().getAccountMfaStatus().isSetSafetyCode);
                            AppContext.getInstance().getPreferenceStore().setHavePassword(response.getData().isHavingPassword());
                        }
                        else {
                            // A non-zero code, missing data or missing MFA status sets all three
                            // flags to false, and so does a failed request, so earlier true values
                            // are overwritten.
                            AppContext.getInstance().getPreferenceStore().setHaveFingerId(false);
                            AppContext.getInstance().getPreferenceStore().setHaveSafeCode(false);
                            AppContext.getInstance().getPreferenceStore().setHavePassword(false);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ConfigInfoRes> response) {
                        AppContext.getInstance().getPreferenceStore().setHaveFingerId(false);
                        AppContext.getInstance().getPreferenceStore().setHaveSafeCode(false);
                        AppContext.getInstance().getPreferenceStore().setHavePassword(false);
                    }
                });
    }


    /**
     * 跳转授权回调
     */
    public interface AuthCallback {
        /**
         * isLogin true means loginSt is a login code; false means it is the bind token used to
         * bind WeChat first.
         */
        void onAuthResult(boolean isLogin, String loginSt);
    }

    /**
     * 登录结果的回调
     */
    public interface LoginCallback {
        /**
         * 微信登录结果的回调
         *
         * @param isSuccess 是否成功
         * @param loginSt   登录token
         * @param nickname  微信昵称
         */
        void onLoginResult(boolean isSuccess, String loginSt, String nickname);
    }

    /**
     * 手机绑定结果的回调
     */
    public interface BindCallback {
        /**
         * 微信登录结果的回调
         *
         * @param isSuccess 是否成功
         * @param bindSt    绑定token
         * @param msg       失败原因
         */
        void onBindResult(boolean isSuccess, String bindSt, String msg);
    }

    /**
     * 检查当前手机是否安装微信
     *
     * @return true-已安装  false-未安装
     */
    @SuppressLint("PackageManagerGetSignatures")
    public boolean isWechatInstalled() {
        Context context = AppContextHolder.getContext();
        try {
            PackageInfo packageInfo;
            // API 28 and above ask for signing certificates and older levels for signatures, but
            // the result only checks whether the lookup returned a package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES);
            }
            if (packageInfo != null) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed throws NameNotFoundException, which yields false.
            return false;
        }
    }

    /**
     * 微信绑定手机号
     * @param request
     * @param callback
     */
    public void bindWechat(WechatBindReq request, BindCallback callback) {
        // This request does not touch requestInProgress, and callback is invoked without a null
        // check, so callers must pass one.
        ServiceProvider.getInstance().getUserApi().bindWechat(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<WeChatBindRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<WeChatBindRes> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                String loginCode = response.getData().getChjLoginCode();
                                // On success the message argument is an empty string.
                                callback.onBindResult(true, loginCode, "");
                            } else if (response.getCode() == CODE_EXCHANGE_B || response.getCode() == CODE_EXCHANGE_A) {
                                String exchangeCode = response.getData().getExchangeSt();
                                callback.onBindResult(false, exchangeCode, response.getMsg());
                            } else if (response.getCode() == 242002) {
                                LoginNavigator.showLogoutDialog(response.getMsg());
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<WeChatBindRes> response) {
                        // A failed request only shows a toast, and the BindCallback is not told.
                        ToastUtils.showShort(response.getMsg());
                    }
                });
    }

    /**
     * 开始微信登录
     *
     * @param listener {@link LoginListener}
     */
    public void startWechatLogin(LoginListener listener, String appId, String miniAppOriginalId, String pathUrl, String state) {
        // The stored listener makes the next WeChat success bypass the server. The state argument
        // is kept in loginState.
        this.callback = listener;
        this.loginState = state;
        this.online = false;
        // Any exception from the install check or the SDK calls is caught and dropped, so no
        // listener method runs in that case.
        try {
            // When WeChat is missing only a toast is shown, and the listener stored above stays in
            // place.
            if (!isWechatInstalled()) {
                ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.user_un_install_we_chat));
                return;
            }
            LoginShareManager.getInstance().setShareListener(wechatListener);
            LoginShareManager.getInstance().login(appId, miniAppOriginalId, pathUrl);
        } catch (Exception e) {

        }
    }

    public void startWechatAuth(AuthCallback callback) {
        // A success reaches requestWechatAuth only while callback is null, so this method clears
        // callback.
        this.authCallback = callback;
        this.callback = null;
        // With online false, the next success goes to requestWechatAuth.
        this.online = false;
        try {
            if (!isWechatInstalled()) {
                ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.user_un_install_we_chat));
                return;
            }
            LoginShareManager.getInstance().setShareListener(wechatListener);
            // After registering wechatListener this calls logout(), where startWechatLogin calls
            // login(). Any result the SDK reports goes to wechatListener.
            LoginShareManager.getInstance().logout();
        } catch (Exception e) {

        }
    }

    public interface UnbindCallback {
        /**
         * isSuccess is true for code 0 or CODE_WECHAT_NOT_BOUND, and isBound is true only for the
         * latter.
         */
        void onUnbound(boolean isSuccess, boolean isBound);
    }

    /**
     * 解绑微信接口
     * @param callback
     */
    public void unbindWechat(UnbindCallback callback) {
        ServiceProvider.getInstance().getUserApi().unbindWechat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        AppLogger.error(TAG, "\u89e3\u7ed1\u6210\u529f");
                        // For example, code 240643 gives (true, true) and 0 gives (true, false).
                        // Any other code, like a failed request, gives (false, false).
                        if (response.getCode() == CODE_WECHAT_NOT_BOUND) {
                            callback.onUnbound(true, true);
                        } else if (response.getCode() == 0) {
                            callback.onUnbound(true, false);
                        } else {
                            callback.onUnbound(false, false);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        callback.onUnbound(false, false);
                        AppLogger.error(TAG, "\u89e3\u7ed1\u5931\u8d25");
                    }
                });
    }

    /**
     * 微信登录监听回调
     */
    public interface LoginListener {
        /**
         * 微信登录成功
         *
         * @param info     {@link WeiXinLoginInfo}
         */
        void onLoginSucceeded(WeiXinLoginInfo info);

        /**
         * 微信登录的错误消息回调
         * @param error
         * @return true-为已处理，false-为未处理
         */
        default boolean onErrorHandled(String error) {
            // The default leaves the error unhandled, so the helper shows its failure toast.
            return false;
        }

        /**
         * 微信登录取消回调
         * @return true-为已处理，false-为未处理
         */
        default boolean onLoginCancelled() {
            // The default leaves the cancel unhandled, so the helper shows its cancel toast.
            return false;
        }
    }

    /**
     * 唤醒微信登录授权
     *
     * @param loginCallback {@link WeChatLoginHelper.LoginCallback}
     */
    public void wakeupWeChatLoginOnline(LoginCallback loginCallback) {
        // Setting online true sends the next success to requestWechatBind and then to this
        // loginCallback. Clearing callback keeps the listener path from intercepting it.
        this.loginCallback = loginCallback;
        this.callback = null;
        this.online = true;
        // Unlike the other two entry points, this method has no try block, so exceptions from the
        // install check or the SDK calls reach the caller.
        if (!isWechatInstalled()) {
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.user_un_install_we_chat));
            return;
        }
        LoginShareManager.getInstance().setShareListener(wechatListener);
        LoginShareManager.getInstance().logout();
    }
}

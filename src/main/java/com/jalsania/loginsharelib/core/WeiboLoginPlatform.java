/*
 * Drives Weibo login and sharing for an Activity through the Weibo SDK object held by
 * LoginShareManager. login hands an inner WeiboAuthListener to the SDK's authorize. On success
 * that listener saves the token, builds a LoginInfo and reports it to the manager's share
 * listener; cancel and error are reported the same way. handleResultIntent forwards a share result
 * intent to the SDK at most once per intent, using a flag written into the intent's extras. Each
 * method first asks PatchProxy and skips its own body when the result reports isSupported,
 * returning the proxied value where one is expected.
 */
package com.jalsania.loginsharelib.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.widget.Toast;

import com.jalsania.loginsharelib.LoginShareManager;
import com.jalsania.loginsharelib.model.LoginErrorMsg;
import com.jalsania.loginsharelib.model.LoginInfo;
import com.jalsania.loginsharelib.model.Platform;
import com.velveria.oc.m01.share.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import b3.WeiboShareTask;
import logging3.AppLogger;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.AccessTokenHelper;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WeiboLoginPlatform extends LoginPlatform {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * login and shareMessage2 cast this to Activity, and the listener uses it for toasts and token
     * storage.
     */
    private Context context;
    /**
     * Token previously saved with AccessTokenHelper, loaded in the constructor.
     */
    private Oauth2AccessToken weiboToken;
    /**
     * Set by runShareTask and not cleared in this class, so it blocks a second task from starting
     * on the same instance.
     */
    private WeiboShareTask shareTask;

    /**
     * Both fields are set only when LoginShareManager has a config; otherwise they remain null.
     */
    public WeiboLoginPlatform(Activity activity) {
        if (LoginShareManager.getInstance().getConfig() != null) {
            this.context = activity;
            this.weiboToken = AccessTokenHelper.readAccessToken(activity);
        }
    }

    /**
     * Static accessor the inner WeiboAuthListener uses to reach the outer instance's context.
     */
    static Context getContext(WeiboLoginPlatform weiboPlatform) {
        return weiboPlatform.context;
    }

    // Returns true only the first time an intent is seen; marks it as handled in its extras.
    private boolean consumeCallbackFlag(Intent intent) {
        boolean isExeCallBack = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5018745, new Class[]{Intent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            String key = "lx_webbo_callback_exe_flag";
            // With null extras or a null intent nothing is marked, so every call returns true.
            // Example: the first call finds no flag, stores true and returns true; a second call
            // with the same intent reads true and returns false.
            if (extras != null) {
                isExeCallBack = extras.getBoolean(key, false);
                if (!isExeCallBack) {
                    intent.putExtra(key, true);
                }
            }
        }
        return !isExeCallBack;
    }

    @Override
    public void login() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018740, new Class[0], Void.TYPE).isSupported) {
            // The context is cast to Activity because authorize takes one; the constructor
            // receives an Activity.
            LoginShareManager.getInstance().getWeiboSdk().authorize((Activity) this.context, new WeiboAuthListener());
        }
    }

    @Override
    public void login(String appId, String scope, String state) {
    }

    public void runShareTask(String content) {
        // Runs only when no task exists yet on this instance; the task gets the Weibo platform
        // type, and the content as its single argument.
        if (!PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5018741, new Class[]{String.class}, Void.TYPE).isSupported && this.shareTask == null) {
            this.shareTask = new WeiboShareTask(Platform.WEIBO.getType());
            this.shareTask.execute(new String[]{content});
        }
    }

    public void shareMessage2(WeiboMultiMessage weiboMultiMessage, boolean z) {
        // The boolean is boxed as a Byte, 1 or 0, only for the proxy arguments; shareMessage is
        // called with false whatever z is.
        if (!PatchProxy.proxy(new Object[]{weiboMultiMessage, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5018742, new Class[]{WeiboMultiMessage.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            LoginShareManager.getInstance().getWeiboSdk().shareMessage((Activity) this.context, weiboMultiMessage, false);
        }
    }

    public boolean isWeiboInstalled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018743, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean installed = false;
        try {
            // From Android P (API 28) signing certificates are requested, and earlier versions ask
            // for signatures. Either lookup throws NameNotFoundException when the package is
            // absent, which yields false.
            PackageInfo packageInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? this.context.getPackageManager().getPackageInfo("com.sina.weibo", PackageManager.GET_SIGNING_CERTIFICATES)
                    : this.context.getPackageManager().getPackageInfo("com.sina.weibo", PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                installed = true;
            }
            return installed;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void handleResultIntent(Intent intent, WbShareCallback callback) {
        if (!PatchProxy.proxy(new Object[]{intent, callback}, this, changeQuickRedirect, false, 5018744, new Class[]{Intent.class, WbShareCallback.class}, Void.TYPE).isSupported) {
            // A repeated delivery of the same intent is only logged, so the SDK callback fires
            // once per intent.
            if (!consumeCallbackFlag(intent)) {
                AppLogger.v("doResultIntent isExeCallBacked:%s,%s", intent, callback);
            } else {
                LoginShareManager.getInstance().getWeiboSdk().doResultIntent(intent, callback);
            }
        }
    }

    @Override
    public void release() {
    }

    /**
     * Receives the authorize outcome and turns it into share-listener calls; the private
     * constructor means only the outer class creates it.
     */
    public class WeiboAuthListener implements WbAuthListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private WeiboAuthListener() {
        }

        @Override
        public void onComplete(Oauth2AccessToken oauth2AccessToken) {
            // An invalid session falls through: no token is saved and no listener method is
            // called.
            if (!PatchProxy.proxy(new Object[]{oauth2AccessToken}, this, changeQuickRedirect, false, 5018737, new Class[]{Oauth2AccessToken.class}, Void.TYPE).isSupported && oauth2AccessToken.isSessionValid()) {
                AccessTokenHelper.writeAccessToken(WeiboLoginPlatform.getContext(WeiboLoginPlatform.this), oauth2AccessToken);
                Toast.makeText(WeiboLoginPlatform.getContext(WeiboLoginPlatform.this), R.string.weibosdk_demo_toast_auth_success, Toast.LENGTH_SHORT).show();
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.setPlatformFlag(Platform.WEIBO.getType());
                loginInfo.setAccess_token(oauth2AccessToken.getAccessToken());
                // The Weibo uid is stored as the openid.
                loginInfo.setOpenid(oauth2AccessToken.getUid());
                // The expiry time is passed as its decimal string, so 7200 becomes "7200".
                loginInfo.setExpires_in(String.valueOf(oauth2AccessToken.getExpiresTime()));
                LoginShareManager.getInstance().getShareListener().onLoginSuccess(loginInfo);
            }
        }

        @Override
        public void onCancel() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018739, new Class[0], Void.TYPE).isSupported) {
                LoginShareManager.getInstance().getShareListener().onLoginCancel();
            }
        }

        @Override
        public void onError(UiError error) {
            if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 5018738, new Class[]{UiError.class}, Void.TYPE).isSupported) {
                Toast.makeText(WeiboLoginPlatform.getContext(WeiboLoginPlatform.this), error.errorMessage, Toast.LENGTH_LONG).show();
                LoginErrorMsg errorMsg = new LoginErrorMsg();
                // Any exception from setting the code is swallowed, so the message is still set
                // and onLoginError still runs.
                try {
                    errorMsg.setErrorCode(error.errorCode);
                } catch (Exception e) {
                }
                errorMsg.setErrorMessage(error.errorMessage);
                LoginShareManager.getInstance().getShareListener().onLoginError(errorMsg);
            }
        }
    }
}

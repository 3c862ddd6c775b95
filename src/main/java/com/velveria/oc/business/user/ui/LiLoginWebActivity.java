/*
 * Runs a login flow inside a WebView. On creation it clears the stored login state and cookies,
 * reads the start URL and an action code from the intent extras, and attaches two JavaScript
 * bridges to the WebView. It then loads the page and arms a 10-second timeout through a shared
 * Handler and Runnable. A finished page reveals the content and cancels that timeout, while no
 * network, a load error or the timeout leads to an error state and a dialog. Bridge callbacks
 * reload the page, switch to one-key login or close the screen, and an EventBus login-success
 * event also closes it. Almost every method first asks PatchProxy whether a replacement handles
 * the call, and skips its own body when the result reports isSupported.
 */
package com.velveria.oc.business.user.ui;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.base.BaseSupportActivity;
import com.jalsania.base.config.ChjCommunityConfigBean;
import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.widget.DialogHelper;
import com.business.usercomponent.helper.UserSessionManager;
import com.business.usercomponent.ui.login.LoginManager;
import com.business.usercomponent.ui.login.LoginWebHelper;
import com.business.usercomponent.util.DeviceKeyMonitor;
import com.business.usercomponent.web.helper.JsLoginBridgeActionInject;
import com.velveria.oc.business.user.R;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.m01.web.delegate.WebHandlerDelegate;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

import app.user.ui.UserActivityWebBinding;

import logging3.AppLogger;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import callback.WebCallback;

/**
 * Reachable through the router path below, and receives callbacks both from the login JavaScript
 * bridge and from the device key monitor.
 */
@Route(path = "/usernew/login/main")
public class LiLoginWebActivity extends BaseSupportActivity implements JsLoginBridgeActionInject.LoginCallback, DeviceKeyMonitor.KeyListener {
    /**
     * Static hook that each PatchProxy.proxy call in this class and its anonymous classes
     * receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "LiLoginWebActivity";

    /**
     * View binding created in onCreate; nearly every method reads webView, loadingView or
     * container through it, so none of them may run before onCreate.
     */
    private UserActivityWebBinding binding;
    private JsLoginBridgeActionInject webViewHelper;
    /**
     * Start URL from the "web_url" extra, set in initView; onBackPressed compares the current URL
     * against it to stop going back past the first page.
     */
    private String webUrl;
    /**
     * Value of the "register_action_code" extra; used as the bridge's event key and passed to
     * one-key login.
     */
    private String registerActionCode;
    /**
     * Created lazily by getHandler and set back to null once the timeout is cancelled, so the next
     * loadUrl gets a fresh instance.
     */
    private Handler handler;

    /**
     * Second JS bridge, registered in initJsBridge and released in onDestroy.
     */
    private WebHandlerDelegate webHandlerDelegate;

    @Override
    public void onSystemKeyPressed() {
    }

    @Override
    public void onAuthFailed() {
        // Reloads the start URL, which also posts a new 10-second timeout.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info(TAG, "refreshWeb");
        this.loadUrl();
    }

    /**
     * EventBus subscriber for the "LOGIN_SUCCESS" tag; it only receives events after onCreate
     * registers this activity.
     */
    @Subscriber(
            tag = "LOGIN_SUCCESS"
    )
    public void loginSuccess(String feedback) {
        if (PatchProxy.proxy(new Object[]{feedback}, this, changeQuickRedirect, false, 5000115, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        AppLogger.info(TAG, "loginSuccess");
        // Calls finish() directly rather than finishActivity, so this path does not itself call
        // LoginManager.onLoginPageClosed.
        this.finish();
    }

    /**
     * Common close path for back, onCloseView, onAuthRetry and the dialog cancel button; it tells
     * LoginManager the page is closed before finishing.
     */
    public void finishActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000109, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        AppLogger.info(TAG, "finishActivity");
        LoginManager.getInstance().onLoginPageClosed();
        super.finish();
    }

    @Override
    public void onCloseView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000110, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        AppLogger.info(TAG, "finishWeb");
        this.finishActivity();
    }

    /**
     * Handler() with no Looper argument binds to the calling thread's looper; the same instance
     * must be used to post and remove timeoutRunnable.
     */
    public Handler getHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000111, new Class[0], Handler.class);
        if (result.isSupported) {
            return (Handler) result.result;
        }
        if (this.handler == null) {
            this.handler = new Handler();
        }

        return this.handler;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000108, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Goes back in web history only if there is history, the current page is not the start
        // URL, and LoginWebHelper does not treat it as a login URL; otherwise the screen closes.
        // Going back onto the login page itself is therefore never done here.
        if (this.binding.webView.canGoBack() && !this.binding.webView.getCurWebUrl().equals(this.webUrl) && !LoginWebHelper.isLoginUrl(this.binding.webView.getCurWebUrl())) {
            this.binding.webView.goBack();
        } else {
            this.finishActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5000098, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // FLAG_SECURE: keep the login page out of screenshots and recents
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The secure flag is added before super.onCreate and before content is set, so the window
        // is protected from its first frame.
        super.onCreate(savedInstanceState);
        this.binding = UserActivityWebBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.overridePendingTransition(R.anim.base_fade_in_center, R.anim.base_fade_out_center);
        // webUrl is read from the extras only later, in initEventAndData → initView.
        AppLogger.infoFormat(TAG + "  onCreate url:" + this.webUrl);
        this.setStatusBar();
        // Starts the whole load (state clearing, bridges, first loadUrl) before EventBus
        // registration on the next line.
        this.initEventAndData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000102, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Unregisters from EventBus first so no event reaches the activity while it is torn down,
        // and detaches both bridges before the WebView is destroyed. Removing timeoutRunnable
        // stops a pending timeout from showing a dialog on a dead activity. Any exception,
        // including one from super.onDestroy, is printed and swallowed.
        try {
            EventBus.getDefault().unregister(this);
            if (this.webViewHelper != null) {
                this.webViewHelper.unbindWebView(this.binding.webView.getWebview());
            }

            if (this.webHandlerDelegate != null) {
                this.webHandlerDelegate.unRegisterJsBridge(this.binding.webView.getWebview());
                this.webHandlerDelegate.release();
            }

            this.binding.webView.destroy();
            if (this.handler != null) {
                this.handler.removeCallbacks(this.timeoutRunnable);
                this.handler = null;
            }

            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000100, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onPause();
        // Pauses the WebView's extra processing, such as JavaScript timers, while the activity is
        // not in the foreground; onResume restarts it.
        this.binding.webView.getWebview().onPause();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasCapture ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5000117, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000101, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onResume();
        this.binding.webView.getWebview().onResume();
    }

    /**
     * Static entry point used by the anonymous WebChromeClient to reach the private
     * grantCameraPermission.
     */
    static void forwardPermissionRequest(LiLoginWebActivity activity, PermissionRequest request, String resource) {
        activity.grantCameraPermission(request, resource);
    }

    private void grantCameraPermission(final PermissionRequest request, final String videoCaptureResource) {
        if (PatchProxy.proxy(new Object[]{request, videoCaptureResource}, this, changeQuickRedirect, false, 5000116, new Class[]{PermissionRequest.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // If the app already holds CAMERA, the web resource is granted at once; otherwise the
        // permission helper asks, and the request is granted or denied by its result. Only the one
        // resource passed in is granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            request.grant(new String[]{videoCaptureResource});
        } else {
            M01PermissionHelper helper = new M01PermissionHelper(this);
            helper.checkCamera(false, new M01PermissionHelper.PermissionCallbacks() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPermissionsGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000096, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    request.grant(new String[]{videoCaptureResource});
                }

                @Override
                public void onPermissionDenied() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000097, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    request.deny();
                }
            });
        }

    }

    /**
     * Posts an empty payload under "event_show_login_loading" so other listeners show a loading
     * state. The content container stays hidden until onSuccess or showErrorPage reveals it.
     */
    private void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000103, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        EventBus.getDefault().post("", "event_show_login_loading");
        this.binding.container.setVisibility(View.GONE);
        this.initView();
        // The loading view's retry button reloads the page, arming a new timeout each time.
        this.binding.loadingView.setOnRetryClickListener((v) -> {
            this.onRetryClick(v);
        });
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000105, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Clearing the session and all cookies first makes the web login start without any earlier
        // account state; flush persists the cookie removal.
        UserSessionManager.getInstance().releaseLogoutHelper();
        UserSessionManager.getInstance().clearLoginState();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        // getExtras() is read without a null check, so the caller must always supply extras; a
        // missing key yields a null URL or action code.
        this.webUrl = this.getIntent().getExtras().getString("web_url");
        this.registerActionCode = this.getIntent().getExtras().getString("register_action_code");
        // The login bridge is bound and its listener set before the page loads, so callbacks such
        // as onSuccess, onAuthFailed and onCloseView can arrive from the very first page.
        this.webViewHelper = new JsLoginBridgeActionInject(this);
        this.webViewHelper.setListener(this);
        this.webViewHelper.bindWebView(this.binding.webView.getWebview());
        this.webViewHelper.setEventKey(this.registerActionCode);
        this.binding.loadingView.setVisibility(View.VISIBLE);
        this.initJsBridge();
        this.loadUrl();
    }

    private void initJsBridge() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000106, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A new delegate per activity instance; onDestroy unregisters it from the same WebView and
        // releases it.
        this.webHandlerDelegate = new WebHandlerDelegate();
        this.webHandlerDelegate.registerJsBridge(this.binding.webView.getWebview());
    }

    @Override
    public void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000114, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Called from onPageFinished on every finished page, not only the first. It hides the
        // external loading state, shows content, and cancels the pending timeout so it cannot show
        // the error dialog afterwards.
        EventBus.getDefault().post("", "event_hide_login_loading");
        this.binding.loadingView.showContent();
        this.binding.container.setBackgroundColor(Color.WHITE);
        this.binding.container.setVisibility(View.VISIBLE);
        if (this.handler != null) {
            this.handler.removeCallbacks(this.timeoutRunnable);
            this.handler = null;
        }

    }

    @Override
    public void onAuthRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000113, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The timeout is cancelled first, so the error dialog cannot appear after the screen has
        // started closing.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.timeoutRunnable);
            this.handler = null;
        }

        ChjCommunityConfigBean communityBean = ChjConfigHelper.getInstance().getChjCommunityConfigBean();
        // One-key login is used only when the community config exists and its switch equals 1; any
        // other value, or a null config, just closes the screen.
        if (communityBean != null && communityBean.getOneKeyLoginSwitch() == 1) {
            try {
                // In this branch no "event_hide_login_loading" is posted when startOneKeyLogin
                // succeeds; the catch and else branches post it before closing.
                LoginManager.getInstance().startOneKeyLogin(this.registerActionCode);
                this.finishActivity();
            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post("", "event_hide_login_loading");
                this.finishActivity();
            }
        } else {
            EventBus.getDefault().post("", "event_hide_login_loading");
            this.finishActivity();
        }

    }

    private void loadUrl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000104, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // With no network, no timeout is posted and the error page uses false, so the dialog's
        // cancel button leaves the screen open for retry.
        if (!NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
            AppLogger.infoFormat(TAG + " loadUrl no net work");
            this.showErrorPage(false);
        } else {
            // Show the error page if the page has not finished loading within 10 seconds
            this.getHandler().postDelayed(this.timeoutRunnable, 10000L);

            try {
                AppLogger.infoFormat(TAG + " loadUrl url:" + this.webUrl);
                // A new WebChromeClient is installed on every load, replacing the previous one.
                this.binding.webView.setWebChromeClient(new WebChromeClient() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                        if (PatchProxy.proxy(new Object[]{origin, callback}, this, changeQuickRedirect, false, 5000090, new Class[]{String.class, GeolocationPermissions.Callback.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The default implementation handles nothing; the result is delivered only
                        // through the helper's callbacks below.
                        super.onGeolocationPermissionsShowPrompt(origin, callback);
                        // Only with the app's location permission, and the grant is not remembered.
                        new M01PermissionHelper(LiLoginWebActivity.this).checkLocation(new M01PermissionHelper.PermissionCallbacks() {
                            @Override
                            public void onPermissionsGranted() {
                                callback.invoke(origin, true, false);
                            }

                            @Override
                            public void onPermissionDenied() {
                                callback.invoke(origin, false, false);
                            }
                        });
                    }

                    @Override
                    public void onPermissionRequest(PermissionRequest request) {
                        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5000091, new Class[]{PermissionRequest.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Only the first VIDEO_CAPTURE entry is forwarded, and only that resource
                        // is later granted. A request without it falls through to the default
                        // handler, which denies it.
                        String[] resources = request.getResources();

                        for (String resource : resources) {
                            if ("android.webkit.resource.VIDEO_CAPTURE".equals(resource)) {
                                LiLoginWebActivity.forwardPermissionRequest(LiLoginWebActivity.this, request, resource);
                                return;
                            }
                        }

                        super.onPermissionRequest(request);
                    }

                    @Override
                    public void onPermissionRequestCanceled(PermissionRequest request) {
                        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5000092, new Class[]{PermissionRequest.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        super.onPermissionRequestCanceled(request);
                    }
                });
                // The start URL is recorded on the view before loading, so getCurWebUrl reflects
                // it for onBackPressed.
                this.binding.webView.setCurWebUrl(this.webUrl).loadWithCallback(new WebCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onReceivedError(int errorCode, String description, String failingUrl) {
                        if (PatchProxy.proxy(new Object[]{errorCode, description, failingUrl}, this, changeQuickRedirect, false, 5000093, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        super.onReceivedError(errorCode, description, failingUrl);
                        AppLogger.info(LiLoginWebActivity.TAG, "errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
                        // If the loading animation is still running, the error page and dialog are
                        // shown. Then error code 2 is applied last, overriding the code 0 that
                        // showErrorPage set.
                        if (LiLoginWebActivity.this.binding.loadingView.isFishAnimationRunning()) {
                            LiLoginWebActivity.this.showErrorPage(false);
                        }

                        LiLoginWebActivity.this.binding.loadingView.showErrorByCode(2);
                    }

                    @Override
                    public void onPageFinished() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000094, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        // Page completion is what marks the load as successful; a load that never
                        // finishes is caught only by the timeout.
                        super.onPageFinished();
                        AppLogger.info(LiLoginWebActivity.TAG, "onPageFinished");
                        LiLoginWebActivity.this.onSuccess();
                    }

                    @Override
                    public void showBack() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000095, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        AppLogger.infoFormat(LiLoginWebActivity.TAG + " WebViewCallback showBack");
                        super.showBack();
                    }
                }, false, true);
            } catch (Exception e) {
                // An exception while setting up the load is logged and tracked as
                // "android_network_error", with the URL prefixed by "Exception " and the exception
                // text as trace_id. The timeout posted earlier still fires and shows the error
                // page.
                AppLogger.infoFormat(TAG + " mUrl " + this.webUrl + " ignored " + e);
                Map<String, Object> map = new HashMap();
                map.put("request_url", "Exception " + this.webUrl);
                map.put("trace_id", e.toString());
                TrackerManager.getInstance().trackEventWithData("android_network_error", map);
            }

        }
    }

    /**
     * The flag only controls the dialog's cancel button. The timeout passes true, so cancel closes
     * the screen; no network and load errors pass false, so cancel just dismisses and the retry
     * button stays usable.
     */
    private void showErrorPage(final boolean finishActivity) {
        if (PatchProxy.proxy(new Object[]{new Byte(finishActivity ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5000107, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        AppLogger.infoFormat(TAG + " finishErrorWeb loadUrl timeout");
        // Hides any external loading state, then shows the loading view's error state (code 0) on
        // a visible white container.
        EventBus.getDefault().post("", "event_hide_login_loading");
        this.binding.loadingView.showErrorByCode(0);
        this.binding.container.setBackgroundColor(Color.WHITE);
        this.binding.container.setVisibility(View.VISIBLE);
        DialogHelper.createMessageConfirmDialog(this, this.getString(R.string.user_login_network_error), this.getString(R.string.cancel), this.getString(R.string.user_setting_app_probe), (dialog, which) -> {
            this.onDialogCancelClick(finishActivity, dialog, which);
        }, (dialog, which) -> {
            this.onDialogProbeClick(dialog, which);
        }).show();
    }

    private void onRetryClick(View v) {
        // The click is tracked before the patch check, so it is recorded even when a replacement
        // handles the call.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000121, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        this.loadUrl();
    }

    private void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000099, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Makes the status bar transparent with dark icons (light mode) over the page.
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarLightMode(this);
    }

    private void onDialogCancelClick(boolean finishActivity, DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
        if (PatchProxy.proxy(new Object[]{new Byte(finishActivity ? (byte) 1 : (byte) 0), dialog, which}, this, changeQuickRedirect, false, 5000119, new Class[]{Boolean.TYPE, DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // With false, the dialog only closes itself and the activity stays on the error state.
        if (finishActivity) {
            this.finishActivity();
        }

    }

    private void onDialogProbeClick(DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 5000118, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        AppLogger.info(TAG, "createNoMessDialog showErrorDialog");
        // Opens the React Native "Probe" component with toolbar and status bar flags set to
        // "true"; this activity is not finished and stays underneath.
        ARouter.getInstance().build("/chjlibreactnative/react").withString("_React_Component_", "Probe").withString("_React_ToolBar_", Boolean.TRUE.toString()).withString("_React_StatusBar_", Boolean.TRUE.toString()).navigation(this);
    }

    /**
     * One shared instance: removeCallbacks matches by identity, so onSuccess, onAuthRetry and
     * onDestroy can cancel only because loadUrl posts this same object.
     */
    Runnable timeoutRunnable = this::onLoadTimeout;

    private void onLoadTimeout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000120, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A timed-out load shows the error page with true, so cancelling the dialog closes the
        // login screen.
        this.showErrorPage(true);
    }
}

/*
 * Hosts a web page in an M01WebView and adapts the screen around it. initEventAndData first runs
 * initView, which normalizes the intent URL, derives titleBarType from it, styles the title bar,
 * wires the JS bridges, loads the page and installs a WebChromeClient; it then runs initListener
 * for the scroll-driven title fade. Bridge messages reach handleMessage through the interceptor. A
 * "getTitleBarOperationType" message stores operationTypeBean and redraws the right-hand button,
 * and handleTitleBarRightClick later reads that bean to decide what a tap does. The shared fields
 * url, titleBarType, operationTypeBean and customViewContainer carry state between these steps and
 * the back, result and lifecycle callbacks.
 */
package com.velveria.oc.m01.web;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.utils.DeviceUtils2;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.common.webview.WebFileChooser;
import com.velveria.oc.m01.business.user.ui.webview.JsBridgeAccountActionInject;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.sharing.helper.JsBridgeActionInject;
import com.velveria.oc.sharing.helper.MallConfigStore;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.gui.web.WebActivityUtils;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.velveria.oc.m01.view.widget.web.WebViewCallback;
import com.velveria.oc.m01.web.bean.WebOperationTypeBean;
import com.velveria.oc.m01.web.bean.WebTitleBean;
import com.velveria.oc.m01.web.delegate.WebEventDelegate;
import com.velveria.oc.m01.web.delegate.WebHandlerDelegate;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.android.view.webview.BridgeHandler;
import com.prilania.android.view.webview.CallbackHolder;
import com.prilania.android.view.webview.LXWebView;
import com.prilania.android.tracker.TrackerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging3.AppLogger;

import app.booking.BookingUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Reachable through ARouter at this path. onViewClicked also navigates to the same route, opening
 * the shop page in a fresh instance of this activity.
 */
@Route(path = "/base/webactivity")
public class LiWebActivity extends SimpleActivity implements WebEventDelegate.WebEventListener, BridgeHandler {

    /**
     * Created in initView before any bridge registration. Used for sharing, online service and
     * pushing JSON back to the page from accidentReportMap and onActivityResult.
     */
    private JsBridgeActionInject jsBridgeActionInject;

    /**
     * Created lazily so that onShowFileChooser and onActivityResult go through the same object.
     */
    private WebFileChooser fileChooserHelper;

    /**
     * Non-null only while a fullscreen custom view, such as a playing video, is attached to the
     * decor view. onBackPressed tests it to leave fullscreen before anything else.
     */
    private FrameLayout customViewContainer;

    /**
     * Kept in a field so that onBackPressed can call onHideCustomView on the same client instance
     * that holds the custom view.
     */
    private WebChromeClient webChromeClient;

    /**
     * Given a weak reference to this activity. It calls back through WebEventListener, which
     * reloads the page in onLoginSuccess, and it is released in onDestroy.
     */
    private WebEventDelegate webActivityHelper;

    /**
     * Set by parseUrlFromIntent and never empty-checked before use. It is an empty string when the
     * intent carries no URL, and onBackPressed compares it with the current URL to stop history
     * navigation at the first page.
     */
    private String url;
    /**
     * Style code read from the URL. initTitleBar handles "0" to "5" and "true", and any other
     * value leaves the default title bar unchanged.
     */
    private String titleBarType;
    /**
     * The last successfully parsed title-bar operation. It stays null until the page sends one,
     * and until then a right-button tap only logs an error.
     */
    private WebOperationTypeBean operationTypeBean;

    private static final String TAG = "LiWebActivity";
    public static final int REQUEST_CODE = 9000;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.titleBar)
    AmToolBar mTitleBar;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_sub_pay)
    TextView mTvSubPay;
    @BindView(R.id.webview)
    M01WebView mWebView;
    @BindView(R.id.rl_web_bottom)
    RelativeLayout mRlWebBottom;
    /**
     * Loading/error overlay: showContent and resetBackground are called around loads, and
     * showErrorByCode marks failures (0 for no network, 2 for a page load error).
     */
    @BindView(R.id.rl_web_top)
    LoadingView mRlWebTop;
    @BindView(R.id.tv_transparent_title)
    TextView mTransparentTitle;
    @BindView(R.id.tv_transparent_right_text)
    TextView mTransparentRightText;
    @BindView(R.id.iv_transparent_left)
    ImageView mIvTransparentLeft;
    @BindView(R.id.iv_transparent_right)
    ImageView mIvTransparentRight;
    @BindView(R.id.ll_transparent_title_bar)
    ViewGroup mLlTransparentTitleBar;
    @BindView(R.id.iv_gradient_right)
    ImageView mIvGradientRight;
    @BindView(R.id.ll_gradient_title_bar)
    ViewGroup mLlGradientTitleBar;
    @BindView(R.id.tv_gradient_right_text)
    TextView mGradientRightText;
    @BindView(R.id.tv_gradient_title)
    TextView mTvGradientTitle;

    /**
     * Registers the bridge on the inner web view and routes its messages to this activity first.
     * It is unregistered and released in onDestroy.
     */
    private WebHandlerDelegate webHandlerDelegate;

    private boolean isTypeTwoMode() {
        return "2".equals(titleBarType);
    }

    private boolean isTypeOneMode() {
        return "1".equals(titleBarType);
    }

    /**
     * Lazy getter, so the chooser is only built when a page opens a file picker or any activity
     * result arrives.
     */
    private WebFileChooser getFileChooserHelperInstance() {
        if (null == fileChooserHelper) {
            fileChooserHelper = new WebFileChooser(this);
        }
        return fileChooserHelper;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }

    /**
     * initView must run first because initListener reads the views and titleBarType that initView
     * sets up.
     */
    @Override
    public void initEventAndData() {
        initView();
        initListener();
    }

    /**
     * setInterceptor(this) makes handleMessage see each bridge call, so the three title-bar
     * messages are handled here.
     */
    private void initWebHandlerDelegate() {
        webHandlerDelegate = new WebHandlerDelegate();
        webHandlerDelegate.registerJsBridge(mWebView.getWebview());
        webHandlerDelegate.setInterceptor(this);
    }

    /**
     * Goes back through loadUrl, so a retry re-runs the whitelist and network checks instead of
     * just reloading the web view.
     */
    private void onRetryClick(View v) {
        loadUrl();
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Records a page view, then either hands the URL to the system or loads it in place with a
     * callback that keeps the overlay and titles in step with the page.
     */
    private void loadUrl() {
        WebUtils.trackPageView(url);
        // When WebUtils reports the whitelist switch closed and the URL is not whitelisted, the
        // event is tracked and logged and the URL is opened outside the app.
        if (WebUtils.isAndroidWebWhitelistClosed() && !WebUtils.isInWhitelist(url)) {
            HashMap<String, String> data = new HashMap<>();
            data.put("url", url);

            TrackerManager.getInstance().trackEventWithData("h5_loadurl_error", data);
            AppLogger.warnFormat("h5_loadurl_error:" + url);

            // openUrlWithSystem finishes this activity, so returning here prevents any in-app
            // load.
            openUrlWithSystem(url);
            return;
        }

        // With no network the page is not requested at all; the overlay shows error code 0 and the
        // retry button can start loadUrl again.
        boolean networkConnected = NetworkUtils2.isNetworkAvailable(M01Application.getInstance3());
        if (!networkConnected) {
            mRlWebTop.showErrorByCode(0);
        } else {
            try {
                AppLogger.infoFormat("url:" + url);
                mRlWebTop.showContent();
                mRlWebTop.resetBackground();
                // setCurWebUrl records the starting URL before loading. The chrome client's
                // onProgressChanged later updates it, and onBackPressed compares it with url.
                mWebView.setCurWebUrl(url).loadWithCallback(new WebViewCallback() {
                    @Override
                    public void onPageStart() {
                        super.onPageStart();
                        // Each callback checks for null because it can arrive after the bound
                        // views are no longer usable.
                        if (mRlWebTop != null) {
                            mRlWebTop.showContent();
                        }
                    }

                    @Override
                    public void onPageFinish() {
                        super.onPageFinish();
                        if (mRlWebTop != null) {
                            mRlWebTop.resetBackground();
                        }
                    }

                    @Override
                    public void onUrlLoading(String url) {
                        super.onUrlLoading(url);
                    }

                    @Override
                    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(webView, errorCode, description, failingUrl);
                        if (mRlWebTop != null) {
                            // Any load error switches the overlay to error code 2, from which the
                            // retry button can reload.
                            mRlWebTop.showErrorByCode(2);
                        }
                    }

                    @Override
                    public void onProgressChanged(int curProgress) {
                        super.onProgressChanged(curProgress);
                        if (mTitleBar == null || mWebView == null) {
                            return;
                        }

                        String webTitle = mWebView.getWebTitle();
                        // The title is copied to all three title views unless
                        // WebUtils.isTitleUrlMatch reports that it matches the current URL.
                        // onReceivedTitle applies the same rule.
                        if (!WebUtils.isTitleUrlMatch(mWebView.getCurWebUrl(), webTitle)) {
                            mTitleBar.setTitle(webTitle);
                            mTvGradientTitle.setText(webTitle);
                            mTransparentTitle.setText(webTitle);
                        }
                    }

                    @Override
                    public void onClose() {
                        super.onClose();
                        // When the page asks to close, the close icon is shown so the user can
                        // leave directly.
                        setCloseButtonVisible(true);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getUrl() {
        return url;
    }

    /**
     * EventBus subscriber for the "AccidentReportMap" tag. The JSON string is passed unchanged
     * into the page through dataRnToWeb.
     */
    @Subscriber(tag = "AccidentReportMap")
    public void accidentReportMap(String json) {
        AppLogger.infoFormat("accidentReportMap data " + json);
        jsBridgeActionInject.dataRnToWeb(mWebView.getWebview(), json);
    }

    /**
     * After a login completes the whole load path is re-run, so the page is fetched again with the
     * new state.
     */
    @Override
    public void onLoginSuccess() {
        loadUrl();
    }

    private void handleTitleBarOperation(String data) {

        // A message that fails to parse is logged and ignored, and the previous operationTypeBean
        // stays in effect.
        WebOperationTypeBean typeBean = (WebOperationTypeBean) JsonUtils2.fromJsonString(data, WebOperationTypeBean.class);
        if (typeBean == null) {
            AppLogger.error(TAG, "getTitleBarOperationType data is empty. data:" + data);
            return;
        }
        // Stored before the switch, so even an unrecognized operation type replaces the old one,
        // and handleTitleBarRightClick then takes no action for it.
        operationTypeBean = typeBean;

        switch (typeBean.getOperationType()) {

            // Type 1002 shows the kefu icon. Styles 1, 2, 5 and "true" use the transparent bar,
            // with a white icon, and the gradient bar, with a normal icon; all other styles use
            // the standard title bar.
            case 1002:
                if (isTypeTwoMode() || isTypeOneMode() || "5".equals(titleBarType) || "true".equals(titleBarType)) {
                    if (mIvTransparentRight != null) {
                        mIvTransparentRight.setImageDrawable(IconFontUtils.getWhiteIcon(this, R.string.icon_28_kefu));
                    }
                    if (mIvGradientRight != null) {
                        mIvGradientRight.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_kefu));
                    }
                } else if (mTitleBar != null) {
                    mTitleBar.setRightImage(IconFontUtils.getIconDrawable(this, R.string.icon_28_kefu));
                }
                break;
            // Types 1000 and 1004 show the same share icon and differ only in what a tap does in
            // handleTitleBarRightClick.
            case 1000:
            case 1004:
                if (isTypeTwoMode() || isTypeOneMode() || "5".equals(titleBarType)
                        || "true".equals(titleBarType)) {
                    if (mIvTransparentRight != null) {
                        mIvTransparentRight.setImageDrawable(IconFontUtils.getWhiteIcon(this, R.string.icon_28_fenxiang));
                    }
                    if (mIvGradientRight != null) {
                        mIvGradientRight.setImageDrawable(IconFontUtils.getIconDrawable(this, R.string.icon_28_fenxiang));
                    }
                } else if (mTitleBar != null) {
                    mTitleBar.setRightImage(IconFontUtils.getIconDrawable(this, R.string.icon_28_fenxiang));
                }
                break;

            case 2000:
                // Ignored once the activity is finishing, because the Glide loads below would
                // target views that are going away.
                if (isFinishing()) {
                    AppLogger.warnFormat("getTitleBarOperationType OperationType:2000.ignore " + " isFinishing");
                    return;
                }

                WebOperationTypeBean.Data iconData = typeBean.getData();
                // Here only styles 1 and 2 update the transparent and gradient bars. Every other
                // style, including 5 and "true", updates the standard title bar.
                if (isTypeTwoMode() || isTypeOneMode()) {
                    if ("ICON".equalsIgnoreCase(iconData.getType())) {

                        // The same URL is loaded into both right-hand image views so the
                        // transparent and gradient bars match while they cross-fade during
                        // scrolling.
                        GlideImageLoader.getInstance().loadSignedDefault(M01Application.getInstance3(), iconData.getUrl(), mIvTransparentRight);
                        GlideImageLoader.getInstance().loadSignedDefault(M01Application.getInstance3(), iconData.getUrl(), mIvGradientRight);

                        mIvTransparentRight.setVisibility(View.VISIBLE);
                        mTransparentRightText.setVisibility(View.GONE);

                        mIvGradientRight.setVisibility(View.VISIBLE);
                        mGradientRightText.setVisibility(View.GONE);
                    }

                    else if ("TITLE".equalsIgnoreCase(iconData.getType())) {

                        // For "TITLE", the text replaces the icon on both bars.
                        mTransparentRightText.setText(iconData.getTitle());
                        mGradientRightText.setText(iconData.getTitle());

                        mIvTransparentRight.setVisibility(View.GONE);
                        mTransparentRightText.setVisibility(View.VISIBLE);

                        mIvGradientRight.setVisibility(View.GONE);
                        mGradientRightText.setVisibility(View.VISIBLE);
                    }

                    else {
                        // A data type that is neither "ICON" nor "TITLE" hides every right-hand
                        // control on both bars.
                        mIvTransparentRight.setVisibility(View.GONE);
                        mTransparentRightText.setVisibility(View.GONE);
                        mIvGradientRight.setVisibility(View.GONE);
                        mGradientRightText.setVisibility(View.GONE);
                    }

                } else if ("ICON".equalsIgnoreCase(iconData.getType())) {

                    // INVISIBLE rather than GONE keeps the hidden right title's space in the
                    // standard bar's layout.
                    mTitleBar.getIvRight().setVisibility(View.VISIBLE);
                    mTitleBar.getRightTitle().setVisibility(View.INVISIBLE);

                    // 加载图片
                    GlideImageLoader.getInstance().loadSignedDefault(M01Application.getInstance3(), iconData.getUrl(), mTitleBar.getIvRight());

                } else if ("TITLE".equalsIgnoreCase(iconData.getType())) {

                    mTitleBar.getRightTitle().setText(iconData.getTitle());

                    mTitleBar.getIvRight().setVisibility(View.INVISIBLE);
                    mTitleBar.getRightTitle().setVisibility(View.VISIBLE);
                }
                break;

            default:
                // Any other operation type clears the right-hand icons on all three bars by
                // setting resource 0.
                if (mIvTransparentRight != null) {
                    mIvTransparentRight.setImageResource(0);
                }
                if (mTitleBar != null) {
                    mTitleBar.setRightImage(0);
                }
                if (mIvGradientRight != null) {
                    mIvGradientRight.setImageResource(0);
                }
                break;
        }
    }

    /**
     * 右上角点击
     */
    private void handleTitleBarRightClick() {
        // The page has not declared an operation yet, or its message failed to parse on first
        // arrival.
        if (operationTypeBean == null) {
            AppLogger.errorFormat("LiWebActivity url:" + url + ",error titleBarOperationType is null");
            return;
        }

        switch (operationTypeBean.getOperationType()) {

            // 在线客服
            case 1002:
                // Throttled through ClickUtils; a tap it does not allow does nothing.
                if (!ClickUtils.isClickAllowed()) {
                    break;
                }
                // On URLs containing the ACTIVITY_PAGE path, the service portal is opened natively
                // with a fixed portal item instead of going through the bridge.
                if (!TextUtils.isEmpty(url) && url.contains(H5UrlPaths.ACTIVITY_PAGE)) {
                    BookingUtils.openServicePortalFrom(this, new ServicePortalReq(new ServicePortalReq.CrmServicePortalItem("18", null, null)));
                    break;
                }
                if (jsBridgeActionInject != null) {
                    jsBridgeActionInject.openOnLineService(mWebView.getWebview(), this);
                }
                break;

            // 分享
            case 1000:
                // Both share types first record the click with the current url; 1000 then opens
                // the normal share and 1004 the poster share.
                jsBridgeActionInject.shareClick(mWebView.getWebview(), url);
                jsBridgeActionInject.share(mWebView.getWebview());
                break;

            case 1004:
                jsBridgeActionInject.shareClick(mWebView.getWebview(), url);
                jsBridgeActionInject.shareToPoster(mWebView.getWebview());
                break;

            case 2000:
                // Calls back into the page's JS handler named in the operation data, passing no
                // payload. Any exception, such as missing data, is caught and printed.
                try {
                    if (webHandlerDelegate != null) {
                        webHandlerDelegate.jsCallHandler(operationTypeBean.getData().getCallback(), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void openUrlWithSystem(String url) {
        // 新建Uri
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }

        // NEW_TASK lets the viewer open as its own task, separate from this one.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.info(TAG, "openLinkWithSystem error:" + e.getMessage());
        }
        // The activity finishes whether or not an app could handle the URL, so the user never sees
        // an empty web screen.
        finish();
    }

    // H5 相关的 JSBridge 监听注册到 webview
    private void registerJsBridges() {
        if (null != jsBridgeActionInject) {
            jsBridgeActionInject.injectViewRouter(mWebView);
        }
        // Also registers the date selector bridge and the account bridge that handles login jumps.
        jsBridgeActionInject.registerSelectDate(mWebView.getWebview());
        // 登陆跳转
        new JsBridgeAccountActionInject().registerJsBridge(mWebView.getWebview());
    }

    /**
     * Only the close icon of the standard title bar is affected; nothing happens when the bar or
     * its icon is missing.
     */
    private void setCloseButtonVisible(boolean isVisible) {
        if (isVisible) {
            if (mTitleBar != null && mTitleBar.getIvClose() != null) {
                mTitleBar.getIvClose().setVisibility(View.VISIBLE);
            }
        }
        else {
            if (mTitleBar != null && mTitleBar.getIvClose() != null) {
                mTitleBar.getIvClose().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Style "0": white root background and status bar with dark status icons, keeping the standard
     * title bar.
     */
    private void setupWhiteStatusBar() {
        findViewById(R.id.rl_root).setBackgroundColor(Color.WHITE);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, null);
        StatusBarUtils.setLightMode(this);
    }

    private void applyStatusBarPadding() {
        // A reported height of 0 falls back to 20 dp, so the bars still clear the status bar on
        // devices where the height cannot be read.
        int statusBarHeight = com.prilania.android.util.android.StatusBarUtils.getStatusBarHeight(this);
        if (statusBarHeight == 0) {
            statusBarHeight = DeviceUtils2.dpToPxSystem(20);
        }
        // Both overlay bars and the rl_top view are pushed down by the status bar height because
        // setupTransparentTitleBar turns off fitsSystemWindows.
        mLlGradientTitleBar.setPadding(0, statusBarHeight, 0, 0);
        mLlTransparentTitleBar.setPadding(0, statusBarHeight, 0, 0);
        ViewGroup.MarginLayoutParams rlTopParams = (ViewGroup.MarginLayoutParams) findViewById(R.id.rl_top).getLayoutParams();
        rlTopParams.topMargin = statusBarHeight;
    }

    /**
     * Hides the standard bar, shows the transparent overlay bar and lets content draw under a
     * transparent status bar with light icons.
     */
    private void setupTransparentTitleBar() {
        mTitleBar.setVisibility(View.GONE);
        mLlTransparentTitleBar.setVisibility(View.VISIBLE);
        mRlRoot.setFitsSystemWindows(false);
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, null);
        StatusBarUtils.setLightStatusBarIcons(this);
    }

    /**
     * Runs once, from initView, before the page loads.
     */
    private void initTitleBar() {
        switch (titleBarType) {
            case "1":
            case "2":
            case "true":
                setupTransparentTitleBar();
                applyStatusBarPadding();
                break;
            case "5":
                // Style 5 starts with the transparent title hidden; the scroll listener later
                // fades it in along with the gradient bar.
                mTransparentTitle.setVisibility(View.INVISIBLE);
                setupTransparentTitleBar();
                applyStatusBarPadding();
                break;
            case "0":
                setupWhiteStatusBar();
                break;
            // Styles 3 and 4 both remove every title bar and draw under a transparent status bar.
            // 3 uses light status icons and 4 uses light mode.
            case "3":
                mTitleBar.setVisibility(View.GONE);
                mRlRoot.setFitsSystemWindows(false);
                StatusBarUtils.setTransparent(this, null);
                StatusBarUtils.setLightStatusBarIcons(this);
                break;
            case "4":
                mTitleBar.setVisibility(View.GONE);
                mRlRoot.setFitsSystemWindows(false);
                StatusBarUtils.setTransparent(this, null);
                StatusBarUtils.setLightMode(this);
                break;
        }
    }

    /**
     * Adds the retry action and the scroll listener that swaps between the transparent and
     * gradient title bars.
     */
    private void initListener() {

        mRlWebTop.setOnRetryClickListener(this::onRetryClick);
        mWebView.getWebview().setOnScrollChangeListener(new LXWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd() {
            }

            @Override
            public void onPageTop() {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Only styles 1, "true" and 5 fade. Style 2 keeps the transparent bar at every
                // scroll position.
                if ("1".equals(titleBarType) || "true".equals(titleBarType)
                        || "5".equals(titleBarType)) {
                    // Above 64 px of scroll the gradient bar shows and the status icons switch to
                    // light mode; at 64 or less it is hidden and the light icons return.
                    if (t > 64) {
                        mLlGradientTitleBar.setVisibility(View.VISIBLE);
                        StatusBarUtils.setLightMode(LiWebActivity.this);
                    } else {
                        mLlGradientTitleBar.setVisibility(View.GONE);
                        StatusBarUtils.setLightStatusBarIcons(LiWebActivity.this);
                    }
                    if (t > 63) {
                        // Alpha rises linearly from 63 px of scroll. For example, t = 95 gives (95
                        // − 63) / 64 = 0.5, and t = 127 gives 1.0.
                        float alpha = (t * 1.0f - 63.0f) / 64.0f;
                        mLlGradientTitleBar.setAlpha(alpha);
                        if ("5".equals(titleBarType)) {
                            mTransparentTitle.setAlpha(alpha);
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        // The URL must be resolved first because titleBarType, and through it the whole title bar
        // setup, is derived from it.
        url = parseUrlFromIntent();
        AppLogger.debug(TAG, "url:" + url);
        // Absent extra means the close icon stays hidden until the page triggers onClose.
        boolean isNeedShowCloseButton = getIntent().getBooleanExtra("webview_close", false);
        titleBarType = WebActivityUtils.getTransparentParam(url);
        initTitleBar();
        jsBridgeActionInject = new JsBridgeActionInject();
        // The bridge interceptor is registered before loadUrl so that early title-bar messages
        // from the page reach handleMessage.
        initWebHandlerDelegate();
        webActivityHelper = new WebEventDelegate(new WeakReference<>(this));
        webActivityHelper.setListener(this);

        mRlWebTop.setVisibility(View.VISIBLE);
        mRlWebBottom.setVisibility(View.GONE);

        mTitleBar.setNavOnClickListener(new AmToolBar.NavClickListener() {
            @Override
            public void onRightImage2Click() {
            }

            @Override
            public void onRightClick() {
                handleTitleBarRightClick();
            }

            @Override
            public void onBackClick() {
                AppLogger.info(TAG, "leftOnClickListener");
                onBackPressed();
            }
        });

        loadUrl();

        // The pay button label depends on the mall type reported by MallConfigStore: type 1 gets
        // one string and any other value gets the other.
        if (MallConfigStore.getInstance().getMallType() == 1) {
            mTvSubPay.setText(getResources().getString(R.string.sub_pay_car));
        } else {
            mTvSubPay.setText(getResources().getString(R.string.sub_pay_car2));
        }

        mTitleBar.getIvClose().setOnClickListener(this::onCloseClick);

        registerJsBridges();

        webChromeClient = new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Console errors are always logged; other console levels are logged only in debug
                // mode.
                if (consoleMessage != null && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    AppLogger.error(TAG, "onConsoleMessage :" + consoleMessage.lineNumber() + "," + consoleMessage.sourceId()
                            + "," + consoleMessage.messageLevel() + "," + consoleMessage.message());
                } else if (consoleMessage != null && AppContextHolder.isDebugMode()) {
                    AppLogger.info(TAG, "onConsoleMessage :" + consoleMessage.lineNumber() + "," + consoleMessage.sourceId()
                            + "," + consoleMessage.messageLevel() + "," + consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // Location is allowed, and the choice retained, only for a non-empty origin that
                // is in the whitelist.
                boolean allow = !TextUtils.isEmpty(origin) && WebUtils.isInWhitelist(origin);
                callback.invoke(origin, allow, allow);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!WebUtils.isTitleUrlMatch(view.getUrl(), title)) {
                    if (mTitleBar != null)
                        mTitleBar.setTitle(title);
                    if (mTvGradientTitle != null) {
                        mTvGradientTitle.setText(title);
                    }
                    if (mTransparentTitle != null) {
                        mTransparentTitle.setText(title);
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Tracks the current URL unless it starts with "file:", then forwards progress to
                // the callback from loadWithCallback, which refreshes the titles.
                if (!TextUtils.isEmpty(view.getUrl()) && mWebView != null) {
                    if (!"file:".equals(view.getUrl().substring(0, 5))) {
                        mWebView.setCurWebUrl(view.getUrl());
                    }
                    mWebView.setWebTitle(view.getTitle());
                    if (mWebView.getWebCallback() != null) {
                        mWebView.getWebCallback().onProgressChanged(newProgress);
                    }
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);

                AppLogger.info(TAG, "onShowCustomView");
                // Entering fullscreen hides the page, forces landscape and lays a black container
                // over the whole decor view.
                mWebView.setVisibility(View.GONE);

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                FrameLayout decor = (FrameLayout) getWindow().getDecorView();
                customViewContainer = new FrameLayout(LiWebActivity.this);
                customViewContainer.setBackgroundColor(Color.BLACK);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                customViewContainer.addView(view, params);

                // Adding to the decor view puts the video above the title bars and every other
                // view in the layout.
                decor.addView(customViewContainer, params);

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // These fields are declared at the end of this anonymous client and let
                // onHideCustomView undo exactly what was added here.
                this.customView = view;
                this.customViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();

                AppLogger.info(TAG, "onHideCustomView");
                // Nothing to undo when no custom view is showing, so a stray hide call has no
                // effect.
                if (customView == null) {
                    return;
                }

                mWebView.setVisibility(View.VISIBLE);

                FrameLayout decor = (FrameLayout) getWindow().getDecorView();

                if (customViewContainer != null) {
                    decor.removeView(customViewContainer);
                    customViewContainer.removeView(customView);
                    customViewContainer = null;
                }

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // Restores portrait, whatever orientation onCreate may have requested.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }

                this.customView = null;
                this.customViewCallback = null;
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Only camera capture is handled: the first video resource found is passed to
                // grantVideoPermission and the method returns. Requests without it go to the
                // default handling, which denies them.
                final String[] resources = request.getResources();

                for (final String resource : resources) {
                    if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                        grantVideoPermission(request, resource);
                        return;
                    }
                }

                super.onPermissionRequest(request);
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                super.onPermissionRequestCanceled(request);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returns the helper's answer; its result arrives later through onActivityResult.
                return getFileChooserHelperInstance().onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            // 播放视频
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Returns a blank 50×50 bitmap as the video poster.
                return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
            }

            private WebChromeClient.CustomViewCallback customViewCallback;
            private View customView;
        };
        mWebView.setWebChromeClient(webChromeClient);

        // 是否需要显示关闭按钮
        setCloseButtonVisible(isNeedShowCloseButton);

        ViewUtils.adaptBackIcon(mIvTransparentLeft);
    }

    /**
     * "web_url" takes precedence over "url". With neither present the result is an empty string
     * and no host is added.
     */
    private String parseUrlFromIntent() {
        String tmpUrl = getIntent().getStringExtra("web_url");
        if (tmpUrl == null) {
            tmpUrl = getIntent().getStringExtra("url");
        }
        if (tmpUrl == null) {
            return "";
        }

        // Any value without an http, https or file scheme is treated as a path on
        // ApiConfig.getWebHost(). For example, "order/list" becomes the web host followed by
        // "order/list", and an empty extra becomes the bare host.
        if (!tmpUrl.startsWith("https://") && !tmpUrl.startsWith("http://") && !tmpUrl.startsWith("file://")) {
            AppLogger.info(TAG, "intent url:" + tmpUrl);
            tmpUrl = ApiConfig.getWebHost() + tmpUrl;
        }
        return tmpUrl;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.infoFormat("onActivityResult: requestCode:%s,resultCode:%s,intent:%s", requestCode, resultCode, data);
        // File chooser results are checked first; when the helper consumes one, no other handling
        // runs.
        if (getFileChooserHelperInstance().onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        // An OK result for request code 8 carries a "data" string extra that is forwarded into the
        // page.
        if (resultCode == RESULT_OK && requestCode == 8) {
            // 接收H5数据回传给H5
            String json = data.getStringExtra("data");
            jsBridgeActionInject.dataRnToWeb(mWebView.getWebview(), json);
        }
    }

    /**
     * Reloads the inner web view in place, without the whitelist and network checks of loadUrl.
     */
    public void reloadWeb() {
        if (mWebView != null) {
            mWebView.getWebview().reload();
        }
    }

    private void grantVideoPermission(PermissionRequest request, final String resource) {
        // If camera permission is already granted, the request is granted immediately without
        // prompting.
        if (ContextCompat.checkSelfPermission(M01Application.getInstance3(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            request.grant(new String[]{resource});
            return;
        }

        M01PermissionHelper helper = new M01PermissionHelper(this);
        // Otherwise the user is asked through M01PermissionHelper, and the web request is granted
        // or denied according to the answer.
        helper.checkCamera(false, new M01PermissionHelper.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                request.grant(new String[]{resource});
            }

            @Override
            public void onPermissionDenied() {
                request.deny();
            }
        });
    }

    @Override
    public void onHandlerError(@NonNull String name, @Nullable LXWebView lxWebView, @Nullable String data, @Nullable CallbackHolder callbackHolder, @Nullable Exception e) {
        // Bridge handler errors are only logged at debug level.
        AppLogger.debug(TAG, "postHandle");
    }

    /**
     * Returns true only for the three message names handled here: updateWebTitle,
     * showWebViewFooter and getTitleBarOperationType. Any other name returns false.
     */
    @Override
    public boolean handleMessage(@NonNull String name, @Nullable LXWebView lxWebView, @Nullable String data, @Nullable CallbackHolder callbackHolder) {
        boolean result = false;
        if ("updateWebTitle".equals(name)) {
            AppLogger.info(TAG, "preHandle updateWebTitle:" + data);
            updateWebTitle(data);
            result = true;
        } else if ("showWebViewFooter".equals(name)) {
            AppLogger.info(TAG, "preHandle showWebViewFooter:" + data);
            showWebViewFooter();
            result = true;
        } else if ("getTitleBarOperationType".equals(name)) {
            AppLogger.info(TAG, "preHandle getTitleBarOperationType:" + data);
            handleTitleBarOperation(data);
            result = true;
        }

        return result;
    }

    /**
     * Shows the bottom bar that holds the pay buttons; nothing hides it again here.
     */
    private void showWebViewFooter() {
        if (mLlBottom != null) {
            mLlBottom.setVisibility(View.VISIBLE);
        }
    }

    private void updateWebTitle(String data) {
        // A message that fails to parse is logged, and the titles keep their current text.
        WebTitleBean bean = (WebTitleBean) JsonUtils2.fromJsonString(data, WebTitleBean.class);
        if (bean == null) {
            AppLogger.error(TAG, "updateWebTitle data is empty. data:" + data);
            return;
        }
        String title = bean.getTitle();
        if (mTvGradientTitle != null) {
            mTvGradientTitle.setText(title);
        }
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
        if (mTransparentTitle != null) {
            mTransparentTitle.setText(title);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info(TAG, "onCreate");
        // A "landscape" extra locks the screen to landscape; any other value keeps the default.
        String orientation = getIntent().getStringExtra("screenOrientation");
        if ("landscape".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onBackPressed() {
        AppLogger.info(TAG, "onBackPressed");

        // 处理视频全屏播放时返回的问题
        if (customViewContainer != null) {
            webChromeClient.onHideCustomView();
            return;
        }

        // Goes back in web history only while the current URL differs from the starting url;
        // otherwise the activity handles back normally.
        if (mWebView != null && mWebView.canGoBack() && !mWebView.getCurWebUrl().equals(url)) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLogger.info(TAG, "onConfigurationChanged newConfig:" + newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.getWebview().onPause();
        }
        // Location updates are stopped whenever the screen leaves the foreground.
        GaoDeLocationHelper.getInstance().stopLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.getWebview().onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GaoDeLocationHelper.getInstance().stopLocation();
        try {
            // If the URL has an orderId query parameter, it is posted under the tag
            // EVENT_SYNC_WEB_ACTIVITY_IS_DESTROY so other screens learn this page closed.
            Uri uri = Uri.parse(url);
            String orderId = uri.getQueryParameter("orderId");
            if (!TextUtils.isEmpty(orderId)) {
                EventBus.getDefault().post(orderId, "EVENT_SYNC_WEB_ACTIVITY_IS_DESTROY");
            }
            // The bridge is unregistered before the web view is destroyed. All teardown is inside
            // one try so a failure does not crash onDestroy.
            if (webHandlerDelegate != null && mWebView != null) {
                webHandlerDelegate.unRegisterJsBridge(mWebView.getWebview());
                webHandlerDelegate.release();
            }

            if (mWebView != null) {
                mWebView.destroyWebView();
            }

            if (webActivityHelper != null) {
                webActivityHelper.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_pay_car, R.id.tv_sub_pay, R.id.iv_back, 7575, R.id.iv_transparent_left,
            R.id.iv_transparent_right, R.id.iv_gradient_left, R.id.iv_gradient_right,
            R.id.tv_transparent_right_text, R.id.tv_gradient_right_text})
    public void onViewClicked(View view) {
        // The back icons finish the activity directly, skipping web history. The right icons and
        // texts behave like the standard bar's right button.
        int i = view.getId();
        if (i == R.id.iv_back || i == R.id.iv_transparent_left || i == R.id.iv_gradient_left) {
            finish();
        } else if (i == R.id.tv_pay_car) {
            ARouter.getInstance().build("/base/webactivity").withString("web_url", H5UrlPaths.SHOP_PAGE).navigation();
        } else if (i == R.id.iv_transparent_right || i == R.id.iv_gradient_right) {
            handleTitleBarRightClick();
        } else if (i == R.id.tv_transparent_right_text || i == R.id.tv_gradient_right_text) {
            handleTitleBarRightClick();
        }
    }
}

/*
 * Wraps a WebView subclass in a vertical LinearLayout, configures it at construction, and routes
 * its navigation, downloads, errors and touch events. A caller sets the target URL with
 * setCurWebUrl and then calls loadWithCallback or loadWithNetworkCheck. The stored WebViewCallback
 * then receives page and error events from the inner PageWebViewClient, which also logs them and
 * reports them to analytics. That client sends tel, mailto, payment-app and other custom-scheme
 * links to Android intents, and lets http(s) pages load in place. Methods that begin with a
 * PatchProxy.proxy call skip their body and use its result whenever it reports isSupported.
 */
package com.prilania.web.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.jalsania.base.utils.CustomMediaProgressDialog;
import com.jalsania.base.utils.NetworkUtils;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.prilania.android.view.webview.LxBridgeWebViewClient;
import com.prilania.m01.R;
import com.prilania.shell.react.navigation.NavigationRouter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import hi.Analytics;
import logging.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class M01WebView extends LinearLayout {

    /**
     * Passed to the PatchProxy.proxy calls in this class's own methods; the nested client and the
     * anonymous callbacks declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ExtendedWebView webview;

    private WebViewCallback callback;

    protected static final String KEY_IS_ORDER = "is_order";

    protected static final String KEY_WEB_URL = "web_url";
    private static final String TAG = "M01WebView";
    private Context context;
    /**
     * Read from the onWebViewHeight XML attribute (default true) before the web view is built.
     * True makes the web view fill the parent's height; false lets it wrap its content.
     */
    private boolean onWebViewHeight;
    /**
     * Coordinates of the previous touch event, so each move delta in dispatchTouchEvent measures
     * movement since the last event rather than since the press.
     */
    private int lastX;
    private int lastY;
    /**
     * Selects the stricter horizontal-swipe rule in dispatchTouchEvent.
     */
    private boolean inViewpager;
    private DownloadBlobFileJSInterface downloadBlobFileJSInterface;
    private static final String HTTP_SCHEME = "http";
    private static final String HTTPS_SCHEME = "https";

    /**
     * Filled from the pid and type query parameters by routeIntent. Because these are fields, a
     * value stays until a later URL carries the same key.
     */
    String pid = "";
    String type = "";
    /**
     * Only stored and returned through its getter and fluent setter; nothing else in this class
     * reads it.
     */
    private boolean canBack = true;

    private String webTitle = "";
    /**
     * The URL that loadUrl2 last loaded, and the one that loadWithCallback and reload load;
     * release resets it to empty.
     */
    private String curWebUrl = "";

    /**
     * Matches the prefix case-insensitively but passes the original URL on. For example, "TEL:123"
     * lowers to "tel:123" and opens the dialer with DIAL, which shows the number without calling
     * it. A mailto: intent starts only when some activity resolves it. Returns true only when an
     * activity was started. Empty or null input, other schemes and any exception thrown while
     * starting all return false, so the caller goes on to its other rules.
     */
    private static boolean launchExternalScheme(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 307023180, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean handled = false;
        if (!TextUtils.isEmpty(url)) {
            String urlLowered = url.toLowerCase();
            try {
                if (urlLowered.startsWith("tel:")) {
                    context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(url)));
                    handled = true;
                } else if (urlLowered.startsWith("mailto:")) {
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse(url));
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                        handled = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return handled;
    }

    public boolean isInViewpager() {
        return this.inViewpager;
    }

    public void setInViewpager(boolean inViewpager2) {
        this.inViewpager = inViewpager2;
    }

    public M01WebView setCanBack(boolean canBack2) {
        this.canBack = canBack2;
        return this;
    }

    public boolean getCanBack() {
        return this.canBack;
    }

    public String getCurWebUrl() {
        return this.curWebUrl;
    }

    public M01WebView setCurWebUrl(String curWebUrl2) {
        this.curWebUrl = curWebUrl2;
        return this;
    }

    public M01WebView(Context context2) {
        this(context2, null);
    }

    public M01WebView(Context context2, AttributeSet attrs) {
        this(context2, attrs, 0);
    }

    /**
     * Attributes must be read before initWebView, because the web view's layout height is chosen
     * from onWebViewHeight during initialisation.
     */
    public M01WebView(Context context2, AttributeSet attrs, int defStyle) {
        super(context2, attrs, defStyle);
        this.onWebViewHeight = true;
        this.context = context2;
        readAttributes(context2, attrs);
        initWebView(context2);
    }

    /**
     * Returns null once release has cleared the web view.
     */
    public WebSettings getWebSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307023173, new Class[0], WebSettings.class);
        if (result.isSupported) {
            return (WebSettings) result.result;
        }
        if (this.webview != null) {
            return this.webview.getSettings();
        }
        return null;
    }

    /**
     * Layer type 2 is the hardware layer. Both this layout and the web view get a transparent
     * background (color 0).
     */
    private void enableHardwareLayer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307023169, new Class[0], Void.TYPE).isSupported) {
            this.webview.setLayerType(2, null);
            setBackgroundColor(0);
            this.webview.setBackgroundColor(0);
            setLayerType(2, null);
        }
    }

    /**
     * Sets both views back to layer type 0 (no layer) and keeps the transparent backgrounds.
     */
    public void disableHardwareLayer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307023170, new Class[0], Void.TYPE).isSupported) {
            this.webview.setLayerType(0, null);
            setBackgroundColor(0);
            this.webview.setBackgroundColor(0);
            setLayerType(0, null);
        }
    }

    /**
     * An empty hook that initWebView calls with the configured settings before the view is
     * attached. Because it is public, a subclass can override it, for example to adjust the user
     * agent.
     */
    public void setUA(WebSettings webSettings) {
    }

    /**
     * With a null AttributeSet, as from the one-argument constructor, nothing is read and
     * onWebViewHeight keeps the true set by the constructor. The TypedArray is recycled in finally
     * so it is returned even if reading throws.
     */
    private void readAttributes(Context context2, AttributeSet attrs) {
        if (!PatchProxy.proxy(new Object[]{context2, attrs}, this, changeQuickRedirect, false, 307023165, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported && attrs != null) {
            TypedArray a = context2.obtainStyledAttributes(attrs, R.styleable.m01_webview);
            try {
                this.onWebViewHeight = a.getBoolean(R.styleable.m01_webview_onWebViewHeight, true);
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Builds the inner web view and adds it as this layout's child. JavaScript, DOM storage and
     * script-opened windows are on. File access is allowed, but file URLs may not reach other
     * files or origins. Mixed content uses compatibility mode, and cache mode -1 is the default
     * policy. The blob-download helper is exposed to page scripts under the name "Android", and
     * downloads started by the page go to onDownloadStart.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView(final Context context2) {
        if (!PatchProxy.proxy(new Object[]{context2}, this, changeQuickRedirect, false, 307023166, new Class[]{Context.class}, Void.TYPE).isSupported) {
            this.webview = new ExtendedWebView(context2);
            enableHardwareLayer();
            final WebSettings settings = this.webview.getSettings();
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setAllowFileAccess(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setJavaScriptEnabled(true);
            settings.setCacheMode(-1);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            this.webview.setVerticalScrollBarEnabled(false);
            this.webview.setDrawingCacheEnabled(true);
            this.webview.setWebViewClient(new PageWebViewClient(this.webview));
            this.downloadBlobFileJSInterface = new DownloadBlobFileJSInterface(this.context);
            this.webview.addJavascriptInterface(this.downloadBlobFileJSInterface, "Android");
            setVisibility(0);
            requestFocus();
            requestFocusFromTouch();
            setOrientation(1);
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so with onWebViewHeight false the web
            // view takes its page's height inside the vertical layout.
            LinearLayout.LayoutParams layoutParams = this.onWebViewHeight ? new LinearLayout.LayoutParams(-1, -1) : new LinearLayout.LayoutParams(-1, -2);
            this.webview.setLayoutParams(layoutParams);
            setUA(settings);
            addView(this.webview);
            this.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                    onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength));
        }
    }

    /**
     * Uses only the URL and MIME type; the user agent, content disposition and length are dropped.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (!PatchProxy.proxy(new Object[]{url, userAgent, contentDisposition, mimetype, new Long(contentLength)}, this, changeQuickRedirect, false, 307023182, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
            downloadOrOpen(url, mimetype);
        }
    }

    /**
     * A blob URL refers to data held by the page, so it is handed back to the page. After
     * permissions are granted, a script built by the JS interface for this URL and MIME type is
     * loaded into the web view; a denial does nothing. The construction context must be an
     * Activity here, or the cast throws. Any other URL goes to an external browsable activity, and
     * a missing handler is only logged.
     */
    private void downloadOrOpen(final String url, final String mimetype) {
        if (!PatchProxy.proxy(new Object[]{url, mimetype}, this, changeQuickRedirect, false, 307023181, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            if (url.startsWith("blob")) {
                new M01PermissionHelper((Activity) this.context).requestPermissions(new M01PermissionHelper.PermissionCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPermissionsGranted() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307023164, new Class[0], Void.TYPE).isSupported) {
                            M01WebView.this.webview.loadUrl(M01WebView.this.downloadBlobFileJSInterface.buildBlobDownloadScript(url, mimetype));
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
                return;
            }
            Intent i = new Intent("android.intent.action.VIEW");
            i.addCategory("android.intent.category.BROWSABLE");
            i.setData(Uri.parse(url));
            try {
                getContext().startActivity(i);
            } catch (ActivityNotFoundException e) {
                Logger.error(TAG, "downloadOrOpen error:" + e.getMessage() + ",url" + url);
            }
        }
    }

    public WebViewCallback getWebCallback() {
        return this.callback;
    }

    public String getWebTitle() {
        return this.webTitle;
    }

    public void setWebTitle(String webTitle2) {
        this.webTitle = webTitle2;
    }

    /**
     * Same as loadWithCallback with the network check on.
     */
    public M01WebView loadWithNetworkCheck(WebViewCallback webCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webCallback}, this, changeQuickRedirect, false, 307023171, new Class[]{WebViewCallback.class}, M01WebView.class);
        if (result.isSupported) {
            return (M01WebView) result.result;
        }
        return loadWithCallback(webCallback, true);
    }

    /**
     * Stores the URL as curWebUrl before loading, so reload and getCurWebUrl see it. A null URL is
     * stored and loaded as an empty string.
     */
    private M01WebView loadUrl2(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 307023174, new Class[]{String.class}, M01WebView.class);
        if (result.isSupported) {
            return (M01WebView) result.result;
        }
        if (url == null) {
            url = "";
        }
        this.curWebUrl = url;
        Logger.info(TAG, "WebView load url:" + this.curWebUrl);
        this.webview.loadUrl(this.curWebUrl);
        return this;
    }

    /**
     * Stores the callback first, so events raised by this load reach it, then loads curWebUrl,
     * which must already be set with setCurWebUrl. With the check on and no network, nothing
     * loads. The callback alone then gets onReceivedError with code 202, bypassing the client's
     * logging and analytics. With a null callback, nothing happens at all.
     */
    public M01WebView loadWithCallback(WebViewCallback webCallback, boolean isNetworkCheck) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webCallback, new Byte(isNetworkCheck ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 307023172, new Class[]{WebViewCallback.class, Boolean.TYPE}, M01WebView.class);
        if (result.isSupported) {
            return (M01WebView) result.result;
        }
        this.callback = webCallback;
        if (isNetworkCheck) {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                loadUrl2(this.curWebUrl);
            } else if (webCallback != null) {
                webCallback.onReceivedError(this.webview, 202, "No Netwark", this.curWebUrl);
            }
        } else {
            loadUrl2(this.curWebUrl);
        }
        return this;
    }

    /**
     * The client attached in initWebView. It forwards page and error events to the current
     * callback when one is set, logs them, tracks analytics events, and sorts URL loads by scheme.
     */
    public class PageWebViewClient extends LxBridgeWebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PageWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        /**
         * Below API level 26, shouldOverrideUrlLoading loads http(s) URLs itself; from 26 on, it
         * leaves them to the web view.
         */
        public boolean isBelowOreo() {
            return Build.VERSION.SDK_INT < 26;
        }

        /**
         * Defers to the superclass. If that throws IllegalArgumentException, it retries with the
         * request URL as a string after escaping stray percent signs, so "a%zz%41" becomes
         * "a%25zz%41". The retry is a super call, so it runs the superclass's String overload, not
         * this class's String override below, and skips the scheme handling there.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, request}, this, changeQuickRedirect, false, 307023156, new Class[]{WebView.class, WebResourceRequest.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            try {
                return super.shouldOverrideUrlLoading(view, request);
            } catch (IllegalArgumentException e) {
                Logger.error(M01WebView.TAG, "shouldOverrideUrlLoading error:" + e.getMessage() + ",url:" + view.getUrl());
                // Escape stray '%' characters that are not followed by two hex digits
                return super.shouldOverrideUrlLoading(view, request.getUrl().toString().replaceAll("%(?![0-9a-fA-F]{2})", "%25"));
            }
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            if (!PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 307023159, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                super.onPageCommitVisible(view, url);
                Logger.info(M01WebView.TAG, "onPageCommitVisible url" + url);
            }
        }

        /**
         * Besides the WebView's own calls, shouldOverrideUrlLoading calls this directly with code
         * 0 for an unusable URL. The callback is told before the android_network_error event
         * records the failing URL and code.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (!PatchProxy.proxy(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 307023161, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.info(M01WebView.TAG, "onReceivedError errorCode:" + errorCode + ", desc:" + description + ", url:" + failingUrl);
                if (M01WebView.this.callback != null) {
                    M01WebView.this.callback.onReceivedError(view, errorCode, description, failingUrl);
                }
                Map params = new HashMap();
                params.put("request_url", "onReceivedError " + failingUrl);
                params.put("errorCode", String.valueOf(errorCode));
                Analytics.getInstance().trackEvent("android_network_error", params);
            }
        }

        /**
         * The callback receives the raw arguments before defaults are applied. For logging and
         * analytics, a null response gives code -1 and a null request gives an empty URL.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            int errorCode;
            String failingUrl;
            if (!PatchProxy.proxy(new Object[]{view, request, errorResponse}, this, changeQuickRedirect, false, 307023162, new Class[]{WebView.class, WebResourceRequest.class, WebResourceResponse.class}, Void.TYPE).isSupported) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (M01WebView.this.callback != null) {
                    M01WebView.this.callback.onReceivedHttpError(view, request, errorResponse);
                }
                if (errorResponse != null) {
                    errorCode = errorResponse.getStatusCode();
                } else {
                    errorCode = -1;
                }
                if (request != null) {
                    failingUrl = request.getUrl().toString();
                } else {
                    failingUrl = "";
                }
                Logger.info(M01WebView.TAG, "onReceivedHttpError url:" + failingUrl + ", code:" + errorCode);
                Map params = new HashMap();
                params.put("request_url", "onReceivedHttpError " + failingUrl);
                params.put("errorCode", String.valueOf(errorCode));
                Analytics.getInstance().trackEvent("android_network_error", params);
            }
        }

        /**
         * The callback receives the SslErrorHandler along with the error. The analytics event
         * records the web view's current URL, not the URL in the SSL error, and carries no error
         * code.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (!PatchProxy.proxy(new Object[]{webView, sslErrorHandler, sslError}, this, changeQuickRedirect, false, 307023163, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                if (M01WebView.this.callback != null) {
                    M01WebView.this.callback.onReceivedSslError(webView, sslErrorHandler, sslError);
                }
                Logger.info(M01WebView.TAG, "onReceivedSslError err:" + (sslError != null ? sslError.getUrl() : ""));
                Map params = new HashMap();
                params.put("request_url", "onReceivedSslError " + webView.getUrl());
                Analytics.getInstance().trackEvent("android_network_error", params);
            }
        }

        /**
         * Notifies the callback and tracks an android_webview_load event tagged with the URL.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 307023158, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
                super.onPageStarted(view, url, favicon);
                Logger.info(M01WebView.TAG, "onPageStarted url:" + url);
                if (M01WebView.this.callback != null) {
                    M01WebView.this.callback.onPageStarted();
                }
                Map params = new HashMap();
                params.put("request_url", "onPageStarted " + url);
                Analytics.getInstance().trackEvent("android_webview_load", params);
            }
        }

        /**
         * Saves the page title into webTitle before notifying the callback, so getWebTitle returns
         * the new title inside the callback's onPageFinished.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (!PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 307023160, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                super.onPageFinished(view, url);
                Logger.info(M01WebView.TAG, "onPageFinished url:" + url);
                M01WebView.this.webTitle = view.getTitle();
                if (M01WebView.this.callback != null) {
                    M01WebView.this.callback.onPageFinished();
                }
                Map params = new HashMap();
                params.put("request_url", "onPageFinished " + url);
                Analytics.getInstance().trackEvent("android_webview_load", params);
            }
        }

        /**
         * Applies its rules in a fixed order and returns true when the URL is handled outside the
         * web view. The bridge superclass is checked first, then tel and mailto, then two
         * hard-coded app-scheme prefixes. For the second prefix, a failed launch shows a dialog
         * offering an install link or cancel. URLs with no scheme, or with exactly lower-case http
         * or https, stay in the web view. Any other scheme, including upper-case "HTTP", goes to
         * the intent branch.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 307023157, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            Logger.info(M01WebView.TAG, "shouldOverrideUrlLoading url:" + url);
            if (super.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            if (M01WebView.launchExternalScheme(view.getContext(), url)) {
                return true;
            }
            if (url.startsWith("weixin://")) {
                try {
                    M01WebView.this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    Logger.error(M01WebView.TAG, "shouldOverrideUrlLoading error:" + e.getMessage() + ",url" + url);
                }
                // Returned even after a failed launch, so the web view never tries to load this
                // scheme itself.
                return true;
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    M01WebView.this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e2) {
                    Logger.error(M01WebView.TAG, "shouldOverrideUrlLoading error:" + e2.getMessage() + ",url" + url);
                    new AlertDialog.Builder(M01WebView.this.context).setMessage((CharSequence) "未检测到支付宝客户端，请安装后重试。").setPositiveButton((CharSequence) "立即安装", (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 307023155, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                M01WebView.this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://d.alipay.com")));
                            }
                        }
                    }).setNegativeButton((CharSequence) "取消", (DialogInterface.OnClickListener) null).show();
                }
                return true;
            } else {
                Uri uri = Uri.parse(url);
                // A null scheme covers strings such as "page.html". These fail the http prefix
                // test below, are reported through onReceivedError with code 0, and return false.
                if (uri.getScheme() == null || uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
                    // Below API 26, the URL is loaded through loadUrl2 and consumed, which also
                    // updates curWebUrl. From API 26 on, returning false lets the web view load
                    // it, and curWebUrl keeps its earlier value.
                    if (isBelowOreo()) {
                        if (url.startsWith("http") || url.startsWith("https")) {
                            if (M01WebView.this.callback != null) {
                                M01WebView.this.callback.onHttpUrlLoading();
                            }
                            M01WebView.this.loadUrl2(url);
                            return true;
                        }
                    } else if (url.startsWith("http") || url.startsWith("https")) {
                        if (M01WebView.this.callback != null) {
                            M01WebView.this.callback.onHttpUrlLoading();
                        }
                        return false;
                    }
                    onReceivedError(view, 0, "无效的地址", url);
                    return false;
                }
                // For a custom scheme, the callback is told first. The URL is then parsed as an
                // intent URI (flag 1 is URI_INTENT_SCHEME) and marked browsable. Its component and
                // selector are cleared so it names no explicit target, and it is passed to
                // routeIntent. A parse failure is logged, and the URL is still consumed.
                if (M01WebView.this.callback != null) {
                    M01WebView.this.callback.onSchemeIntercepted(url);
                }
                try {
                    Intent intent = Intent.parseUri(url, 1);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    M01WebView.this.routeIntent(intent);
                } catch (Exception e3) {
                    Logger.error(M01WebView.TAG, "shouldOverrideUrlLoading error:" + e3.getMessage() + ",url" + url);
                }
                return true;
            }
        }
    }

    private void routeIntent(Intent intent) {
        String router;
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 307023168, new Class[]{Intent.class}, Void.TYPE).isSupported && intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                Set<String> names = uri.getQueryParameterNames();
                names.size();
                String router2 = "";
                for (String key : names) {
                    if ("pid".equals(key)) {
                        this.pid = uri.getQueryParameter(key);
                    }
                    if ("type".equals(key)) {
                        this.type = uri.getQueryParameter(key);
                    }
                    if ("router".equals(key)) {
                        router = uri.getQueryParameter(key);
                    } else {
                        router = router2;
                    }
                    uri.getQueryParameter(key);
                    router2 = router;
                }
                if (!TextUtils.isEmpty(router2)) {
                    NavigationRouter.openUrl(router2);
                } else if (CustomMediaProgressDialog.isNotEmpty(this.type)) {
                    try {
                        Intent it = new Intent("android.intent.action.VIEW", uri);
                        it.setFlags(268435456);
                        this.context.startActivity(it);
                    } catch (Exception e) {
                        Logger.error(TAG, "startActivity error:" + uri);
                    }
                }
            }
        }
    }

    /**
     * On press (action 0), the parent is asked not to intercept, so the web view gets the gesture.
     * On each move (action 2), control returns to the parent when the gesture leans its way.
     * Outside a pager that means vertical beats horizontal; inside a pager, horizontal must exceed
     * 1.5 times vertical. For example, in a pager, 30 px across and 10 down gives 30 > 15, so the
     * parent may take the swipe; 12 across and 10 down stays with the web view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 307023179, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case 0:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case 2:
                int deltaX = Math.abs(x - this.lastX);
                int deltaY = Math.abs(y - this.lastY);
                if (!this.inViewpager) {
                    if (deltaX < deltaY) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                } else if (((double) deltaX) > ((double) deltaY) * 1.5d) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                }
                break;
        }
        // Updated after every action, so the next move compares against this event.
        this.lastX = x;
        this.lastY = y;
        return super.dispatchTouchEvent(ev);
    }

    public ExtendedWebView getWebview() {
        return this.webview;
    }

    public DownloadBlobFileJSInterface getDownloadBlobFileJSInterface() {
        return this.downloadBlobFileJSInterface;
    }

    /**
     * Like goBack, setWebChromeClient and reload, this uses the web view without a null check, so
     * it must not run after release.
     */
    public boolean canGoBack() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307023175, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.webview.canGoBack();
    }

    public void goBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307023176, new Class[0], Void.TYPE).isSupported) {
            this.webview.goBack();
        }
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        if (!PatchProxy.proxy(new Object[]{webChromeClient}, this, changeQuickRedirect, false, 307023178, new Class[]{WebChromeClient.class}, Void.TYPE).isSupported) {
            this.webview.setWebChromeClient(webChromeClient);
        }
    }

    /**
     * Removes child views, destroys the web view while ignoring anything destroy throws, and drops
     * the reference so getWebSettings returns null. curWebUrl is cleared either way. A second call
     * skips the web view block.
     */
    public void release() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307023167, new Class[0], Void.TYPE).isSupported) {
            if (this.webview != null) {
                this.webview.removeAllViews();
                try {
                    this.webview.destroy();
                } catch (Throwable th) {
                }
                this.webview = null;
            }
            this.curWebUrl = "";
        }
    }

    /**
     * Loads curWebUrl through loadUrl2 rather than the web view's own reload. It therefore returns
     * to the URL this class last loaded, which below API 26 includes links followed in the page.
     */
    public void reload() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307023177, new Class[0], Void.TYPE).isSupported) {
            loadUrl2(this.curWebUrl);
        }
    }
}

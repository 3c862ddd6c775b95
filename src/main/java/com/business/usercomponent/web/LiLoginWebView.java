/*
 * Wraps a JavaScript-enabled web view in a full-size transparent vertical layout, sets login
 * cookies before loading and forwards page events to a WebCallback. All constructors reach
 * initWebView, which creates and configures the inner view, installs LoginWebViewClient and adds
 * the view to this layout. Callers set the address with setCurWebUrl, then loadWithCallback stores
 * the callback and loads through loadUrl. Most methods first ask PatchProxy and, when it reports
 * the call as supported, return its result instead. After destroy the inner view is null, so
 * canGoBack, goBack and setWebChromeClient must only be called before it.
 */
package com.business.usercomponent.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import callback.WebCallback;

import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.common.util.CookieUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.prilania.android.view.webview.LXWebView;
import com.prilania.android.view.webview.LxBridgeWebViewClient;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

public class LiLoginWebView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String TAG = "LiLoginWebView";

    protected final static String KEY_WEB_URL = "web_url";

    private WebCallback callback;
    /**
     * Starts empty, which loadUrl ignores, so nothing loads until setCurWebUrl supplies an
     * address; reload reuses whatever it holds.
     */
    private String curWebUrl = "";
    private LXWebView webView;
    private Context context;
    private CookieManager cookieManager;

    private static String IS_APP_PARAM = "isapp=";
    private static String STATUS_BAR_HEIGHT_PARAM = "statusbarHeight=";
    /**
     * Appended together with the app version name to the user agent; for example, version 3.1
     * gives a suffix of " M01/3.1".
     */
    private static String USER_AGENT_SUFFIX = " M01/";

    public LiLoginWebView(Context context) {
        this(context, null);
    }

    public LiLoginWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiLoginWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initWebView(context);
    }

    /**
     * 初始化webview
     */
    private void initWebView(Context context) {
        // Order matters: the inner view is created first because setTransparentBackground and
        // setUA both dereference it, and it is added to this layout last, once it is configured.
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5015516, new Class[]{Context.class}, Void.TYPE).isSupported) {
            webView = new LXWebView(context);
            cookieManager = CookieManager.getInstance();
            // CookieManager is a process-wide singleton, so accepting cookies here affects every
            // web view in the app.
            cookieManager.setAcceptCookie(true);

            setTransparentBackground();

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowFileAccess(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            webView.setVerticalScrollBarEnabled(false);
            webView.setDrawingCacheEnabled(true);
            // The client reads the outer callback field each time an event fires, so a callback
            // set later by loadWithCallback still receives events.
            webView.setWebViewClient(new LoginWebViewClient(webView));

            this.setVisibility(View.VISIBLE);
            this.requestFocus();
            this.requestFocusFromTouch();
            this.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(lp);

            setUA(webSettings);
            this.addView(webView);
        }
    }

    /**
     * Forwards page start, page finish and load errors to the outer callback when one is set, only
     * logs SSL errors, and hands tel: links to the dialer.
     */
    public class LoginWebViewClient extends LxBridgeWebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoginWebViewClient(BridgeWebView bridgeWebView) {
            super(bridgeWebView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 5015513, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                super.onPageFinished(view, url);
                AppLogger.infoFormat(TAG + " onPageFinished url = " + url);
                // Events that arrive before loadWithCallback sets a callback are only logged.
                if (callback != null) {
                    callback.onPageFinished();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 5015512, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
                super.onPageStarted(view, url, favicon);
                AppLogger.infoFormat(TAG + " onPageStarted url = " + url);
                if (callback != null) {
                    callback.onPageStarted();
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 5015514, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                AppLogger.infoFormat(TAG + " onReceivedError errorCode = " + errorCode + ",description = " + description + ", failingUrl = " + failingUrl);
                if (callback != null) {
                    callback.onReceivedError(errorCode, description, failingUrl);
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
            if (!PatchProxy.proxy(new Object[]{view, handler, sslError}, this, changeQuickRedirect, false, 5015515, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                // SSL errors are not forwarded to the callback; what happens to the request is
                // left to the superclass.
                super.onReceivedSslError(view, handler, sslError);
                AppLogger.infoFormat(TAG + " onReceivedSslError sslError = " + sslError);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 5015511, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            AppLogger.infoFormat(TAG + " shouldOverrideUrlLoading url = " + url);
            // Escapes any percent sign that is not followed by two hex digits: "tel:100%" becomes
            // "tel:100%25", while "a%2Fb" stays unchanged.
            String escapedUrl = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            // The superclass result is ignored; only the tel: check below decides the return
            // value.
            super.shouldOverrideUrlLoading(view, escapedUrl);
            // Lowercasing lets "TEL:123" match; any other scheme returns false, so the web view
            // loads it itself.
            if (!escapedUrl.toLowerCase().startsWith("tel:")) {
                return false;
            }
            // A tel: link opens the dialer through the context given to the constructor and is
            // reported as handled, so the page does not navigate.
            Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse(escapedUrl));
            context.startActivity(dialIntent);
            return true;
        }
    }

    /**
     * Does nothing for a null or empty url. Otherwise it stores the url, and only when isLogout is
     * true it sets cookies: the head token for the main account, or setCookies without a token
     * otherwise. With isLogout false the cookies are left alone. The url is stored even after
     * destroy, but it is loaded only while the inner view exists.
     */
    private LiLoginWebView loadUrl(String url, boolean isMainAccount, boolean isLogout) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, Byte.valueOf(isMainAccount ? (byte) 1 : (byte) 0), Byte.valueOf(isLogout ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5015521, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}, LiLoginWebView.class);
        if (proxy.isSupported) {
            return (LiLoginWebView) proxy.result;
        }
        if (!TextUtils.isEmpty(url)) {
            this.curWebUrl = url;
            if (webView != null) {
                if (isLogout) {
                    if (isMainAccount) {
                        AppLogger.info(TAG, "loadWebUrl url:" + url + ",isMainAccount:true,isLogout:true");
                        setLogoutCookies();
                    } else {
                        AppLogger.info(TAG, "loadWebUrl url:" + url + ",isMainAccount:true,isLogout:false");
                        setCookies();
                    }
                }
                webView.loadUrl(curWebUrl);
            }
        }
        return this;
    }

    /**
     * Transparent backgrounds on both the container and the inner view let whatever lies behind
     * this layout show through the transparent parts of the page.
     */
    private void setTransparentBackground() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015518, new Class[0], Void.TYPE).isSupported) {
            // The container and the web view both use hardware layers.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            this.setBackgroundColor(Color.TRANSPARENT);
            webView.setBackgroundColor(Color.TRANSPARENT);
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

    }

    public boolean canGoBack() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015522, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : webView.canGoBack();
    }

    public void goBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015523, new Class[0], Void.TYPE).isSupported) {
            webView.goBack();
        }

    }

    /**
     * Child views are removed before the view is destroyed. Any Throwable from destroy is
     * swallowed, so the field is still cleared, and the null check makes later calls do nothing.
     */
    public void destroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015517, new Class[0], Void.TYPE).isSupported && webView != null) {
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable th) {
            }
            webView = null;
        }
    }

    public String getCurWebUrl() {
        return curWebUrl;
    }

    public WebCallback getWebCallback() {
        return callback;
    }

    /**
     * Returns null once destroy has run.
     */
    public WebSettings getWebSettings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015520, new Class[0], WebSettings.class);
        if (proxy.isSupported) {
            return (WebSettings) proxy.result;
        }
        if (webView != null) {
            return webView.getSettings();
        }
        return null;
    }

    public LXWebView getWebview() {
        return webView;
    }

    /**
     * Reloads the stored address through loadUrl with isMainAccount false and isLogout true, which
     * calls setCookies before loading.
     */
    public void reload() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015524, new Class[0], Void.TYPE).isSupported) {
            loadUrl(curWebUrl, false, true);
        }

    }

    public void setCookies() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015525, new Class[0], Void.TYPE).isSupported) {
            AppLogger.info(TAG, "setCookies");
            CookieUtil.setCookies(null);
        }

    }

    public void setLogoutCookies() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015526, new Class[0], Void.TYPE).isSupported) {
            AppLogger.info(TAG, "setCookiesLogout");
            // Passes the head token from the credential store, unlike setCookies, which passes
            // null.
            CookieUtil.setCookies(BaseApplication.getInstance().getAppComponent().getCredentialStore().getHeadToken());
        }

    }

    /**
     * Only stores the address; nothing loads until loadWithCallback or reload is called.
     */
    public LiLoginWebView setCurWebUrl(String curWebUrl) {
        this.curWebUrl = curWebUrl;
        return this;
    }

    public LiLoginWebView loadWithCallback(WebCallback webCallback, boolean isMainAccount, boolean isLogout) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webCallback, Byte.valueOf(isMainAccount ? (byte) 1 : (byte) 0), Byte.valueOf(isLogout ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5015519, new Class[]{WebCallback.class, Boolean.TYPE, Boolean.TYPE}, LiLoginWebView.class);
        if (proxy.isSupported) {
            return (LiLoginWebView) proxy.result;
        }
        // The callback is stored before loading so that the first page events can reach it.
        this.callback = webCallback;
        loadUrl(this.curWebUrl, isMainAccount, isLogout);
        return this;
    }

    /**
     * Appends the version suffix once: with version 3.1, the agent "X" becomes "X M01/3.1", and a
     * later call finds the suffix already present and leaves the agent as it is. The new string is
     * written through the inner view's settings, so the view must exist.
     */
    public void setUA(WebSettings webSettings) {
        if (!PatchProxy.proxy(new Object[]{webSettings}, this, changeQuickRedirect, false, 5015527, new Class[]{WebSettings.class}, Void.TYPE).isSupported) {
            String oldUA = webSettings.getUserAgentString();
            String newUA = USER_AGENT_SUFFIX + com.prilania.android.util.android.RootUtils.getVersionName();
            if (!oldUA.contains(newUA)) {
                webView.getSettings().setUserAgentString(oldUA + newUA);
            }
        }
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        if (!PatchProxy.proxy(new Object[]{webChromeClient}, this, changeQuickRedirect, false, 5015528, new Class[]{WebChromeClient.class}, Void.TYPE).isSupported) {
            webView.setWebChromeClient(webChromeClient);
        }
    }
}

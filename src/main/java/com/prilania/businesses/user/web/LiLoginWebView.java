/*
 * Wraps a bridge-capable web view inside a vertical linear layout for the login pages;
 * construction builds and configures the inner view. A caller stores a URL with setCurWebUrl and
 * then starts loading with loadWithCallback, which also stores the callback that the inner client
 * forwards page events to. The client also escapes stray percent signs and hands tel: links to the
 * dialer. curWebUrl is the state that reload reuses. destroyWebView releases the inner view, and
 * after that, methods that don't null-check webView must not be called. Almost every method first
 * asks PatchProxy whether to run replacement code instead.
 */
package com.prilania.businesses.user.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.prilania.android.util.android.RootUtils;
import com.prilania.android.view.webview.LxBridgeWebViewClient;
import com.prilania.android.view.webview.LXWebView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging.Logger;
import v5.WebCallback;

public class LiLoginWebView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "LiLoginWebView";
    protected static final String URL_KEY = "web_url";
    /**
     * setUA appends this prefix, followed by the app version name, to the user agent once.
     */
    private static String USER_AGENT_SUFFIX = " M01/";
    /**
     * Set only by loadWithCallback and null until then, so page events that arrive earlier are
     * logged but not forwarded.
     */
    private WebCallback callback;
    private Context context;
    /**
     * Holds the last non-empty URL given to loadUrl, or any value given to setCurWebUrl; reload
     * and loadWithCallback load whatever it holds.
     */
    private String curWebUrl = "";
    /**
     * Null after destroyWebView.
     */
    private LXWebView webView;

    /**
     * Non-static so it can reach the outer callback and context; each event calls the superclass
     * first, then logs, then forwards to callback if one is set.
     */
    public class CallbackWebViewClient extends LxBridgeWebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CallbackWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // A supported proxy result means replacement code handled the event, so the super
            // call, the log and the callback are all skipped.
            if (!PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false, 307021896, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                super.onPageFinished(webView, url);
                Logger.log("LiLoginWebView onPageFinished url = " + url);
                if (LiLoginWebView.this.callback != null) {
                    LiLoginWebView.this.callback.onPageFinished();
                }
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            if (!PatchProxy.proxy(new Object[]{webView, url, favicon}, this, changeQuickRedirect, false, 307021895, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
                super.onPageStarted(webView, url, favicon);
                Logger.log("LiLoginWebView onPageStarted url = " + url);
                if (LiLoginWebView.this.callback != null) {
                    LiLoginWebView.this.callback.onPageStarted();
                }
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            if (!PatchProxy.proxy(new Object[]{webView, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 307021897, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                Logger.log("LiLoginWebView onReceivedError errorCode = " + errorCode + ",description = " + description + ", failingUrl = " + failingUrl);
                if (LiLoginWebView.this.callback != null) {
                    LiLoginWebView.this.callback.onReceivedError(errorCode, description, failingUrl);
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (!PatchProxy.proxy(new Object[]{webView, sslErrorHandler, sslError}, this, changeQuickRedirect, false, 307021898, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // SSL errors are only logged; unlike the other events, nothing is forwarded to
                // callback, and the superclass decides what happens to the error.
                Logger.log("LiLoginWebView onReceivedSslError sslError = " + sslError);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false, 307021894, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // The raw url is logged before any escaping.
            Logger.log("LiLoginWebView shouldOverrideUrlLoading url = " + url);
            // Escape '%' signs that do not start a valid percent-encoding
            String escapedUrl = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            // Only the escaped form is used from here on: "100%" becomes "100%25" and "a%zz"
            // becomes "a%25zz", while "a%41" is left as is because %41 is already a valid escape.
            // The superclass result is ignored.
            super.shouldOverrideUrlLoading(webView, escapedUrl);
            // The prefix check runs on a lower-cased copy, so "TEL:" also matches; the dial intent
            // opens the dialer with the number filled in but places no call, and returning true
            // stops the web view from loading the link itself.
            if (escapedUrl.toLowerCase().startsWith("tel:")) {
                LiLoginWebView.this.context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(escapedUrl)));
                return true;
            }
            // Any other URL returns false, so the web view loads it as usual.
            return false;
        }
    }

    /**
     * Every constructor ends in the three-argument one, which stores the context and builds the
     * inner view, so the view is ready as soon as construction returns.
     */
    public LiLoginWebView(Context context) {
        this(context, null);
    }

    public LiLoginWebView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        initWebView(context);
    }

    private void configureBackground() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307021901, new Class[0], Void.TYPE).isSupported) {
            // 2 is View.LAYER_TYPE_HARDWARE and 0 is a fully transparent color, so both this
            // layout and the inner view draw on hardware layers with no background of their own.
            this.webView.setLayerType(2, null);
            setBackgroundColor(0);
            this.webView.setBackgroundColor(0);
            setLayerType(2, null);
        }
    }

    private void initWebView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 307021899, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Must come before configureBackground and setUA, which both dereference webView.
            this.webView = new LXWebView(context);
            configureBackground();
            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setAllowFileAccess(false);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setJavaScriptEnabled(true);
            // -1 is WebSettings.LOAD_DEFAULT.
            settings.setCacheMode(-1);
            this.webView.setVerticalScrollBarEnabled(false);
            this.webView.setDrawingCacheEnabled(true);
            this.webView.setWebViewClient(new CallbackWebViewClient(this.webView));
            // 0 is View.VISIBLE and 1 below is LinearLayout.VERTICAL; -1 in the layout params is
            // MATCH_PARENT, so the inner view fills this layout.
            setVisibility(0);
            requestFocus();
            requestFocusFromTouch();
            setOrientation(1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            this.webView.setLayoutParams(layoutParams);
            // settings is the inner view's own settings object, so the suffix lands on the same
            // settings configured above.
            setUA(settings);
            addView(this.webView);
        }
    }

    private LiLoginWebView loadUrl(String url, boolean isLogout, boolean isMainAccount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, new Byte(isLogout ? (byte) 1 : 0), new Byte(isMainAccount ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 307021904, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}, LiLoginWebView.class);
        if (proxy.isSupported) {
            return (LiLoginWebView) proxy.result;
        }
        // A null or empty url is ignored and leaves curWebUrl unchanged.
        if (!TextUtils.isEmpty(url)) {
            this.curWebUrl = url;
            LXWebView view = this.webView;
            // After destroyWebView the URL is still recorded, but nothing is loaded.
            if (view != null) {
                view.loadUrl(url);
            }
        }
        return this;
    }

    public boolean canGoBack() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307021905, new Class[0], Boolean.TYPE);
        // There is no null check, so this must not be called after destroyWebView, when webView is
        // null.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.webView.canGoBack();
    }

    public void destroyWebView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307021900, new Class[0], Void.TYPE).isSupported) {
            LXWebView view = this.webView;
            if (view != null) {
                // Child views are removed before destroy, and any Throwable from destroy is
                // swallowed so that the field is cleared regardless.
                view.removeAllViews();
                try {
                    this.webView.destroy();
                } catch (Throwable ignored) {
                }
                // Clearing the field makes a second call do nothing.
                this.webView = null;
            }
        }
    }

    public String getCurWebUrl() {
        return this.curWebUrl;
    }

    public WebCallback getWebCallback() {
        return this.callback;
    }

    public WebSettings getWebSettings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307021903, new Class[0], WebSettings.class);
        if (proxy.isSupported) {
            return (WebSettings) proxy.result;
        }
        LXWebView view = this.webView;
        if (view != null) {
            return view.getSettings();
        }
        // Null once the inner view has been destroyed.
        return null;
    }

    public LXWebView getWebview() {
        return this.webView;
    }

    public void goBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307021906, new Class[0], Void.TYPE).isSupported) {
            // Like canGoBack, this needs the inner view to still exist.
            this.webView.goBack();
        }
    }

    public void reload() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307021907, new Class[0], Void.TYPE).isSupported) {
            // Reloads the stored URL through loadUrl with fixed flags, so if no non-empty URL was
            // ever stored, nothing loads.
            loadUrl(this.curWebUrl, false, true);
        }
    }

    public LiLoginWebView setCurWebUrl(String curWebUrl) {
        // Only stores the URL, with no emptiness check; nothing loads until loadWithCallback or
        // reload.
        this.curWebUrl = curWebUrl;
        return this;
    }

    public LiLoginWebView loadWithCallback(WebCallback webCallback, boolean isLogout, boolean isMainAccount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webCallback, new Byte(isLogout ? (byte) 1 : 0), new Byte(isMainAccount ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 307021902, new Class[]{WebCallback.class, Boolean.TYPE, Boolean.TYPE}, LiLoginWebView.class);
        if (proxy.isSupported) {
            return (LiLoginWebView) proxy.result;
        }
        // The callback is stored before loading starts so that the first onPageStarted can reach
        // it; passing null clears any earlier callback.
        this.callback = webCallback;
        loadUrl(this.curWebUrl, isLogout, isMainAccount);
        return this;
    }

    public void setUA(WebSettings webSettings) {
        if (!PatchProxy.proxy(new Object[]{webSettings}, this, changeQuickRedirect, false, 307021908, new Class[]{WebSettings.class}, Void.TYPE).isSupported) {
            // Reads from the given settings but writes to the inner view's settings; initWebView
            // passes that same object. For a version name V, a user agent A becomes A + " M01/V";
            // a second call finds the suffix already there and changes nothing.
            String userAgentString = webSettings.getUserAgentString();
            String suffix = USER_AGENT_SUFFIX + RootUtils.getVersionName();
            if (!userAgentString.contains(suffix)) {
                this.webView.getSettings().setUserAgentString(userAgentString + suffix);
            }
        }
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        if (!PatchProxy.proxy(new Object[]{webChromeClient}, this, changeQuickRedirect, false, 307021909, new Class[]{WebChromeClient.class}, Void.TYPE).isSupported) {
            // Needs the inner view to still exist, like goBack.
            this.webView.setWebChromeClient(webChromeClient);
        }
    }

    public LiLoginWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}

/*
 * Hosts one ExtendedWebView in a vertical LinearLayout, configures it once at construction, and
 * decides how each navigation is handled. The constructor reads the height attribute, then builds
 * the view: settings, the JS bridge named "Android", the user agent and cookie sync. Callers set
 * the address with setCurWebUrl and then call loadWithCallback or loadWithNetworkCheck, which
 * store the callback and load through loadUrl2. The inner WebClient logs and tracks page and error
 * events, passes them to that callback, and sends non-web schemes to the system or the in-app
 * router. dispatchTouchEvent decides per gesture whether the parent may intercept touches.
 */
package com.velveria.oc.m01.view.widget.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.m01.common.util.CookieUtil;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.widget.ExtendedWebView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.view.webview.LxBridgeWebViewClient;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import logging3.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The web view is created and added by initWebView during construction, so the child exists as
 * soon as the constructor returns.
 */
public class M01WebView extends LinearLayout {
    /**
     * Each guarded method first passes its arguments and a per-method id to PatchProxy.proxy
     * together with this field. When the result reports isSupported, the method returns at once
     * and skips its own body, returning proxy.result if it has a return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "M01WebView";
    /**
     * Compared with equals against Uri.getScheme(), so the test is case-sensitive: a URL starting
     * "HTTP:" does not match and takes the custom-scheme path.
     */
    private static final String HTTP_SCHEME = "http";
    private static final String HTTPS_SCHEME = "https";

    protected static final String KEY_IS_ORDER = "is_order";
    protected static final String KEY_WEB_URL = "web_url";

    /**
     * Set by handleRouterIntent from the "pid" and "type" query parameters. Both keep their values
     * across calls, so a later URL without a "type" parameter still sees the previous one.
     */
    String pid = "";
    String type = "";
    /**
     * Coordinates of the previous touch event, relative to this view. dispatchTouchEvent uses them
     * to measure movement since the last event.
     */
    private int lastX, lastY;
    /**
     * Selects which movement test in dispatchTouchEvent hands the gesture back to the parent.
     */
    private boolean inViewpager;
    //是否支持返回上一页
    private boolean canBack = true;

    /**
     * Created in initWebView and set to null by destroyWebView. Methods that use it without a null
     * check need it to be non-null.
     */
    private ExtendedWebView webView;
    /**
     * Stored by loadWithNetworkCheck and may be null, so every use checks it first.
     */
    private WebViewCallback webCallback;
    /**
     * Filled from the page title when a page finishes loading, or set directly through
     * setWebTitle.
     */
    private String webTitle = "";
    private BlobDownloadBridge downloadBlobFileJSInterface;
    /**
     * The last address passed to loadUrl2, or set through setCurWebUrl. reload and the load
     * methods read it back, and destroyWebView clears it to "".
     */
    private String curWebUrl = "";
    /**
     * Defaults to true. It can only change through the layout attribute, and only before
     * initWebView builds the layout params.
     */
    private boolean fitWebViewHeight = true;
    private Context context;

    public M01WebView(Context context) {
        this(context, null);
    }

    public M01WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run before initWebView, because initWebView chooses the child's height
     * from fitWebViewHeight.
     */
    public M01WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(context, attrs);
        initWebView(context);
    }

    /**
     * 读参数
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 5012011, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // attrs is null when the view is built in code, so the default of true is kept. The
        // TypedArray is recycled in finally so it is released even if reading the attribute
        // throws.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.m01_webview);
            try {
                fitWebViewHeight = a.getBoolean(R.styleable.m01_webview_onWebViewHeight, true);
            } finally {
                a.recycle();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5012012, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The later steps all dereference webView, so it is created first, before
        // enableHardwareLayer and the settings calls.
        webView = new ExtendedWebView(context);

        enableHardwareLayer();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS弹窗
        settings.setPluginState(WebSettings.PluginState.ON);//设置webview支持插件
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setDomStorageEnabled(true);//设置store
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setJavaScriptEnabled(true);//是否支持JS
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
        settings.setSupportZoom(false);//设置缩放
        settings.setBuiltInZoomControls(false);
        // These two settings stop pages loaded from file URLs from reading other files or content
        // from other origins, while setAllowFileAccess above still permits file URLs.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // In compatibility mode the WebView decides by resource type whether insecure http content
        // may load inside an https page.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setVerticalScrollBarEnabled(false);
        webView.setDrawingCacheEnabled(true);

        // LxBridgeWebViewClient takes the bridge view in its constructor, so the same webView is
        // passed in; ExtendedWebView is therefore a BridgeWebView type.
        webView.setWebViewClient(new WebClient(webView));

        // Page scripts reach this object under the name "Android". downloadOrOpen later asks the
        // same instance for the script it injects.
        downloadBlobFileJSInterface = new BlobDownloadBridge(this.context);
        webView.addJavascriptInterface(downloadBlobFileJSInterface, "Android");

        setVisibility(View.VISIBLE);
        requestFocus();
        requestFocusFromTouch();

        setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params;
        // false wraps the child's height to its content; true makes it fill this layout.
        if (!fitWebViewHeight) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        webView.setLayoutParams(params);
        // The user agent and cookies are prepared before the view is attached and before anything
        // is loaded.
        setUA(settings);
        initWebEnv();
        this.addView(webView);

        // Of the listener's arguments, only url and mimetype reach downloadOrOpen.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> M01WebView.this.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength));
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (PatchProxy.proxy(new Object[]{url, userAgent, contentDisposition, mimetype, new Long(contentLength)}, this, changeQuickRedirect, false, 5012030, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        downloadOrOpen(url, mimetype);
    }

    private void downloadOrOpen(String url, String mimetype) {
        if (PatchProxy.proxy(new Object[]{url, mimetype}, this, changeQuickRedirect, false, 5012029, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (url.startsWith("blob")) {
            new M01PermissionHelper(context).checkStorage(new M01PermissionHelper.PermissionCallbacks() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPermissionsGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012001, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Runs in the page through loadUrl, using the url and mimetype captured from
                    // downloadOrOpen's arguments.
                    webView.loadUrl(downloadBlobFileJSInterface.buildBlobReaderScript(url, mimetype));
                }

                @Override
                public void onPermissionDenied() {

                }
            });
        } else {
            //打开浏览器
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // With the BROWSABLE category, only activities that accept links from a browser can
            // resolve the intent. If none exists, the error is logged and the download is dropped.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppLogger.error(TAG, "downloadOrOpen error:" + e.getMessage() + ",url" + url);
            }
        }
    }

    /**
     * The child and this layout get transparent backgrounds and hardware layers.
     * disableHardwareLayer undoes only the layer type and keeps the backgrounds transparent.
     */
    private void enableHardwareLayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setBackgroundColor(0x00000000);
        webView.setBackgroundColor(0x00000000);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Static, so it uses the context passed in. A lowercase copy is used only for the prefix
     * tests; the original url goes to Uri.parse. For example, "TEL:123" matches and opens the
     * dialer. A mailto address is opened only if some activity resolves it; otherwise the method
     * returns false. Any exception is printed and also returns false, as do null and empty input.
     */
    private static boolean handleSchemeUrl(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 5012028, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lowerUrl = url.toLowerCase();
        try {
            if (lowerUrl.startsWith("tel:")) {
                // 处理打电话，呼起系统拨打电话界面
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                return true;
            } else if (lowerUrl.startsWith("mailto:")) {
                // 处理邮件
                final Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(url));
                PackageManager packageManager = context.getPackageManager();
                if (intent.resolveActivity(packageManager) != null) {
                    context.startActivity(intent);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A non-static inner class, so its callbacks read and write the outer view's webCallback and
     * webTitle and can call loadUrl2.
     */
    public class WebClient extends LxBridgeWebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WebClient(BridgeWebView webView) {
            super(webView);
        }

        /**
         * True below API 26. shouldOverrideUrlLoading uses it to choose who loads http(s) links.
         */
        public boolean isBelowOreo() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
        }


        @Override
        public void onPageCommitVisible(WebView view, String url) {
            if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 5012006, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onPageCommitVisible(view, url);
            AppLogger.info(TAG, "onPageCommitVisible url" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 5012007, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onPageFinished(view, url);
            AppLogger.info(TAG, "onPageFinished url:" + url);
            // Kept so getWebTitle returns the title of the last finished page.
            webTitle = view.getTitle();
            if (webCallback != null) {
                webCallback.onPageStart();
            }
            // Start and finish share the event name "android_webview_load" and are told apart by
            // the phase prefix inside request_url.
            Map<String, String> params = new HashMap<>();
            params.put("request_url", "onPageFinished " + url);
            TrackerManager.getInstance().trackEventWithData("android_webview_load", params);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 5012005, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onPageStarted(view, url, favicon);
            AppLogger.info(TAG, "onPageStarted url:" + url);
            if (webCallback != null) {
                webCallback.onPageFinish();
            }
            Map<String, String> params = new HashMap<>();
            params.put("request_url", "onPageStarted " + url);
            TrackerManager.getInstance().trackEventWithData("android_webview_load", params);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (PatchProxy.proxy(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 5012008, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Besides the WebView, shouldOverrideUrlLoading calls this directly with code 0 for
            // addresses it cannot handle. Those calls reach the callback and the
            // "android_network_error" tracking like real failures.
            super.onReceivedError(view, errorCode, description, failingUrl);
            AppLogger.info(TAG, "onReceivedError errorCode:" + errorCode + ", desc:" + description + ", url:" + failingUrl);
            if (webCallback != null) {
                webCallback.onReceivedError(view, errorCode, description, failingUrl);
            }
            Map<String, String> params = new HashMap<>();
            params.put("request_url", "onReceivedError " + failingUrl);
            params.put("errorCode", String.valueOf(errorCode));
            TrackerManager.getInstance().trackEventWithData("android_network_error", params);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (PatchProxy.proxy(new Object[]{view, request, errorResponse}, this, changeQuickRedirect, false, 5012009, new Class[]{WebView.class, WebResourceRequest.class, WebResourceResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onReceivedHttpError(view, request, errorResponse);
            if (webCallback != null) {
                webCallback.onReceivedHttpError(view, request, errorResponse);
            }
            // If the response or the request is null, the report still goes out, with -1 as the
            // code and "" as the url.
            int errCode = -1;
            if (errorResponse != null) {
                errCode = errorResponse.getStatusCode();
            }
            String url = "";
            if (request != null) {
                url = request.getUrl().toString();
            }
            AppLogger.info(TAG, "onReceivedHttpError url:" + url + ", code:" + errCode);
            Map<String, String> params = new HashMap<>();
            params.put("request_url", "onReceivedHttpError " + url);
            params.put("errorCode", String.valueOf(errCode));
            TrackerManager.getInstance().trackEventWithData("android_network_error", params);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (PatchProxy.proxy(new Object[]{webView, sslErrorHandler, sslError}, this, changeQuickRedirect, false, 5012010, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            if (webCallback != null) {
                webCallback.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
            // Logs the URL from the SslError, but the tracked request_url is the view's current
            // page URL.
            AppLogger.info(TAG, "onReceivedSslError err:" + (sslError != null ? sslError.getUrl() : ""));
            Map<String, String> params = new HashMap<>();
            params.put("request_url", "onReceivedSslError " + webView.getUrl());
            TrackerManager.getInstance().trackEventWithData("android_network_error", params);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request overload hands the decision to the base class. If that throws
            // IllegalArgumentException, the base class's String overload is called directly with
            // each % that is not followed by two hex digits escaped to %25. For example, "a%zz%2F"
            // becomes "a%25zz%2F".
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, request}, this, changeQuickRedirect, false, 5012003, new Class[]{WebView.class, WebResourceRequest.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return (boolean) proxy.result;
            }
            try {
                return super.shouldOverrideUrlLoading(view, request);
            } catch (IllegalArgumentException e) {
                AppLogger.error(TAG, "shouldOverrideUrlLoading error:" + e.getMessage() + ",url:" + view.getUrl());
                String url = request.getUrl().toString();
                // 转义未编码的 %
                return super.shouldOverrideUrlLoading(view, url.replaceAll("%(?![0-9a-fA-F]{2})", "%25"));
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 5012004, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return (boolean) proxy.result;
            }
            AppLogger.info(TAG, "shouldOverrideUrlLoading url:" + url);
            // Checks run in a fixed order: the base bridge client first, then tel and mailto, then
            // the two app prefixes, then custom schemes, then http(s). The first match decides.
            // For example, "tel:1" never reaches the router.
            if (super.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            if (handleSchemeUrl(view.getContext(), url)) {
                return true;
            }

            // Returns true even when starting the activity fails, so the WebView never tries to
            // load this scheme itself.
            if (url.startsWith("weixin://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    M01WebView.this.context.startActivity(intent);
                } catch (Exception e) {
                    AppLogger.error(TAG, "shouldOverrideUrlLoading error:" + e.getMessage() + ",url" + url);
                }
                return true;
            }

            // 支付宝拦截url打开支付宝，未安装，下载安装跳转到支付宝
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    M01WebView.this.context.startActivity(intent);
                } catch (Exception e) {
                    AppLogger.error(TAG, "shouldOverrideUrlLoading error:" + e.getMessage() + ",url" + url);

                    new AlertDialog.Builder(M01WebView.this.context)
                            .setMessage("\u672a\u68c0\u6d4b\u5230\u652f\u4ed8\u5b9d\u5ba2\u6237\u7aef\uff0c\u8bf7\u5b89\u88c5\u540e\u91cd\u8bd5\u3002")
                            .setPositiveButton("\u7acb\u5373\u5b89\u88c5", new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The click is tracked before the PatchProxy guard, so it is
                                    // recorded even when the guard ends the method early.
                                    FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
                                    if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 5012002, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    Uri uri = Uri.parse("https://d.alipay.com");
                                    M01WebView.this.context.startActivity(new Intent(
                                            Intent.ACTION_VIEW, uri));
                                }
                            })
                            .setNegativeButton("\u53d6\u6d88", null)
                            .show();
                }
                return true;
            }

            // 非 http/https 的自定义 scheme 交给路由处理
            Uri uri = Uri.parse(url);
            if (uri.getScheme() != null && !uri.getScheme().equals(HTTP_SCHEME) && !uri.getScheme().equals(HTTPS_SCHEME)) {
                if (webCallback != null) {
                    webCallback.onUrlLoading(url);
                }

                try {
                    // parseUri can throw for malformed intent URIs. Clearing the component and
                    // selector leaves only implicit resolution for the URL's data. Any exception
                    // here, including a bad number in handleRouterIntent, is logged, and true is
                    // still returned.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);

                    handleRouterIntent(intent);
                } catch (Exception e) {
                    AppLogger.error(TAG, "shouldOverrideUrlLoading error:" + e.getMessage() + ",url" + url);
                }
                return true;
            }
            // Below API 26 this view loads the link itself through loadUrl2, which also records it
            // in curWebUrl. On newer versions it returns false so the WebView loads it, and
            // curWebUrl is not updated.
            if (isBelowOreo()) {
                // The test is "http", so https links match it too.
                if (url.startsWith("http") || url.startsWith("https")) {
                    if (webCallback != null) {
                        webCallback.onClose();
                    }
                    loadUrl2(url);
                    return true;
                }
            } else {
                if (url.startsWith("http") || url.startsWith("https")) {
                    if (webCallback != null) {
                        webCallback.onClose();
                    }
                    return false;
                }
            }
            // Reached for anything else, for example a string with no scheme that cannot be parsed
            // as an intent, and reported as an error with code 0.
            onReceivedError(view, 0, "\u65e0\u6548\u7684\u5730\u5740", url);
            return false;
        }
    }

    /**
     * null becomes "" so curWebUrl is never null after a load. The method returns this so calls
     * can be chained.
     */
    private M01WebView loadUrl2(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5012020, new Class[]{String.class}, M01WebView.class);
        if (proxy.isSupported) {
            return (M01WebView) proxy.result;
        }
        if (url == null) {
            url = "";
        }
        curWebUrl = url;
        AppLogger.info(TAG, "WebView load url:" + curWebUrl);
        webView.loadUrl(curWebUrl);
        return this;
    }

    private void handleRouterIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5012014, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String router = "";
                Set<String> names = uri.getQueryParameterNames();
                names.size();
                for (String na : names) {
                    String value = uri.getQueryParameter(na);
                    if ("pid".equals(na)) {
                        pid = value;
                    }
                    if ("type".equals(na)) {
                        type = value;
                    }
                    if ("router".equals(na)) {
                        router = value;
                    }
                }
                if (!TextUtils.isEmpty(router)) {
                    new MiniAppRouter(getContext()).openRoute(router);
                } else if (!StringUtils2.isBlank(type)) {
                    RecommendHelper.jumpToDetail(Integer.parseInt(pid), Integer.parseInt(type), null, null, null);
                } else {
                    try {
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(it);
                    } catch (Exception e) {
                        AppLogger.error(TAG, "startActivity error:" + uri);
                    }
                }
            }
        }
    }

    /**
     * Cookies are synced once, at construction, before the first load.
     */
    private void initWebEnv() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CookieUtil.syncCookies();
    }

    /**
     * The same as loadWithNetworkCheck with the network check turned on.
     */
    public M01WebView loadWithCallback(WebViewCallback callback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 5012017, new Class[]{WebViewCallback.class}, M01WebView.class);
        if (proxy.isSupported) {
            return (M01WebView) proxy.result;
        }
        return loadWithNetworkCheck(callback, true);
    }

    /**
     * The callback is stored before the check, so later page events reach it even when this call
     * loads nothing. curWebUrl must already be set with setCurWebUrl; otherwise "" is loaded. With
     * no network, the callback gets code 202 and nothing is loaded.
     */
    public M01WebView loadWithNetworkCheck(WebViewCallback callback, boolean isNetworkCheck) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{callback, new Byte(isNetworkCheck ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5012018, new Class[]{WebViewCallback.class, Boolean.TYPE}, M01WebView.class);
        if (proxy.isSupported) {
            return (M01WebView) proxy.result;
        }
        this.webCallback = callback;
        if (isNetworkCheck) {
            if (NetworkUtils2.isNetworkAvailable(getContext())) {
                loadUrl2(curWebUrl);
            } else if (callback != null) {
                callback.onReceivedError(webView, 202, "No Netwark", curWebUrl);
            }
        } else {
            loadUrl2(curWebUrl);
        }
        return this;
    }

    /**
     * ACTION_DOWN keeps the parent from intercepting the new gesture. On each MOVE the gesture is
     * released to the parent when it looks like the parent's direction. Inside a pager, the
     * horizontal step must exceed 1.5 times the vertical one: dx=16, dy=10 gives 16 > 15, so it is
     * released. Outside a pager, a mostly vertical step is released: dx=5, dy=10. lastX and lastY
     * update after every event, so each MOVE is measured from the previous event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 5012027, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = Math.abs(x - lastX);
                int deltaY = Math.abs(y - lastY);
                if (inViewpager) {
                    if (deltaX > deltaY * 1.5) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    if (deltaX < deltaY) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;

        return super.dispatchTouchEvent(ev);
    }

    public String getCurWebUrl() {
        return curWebUrl;
    }

    public BlobDownloadBridge getDownloadBlobFileJSInterface() {
        return downloadBlobFileJSInterface;
    }

    public WebViewCallback getWebCallback() {
        return webCallback;
    }

    /**
     * Returns null once destroyWebView has run.
     */
    public WebSettings getWebSettings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012019, new Class[0], WebSettings.class);
        if (proxy.isSupported) {
            return (WebSettings) proxy.result;
        }
        if (webView != null) {
            return webView.getSettings();
        }
        return null;
    }

    public String getWebTitle() {
        return webTitle;
    }

    public ExtendedWebView getWebview() {
        return webView;
    }

    public boolean canGoBack() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012021, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return webView.canGoBack();
    }

    public void goBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        webView.goBack();
    }

    public boolean isCanBack() {
        return canBack;
    }

    public boolean isInViewpager() {
        return inViewpager;
    }

    public void setInViewpager(boolean inViewpager) {
        this.inViewpager = inViewpager;
    }

    /**
     * Appends " M01/" plus the app's version name. The contains check makes repeated calls add the
     * suffix only once. The user agent is read from the settings passed in, but the new string is
     * written to webView's own settings.
     */
    public void setUA(WebSettings webSettings) {
        if (PatchProxy.proxy(new Object[]{webSettings}, this, changeQuickRedirect, false, 5012025, new Class[]{WebSettings.class}, Void.TYPE).isSupported) {
            return;
        }
        String UA = webSettings.getUserAgentString();
        String versionName = M01Application.getInstance3().getUserModel().getAppVersion();
        String suffix = " M01/" + versionName;
        if (UA.contains(suffix)) {
            return;
        }
        String M01UA = UA + suffix;
        AppLogger.info(TAG, "M01WebView UA = " + M01UA);
        webView.getSettings().setUserAgentString(M01UA);
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        if (PatchProxy.proxy(new Object[]{webChromeClient}, this, changeQuickRedirect, false, 5012026, new Class[]{WebChromeClient.class}, Void.TYPE).isSupported) {
            return;
        }
        webView.setWebChromeClient(webChromeClient);
    }

    public void setWebTitle(String title) {
        this.webTitle = title;
    }

    /**
     * Webview的销毁
     */
    public void destroyWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (webView != null) {
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable th) {
            }
            webView = null;
        }
        curWebUrl = "";
    }

    /**
     * 重新加载当前地址
     */
    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadUrl2(curWebUrl);
    }

    public M01WebView setCanBack(boolean canBack) {
        this.canBack = canBack;
        return this;
    }

    /**
     * Only records the address. Nothing is loaded until loadWithCallback, loadWithNetworkCheck or
     * reload runs.
     */
    public M01WebView setCurWebUrl(String curWebUrl) {
        this.curWebUrl = curWebUrl;
        return this;
    }

    /**
     * Clears the layer type on the child and on this layout. The backgrounds are set transparent
     * again, the same as in enableHardwareLayer.
     */
    public void disableHardwareLayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        setBackgroundColor(0x00000000);
        webView.setBackgroundColor(0x00000000);
        setLayerType(LAYER_TYPE_NONE, null);
    }
}

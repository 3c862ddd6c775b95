/*
 * Hosts a web page in a layout that shows either the web view or, for an empty URL, a title text.
 * init inflates the layout and binds mWebView and mTvWebTitle. loadUrl switches visibility and
 * starts a load only for a URL different from the last one loaded. The page-start hook injects the
 * view router into the web view and tells the registered WebViewCallback the page is ready. Pages
 * can call the "h5ImageView" handler with JSON, which showImagePreview turns into an image preview
 * list.
 */
package com.velveria.oc.m01.business.circle.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.velveria.business.circle.R;
import com.velveria.oc.sharing.helper.JsBridgeActionInject;
import com.velveria.oc.m01.model.bean.WebImageBean;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class CircleWebView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional listener; while it is null, ready events are not reported. It is read when each
     * event fires, not captured at load time, so it can be set or cleared at any point.
     */
    private WebViewCallback callback;
    /**
     * Last URL passed to the web view. An empty or null URL never overwrites it.
     */
    private String currentUrl;
    private JsBridgeActionInject jsBridgeInject;
    @BindView(9583)
    TextView mTvWebTitle;
    @BindView(9781)
    M01WebView mWebView;

    /**
     * Fired at page start for a new URL. It also fires at once when loadUrl gets an empty URL or
     * the URL already loaded.
     */
    public interface WebViewCallback {
        void onPageReady();
    }

    /**
     * All three constructors run init, so the bound fields are set whether the view is built in
     * code or inflated from XML.
     */
    public CircleWebView(Context context) {
        super(context);
        init(context);
    }

    public CircleWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public CircleWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5000428, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The layout is attached to this view, and mWebView is set only by ButterKnife.bind. The
        // web view sets itself up in its own constructor.
        LayoutInflater.from(context).inflate(R.layout.circle_widget_main_webview, this, true);
        ButterKnife.bind(this);
        this.jsBridgeInject = new JsBridgeActionInject();
    }

    /**
     * Example: loadUrl("a") loads and records "a", and a second loadUrl("a") only calls
     * onPageReady. loadUrl("") then hides the web view but keeps "a", so a following loadUrl("a")
     * shows the web view again and reports ready without reloading.
     */
    public void loadUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5000429, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty URL: show the title, hide the web view and
        // report ready at once. currentUrl keeps its old value.
        if (TextUtils.isEmpty(url)) {
            this.mTvWebTitle.setVisibility(View.VISIBLE);
            this.mWebView.setVisibility(View.GONE);
            WebViewCallback webViewCallback = this.callback;
            if (webViewCallback != null) {
                webViewCallback.onPageReady();
                return;
            }
            return;
        }
        this.mTvWebTitle.setVisibility(View.GONE);
        this.mWebView.setVisibility(View.VISIBLE);
        // same page already loaded: only notify the callback
        if (!TextUtils.isEmpty(this.currentUrl) && this.currentUrl.equals(url)) {
            WebViewCallback webViewCallback = this.callback;
            if (webViewCallback != null) {
                webViewCallback.onPageReady();
                return;
            }
            return;
        }
        this.mWebView.setCurWebUrl(url).loadWithCallback(new com.velveria.oc.m01.view.widget.web.WebViewCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000427, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onPageStart();
                // The view router is injected before the ready notification, so a listener
                // reacting to readiness runs after injection.
                if (CircleWebView.this.jsBridgeInject != null && CircleWebView.this.mWebView != null) {
                    CircleWebView.this.jsBridgeInject.injectViewRouter(CircleWebView.this.mWebView);
                }
                if (CircleWebView.this.callback != null) {
                    CircleWebView.this.callback.onPageReady();
                }
            }

            @Override
            public void onClose() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000426, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onClose();
            }
        });
        // The handler is registered after each load of a new URL and never for a repeated one.
        this.mWebView.getWebview().registerHandler("h5ImageView", (data, function) -> showImagePreview(data, function));
        // currentUrl is recorded only after the load call and the handler registration have
        // returned.
        this.currentUrl = url;
    }

    /**
     * Parses the page's JSON into a WebImageBean and opens the image previewer over its URLs. Gson
     * returns null for null or empty input, and then nothing opens. Each URL becomes a non-video
     * item with empty content, in list order, and the bean's position is passed through unchanged
     * as the selection. Example: three URLs with position 2 open a three-image preview with 2
     * selected. The raw JSON is logged before parsing.
     */
    private void showImagePreview(String json, CallBackFunction function) {
        if (PatchProxy.proxy(new Object[]{json, function}, this, changeQuickRedirect, false, 5000431, new Class[]{String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("h5imageview" + json);
        WebImageBean webImageBean = new Gson().fromJson(json, WebImageBean.class);
        if (webImageBean != null) {
            List<ImgVideoModel> modelList = new ArrayList<>();
            for (int i = 0; i < webImageBean.getList().size(); i++) {
                String imageUrl = webImageBean.getList().get(i);
                ImgVideoModel imgVideoModel = new ImgVideoModel();
                imgVideoModel.setImgUrl(imageUrl);
                imgVideoModel.setVideo(false);
                imgVideoModel.setContent("");
                modelList.add(imgVideoModel);
            }
            // Navigation happens only when ClickUtils.isClickAllowed() returns true; otherwise the
            // built list is discarded.
            if (ClickUtils.isClickAllowed()) {
                ImgVideoLauncher.create(getContext()).setModelList(modelList).setSelectPosition(webImageBean.getPosition()).navigate();
            }
        }
    }

    /**
     * Same as setWebViewCallBack(null). Afterwards ready events are no longer reported.
     */
    public void clearWebViewCallBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setWebViewCallBack(null);
    }

    public void setWebViewCallBack(WebViewCallback webViewCallback) {
        this.callback = webViewCallback;
    }
}

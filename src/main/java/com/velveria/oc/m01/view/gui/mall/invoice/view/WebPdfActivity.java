/*
 * Shows a PDF inside a web view by loading a fixed viewer address with the encoded PDF address
 * appended to it, and switches a loading view as the page starts and finishes. getLayout supplies
 * the layout, initEventAndData reads the PDF address from the intent, tightens the web settings
 * and starts the load with a callback, and setStatusBar makes the status bar transparent with
 * light mode. Every method except getLayout first asks PatchProxy whether it handles the call, and
 * returns without running its own body when isSupported is true.
 */
package com.velveria.oc.m01.view.gui.mall.invoice.view;

import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.WebUrlHelper;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.velveria.oc.m01.view.widget.web.WebViewCallback;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * The route path lets the screen be opened by path, with the PDF address passed in the extra named
 * parameter1.
 */
@Route(path = "/base/web_pdf_activity")
public class WebPdfActivity extends SimpleActivity {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the anonymous callback
     * below has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.am_web_loading)
    M01WebView webView;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @Override
    public int getLayout() {
        return R.layout.web_pdf_activity;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009389, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // With no extra, pdfUrl is null and Uri.encode returns null, so the concatenation below
        // appends the text null to the viewer address.
        String pdfUrl = getIntent().getStringExtra("parameter1");
        //防止带有特殊参数的url乱码，进行encode操作
        String realUrl = WebUrlHelper.pdfUrl + Uri.encode(pdfUrl);

        // These settings are applied before loadWithCallback so that they already hold for the
        // first page: file URLs may not read other file URLs or other origins, and zoom and its
        // built-in controls are off.
        WebSettings webSettings = webView.getWebview().getSettings();
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        // The callback keeps the loading view in step with the page: it shows content as soon as a
        // page starts, the common background once it finishes, and shows a toast when a load error
        // arrives.
        webView.setCurWebUrl(realUrl).loadWithCallback(new WebViewCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009385, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onPageStart();
                // The bound field is set to null on unbind, so a page event that arrives after
                // that skips the loading view instead of throwing.
                if (loadingView != null) {
                    loadingView.showContent();
                }
            }

            @Override
            public void onPageFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009384, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onPageFinish();
                if (loadingView != null) {
                    loadingView.showCommonBackground();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(errorCode), description, failingUrl}, this,
                        changeQuickRedirect, false, 5009386,
                        new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Appending an empty string turns a null description into the text null rather
                // than passing null to the toast.
                ToastUtils.showShort(description + "");
            }

            @Override
            public void onClose() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009387, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onClose();
            }
        });

    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Transparency is set before light mode, so both apply to the same window.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }
}

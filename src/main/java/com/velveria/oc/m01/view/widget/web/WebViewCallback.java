/*
 * Abstract set of WebView event hooks, each with an empty body, so a subclass overrides only the
 * events it needs and gets no-op behaviour for the rest.
 */
package com.velveria.oc.m01.view.widget.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * web回调
 */
public abstract class WebViewCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void onPageStart() {
    }

    public void onPageFinish() {
    }

    public void onRefresh() {
    }

    public void onProgressChanged(int curProgress) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    /**
     * Empty here, so the handler passed in is neither told to proceed nor to cancel unless a
     * subclass does so.
     */
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
    }

    public void onUrlLoading(String url) {
    }

    public void onClose() {
    }
}

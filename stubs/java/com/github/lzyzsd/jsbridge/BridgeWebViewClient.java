// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served): catches the bridge's yy:// urls and
// injects the page-side bridge script (asset WebViewJavascriptBridge.js, where present) into allowed pages.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    /** Whether the bridge script goes into the page at this url. */
    public boolean isInjectionBridgeJs(WebView view, String url) {
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return url != null && webView.handleBridgeUrl(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (isInjectionBridgeJs(view, url)) {
            webView.injectBridgeJs();
        }
    }
}

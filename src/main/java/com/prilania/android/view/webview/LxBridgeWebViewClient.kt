package com.prilania.android.view.webview

import android.webkit.WebView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import logging3.AppLogger
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

open class LxBridgeWebViewClient(webView: BridgeWebView) : BridgeWebViewClient(webView) {
    companion object {
        private const val TAG = "LXBridgeWebViewClient"
    }

    override fun isInjectionBridgeJs(view: WebView, url: String?): Boolean {
        if (url != null && url.startsWith("file://")) return true
        // A null or unparsable url matches no host and gives false. Only https pages get the bridge,
        // since a plain http page can be altered on the network.
        val shouldOverride = url?.toHttpUrlOrNull()?.isHttps == true &&
            WebHostUtil.hosts.any { WebHostUtil.matchesHost(url, it) }
        if (shouldOverride) {
            AppLogger.debug(TAG, "isInjectionBridgeJs url:$url")
        }
        return shouldOverride
    }
}

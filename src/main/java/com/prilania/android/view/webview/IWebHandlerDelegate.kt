package com.prilania.android.view.webview

/**
 * A set of JS bridge handlers that binds itself to a web view.
 */
interface IWebHandlerDelegate {
    fun registerJsBridge(webView: LXWebView?)
}

/*
 * Defines a named-message contract: handleMessage returns a Boolean, and onHandlerError does
 * nothing unless an implementer overrides it.
 */
package com.prilania.android.view.webview

interface BridgeHandler {

    fun handleMessage(
        handlerName: String,
        webView: LXWebView?,
        data: String?,
        function: CallbackHolder?
    ): Boolean

    fun onHandlerError(
        handlerName: String,
        view: LXWebView?,
        data: String?,
        function: CallbackHolder?,
        e: Exception?
    ) {
    }
}

/*
 * Wires three bridge helpers to one web view and keeps that view, so later interceptor and unbind
 * calls reach the same delegate. registerJsBridge must run before setInterceptor, because
 * setInterceptor dereferences the delegate with !! and throws if it is still null.
 */
package com.velveria.oc.m01.view.widget.web

import com.velveria.oc.m01.business.user.ui.webview.JsBridgeAccountActionInject
import com.velveria.oc.sharing.helper.JsBridgeActionInject
import com.velveria.oc.m01.web.delegate.WebHandlerDelegate
import com.prilania.android.view.webview.BridgeHandler
import com.prilania.android.view.webview.LXWebView
import logging3.AppLogger

class WebHandlerManager {

    private var webHandlerDelegate: WebHandlerDelegate? = null
    private var jsBridgeActionInject: JsBridgeActionInject? = null
    private var jsBridgeAccountActionInject: JsBridgeAccountActionInject? = null

    private var webView: LXWebView? = null

    companion object {
        private const val TAG = "WebHandlerManager"
    }

    /**
     * 注册JS桥
     */
    fun registerJsBridge(lxWebView: LXWebView?) {
        // A second registration is logged and ignored, so the helpers are built once. Passing null
        // leaves webView null, so a later call is not blocked and builds fresh helpers.
        if (webView != null) {
            AppLogger.warn(TAG, "registerJsBridge: webView is already registered. $lxWebView")
            return
        }

        webView = lxWebView
        webHandlerDelegate = WebHandlerDelegate().also {
            it.registerJsBridge(lxWebView)
        }
        jsBridgeActionInject = JsBridgeActionInject().also {
            it.registerJsBridge(lxWebView)
        }
        jsBridgeAccountActionInject = JsBridgeAccountActionInject().also {
            it.registerJsBridge(lxWebView)
        }
    }

    /**
     * 设置bridge拦截器
     */
    fun setInterceptor(interceptor: BridgeHandler) {
        webHandlerDelegate!!.setInterceptor(interceptor)
    }

    /**
     * 解绑Js桥
     */
    fun unregisterJsBridge() {
        // Only the delegate is unbound and webView stays set, so registerJsBridge on this manager
        // keeps returning early afterwards.
        webHandlerDelegate?.unRegisterJsBridge(webView)
    }
}

/*
 * Routes JsBridge messages from an LXWebView to methods marked with JsBridgeMethod, found by
 * reflection on the runtime class and cached by handler name. registerJsBridge must run first: it
 * stores the view and installs a provider that the view asks for a handler by name. Each call goes
 * through MethodHandler, which lets an optional interceptor claim the message, otherwise invokes
 * the method with the view, the raw data and a CallbackHolder, and then reports the outcome to the
 * interceptor's onHandlerError.
 */
package com.prilania.android.view.webview

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.prilania.android.util.android.AppContextHolder
import java.lang.reflect.Method
import logging3.AppLogger

/**
 * @function WebHandlerDelegate 实现
 *
 * @note 需要设置 webView ，使用 registerJsBridge 方法
 */
open class BaseWebHandlerDelegate : IWebHandlerDelegate {
    var webView: LXWebView? = null
    private var interceptor: BridgeHandler? = null

    /**
     * Only successful lookups are stored, so an unknown name is searched for again on every
     * request.
     */
    private val messageHandlers = hashMapOf<String, com.github.lzyzsd.jsbridge.BridgeHandler>()

    fun setInterceptor(interceptor: BridgeHandler?) {
        this.interceptor = interceptor
    }

    open fun findHandler(handlerName: String): com.github.lzyzsd.jsbridge.BridgeHandler? {
        // declaredMethods covers only the runtime class itself, not its superclasses, so annotated
        // methods must be declared on the concrete class.
        val methodList = this::class.java.declaredMethods
        for (method in methodList) {
            method.isAccessible = true
            // Only three-parameter methods qualify, matching the view, data and callback arguments
            // passed by MethodHandler.
            if (method.parameterTypes.size == 3) {
                val annotation = method.getDeclaredAnnotation(JsBridgeMethod::class.java)
                if (annotation != null && annotation.method == handlerName) {
                    return MethodHandler(method)
                }
            }
        }

        return null
    }

    override fun registerJsBridge(webView: LXWebView?) {
        this.webView = webView
        webView?.setHandlerProvider {
            // Returns the cached handler if there is one, otherwise looks it up and caches a
            // non-null result.
            messageHandlers[it] ?: findHandler(it)?.apply {
                messageHandlers[it] = this
            }
        }
    }

    inner class MethodHandler(var method: Method) : com.github.lzyzsd.jsbridge.BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            val interceptor = this@BaseWebHandlerDelegate.interceptor
            val name = method.name
            val callbackHolder = CallbackHolder(function)

            var error: Exception? = null
            try {
                // The interceptor may take over the message before the annotated method runs
                if (interceptor != null && interceptor.handleMessage(name, webView, data, callbackHolder)) {
                    // The finally block still runs after this return, so onHandlerError is called
                    // with a null error even for intercepted messages.
                    return
                }
                method.invoke(
                    this@BaseWebHandlerDelegate,
                    webView,
                    data,
                    callbackHolder
                )
            } catch (e: Exception) {
                // Exceptions from the interceptor or the method are logged and kept, not rethrown;
                // a failure inside the invoked method arrives wrapped in
                // InvocationTargetException.
                AppLogger.error(TAG, "handler error: $name, data: $data")
                error = e
                AppContextHolder.check(e.message)
            } finally {
                // Always report the outcome to the interceptor, with the error if one occurred
                try {
                    interceptor?.onHandlerError(name, webView, data, callbackHolder, error)
                } catch (e: Exception) {
                    AppLogger.error(TAG, "postHandle error: $name, data: $data")
                    AppContextHolder.check(e.message)
                }
            }
        }
    }

    companion object {
        private const val TAG = "BaseWebHandlerDelegate"
    }
}

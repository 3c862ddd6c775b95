/*
 * Routes a URL by calling a configured handler method through reflection. setConfigData stores the
 * context and IRouterResult that onInterceptor later reads. onInterceptor loads
 * routerConfig.className and creates an instance with its no-argument constructor, which must be a
 * RouterHandler. It then looks up routerConfig.methodName with a (Context, String, Map,
 * ResultCallback2) signature, requires RouteMethod as that method's first annotation, and invokes
 * it with routerOptions.params. It returns false when no class name is configured or when any step
 * throws; the error is then logged and passed to AppContextHolder.check.
 */
package com.prilania.android.route.util

import android.content.Context

import com.prilania.android.route.bean.IRouterResult
import com.prilania.android.util.android.AppContextHolder

import java.lang.reflect.Method

import logging3.AppLogger
import app.router3.ResultCallback2
import app.router3.RouteMethod
import app.router3.RouterHandler
import app.router3.RouterInterceptor

class MethodRouterInterceptor : RouterInterceptor {
    companion object {
        const val TAG = "MethodRouterInterceptor"
    }

    private var config: IRouterResult? = null
    private var context: Context? = null

    private fun checkClassInstance(instance: Any) {
        if (instance !is RouterHandler) {
            throw RuntimeException("instance is not IRouterHandlerDelegateV2")
        }
    }

    private fun checkMethod(method: Method) {
        // 获取注解的类对象
        val annotationsList = method.annotations
        if (annotationsList.isNotEmpty()) {
            // Only the first annotation is checked, so a method whose RouteMethod comes after
            // another annotation is rejected.
            val annotationType = method.annotations[0].annotationClass
            if (annotationType == RouteMethod::class) {
                return
            }
        }
        throw RuntimeException("method is not RouterMethod")
    }

    override fun onInterceptor(url: String, callback: ResultCallback2<Any>?): Boolean {
        // A missing config or class name returns false before any reflection is tried.
        if (config?.routerConfig?.className == null) return false
        try {
            val className = config?.routerConfig?.className!!
            // A null methodName makes this line throw, and the catch below turns that into false.
            val methodName = config?.routerConfig?.methodName!!
            val clazz = Class.forName(className)
            // A new handler instance is created on every interception; none is kept between calls.
            val instance = clazz.newInstance()
            checkClassInstance(instance)

            val method = clazz.getMethod(
                methodName,
                Context::class.java,
                String::class.java,
                Map::class.java,
                ResultCallback2::class.java
            )
            checkMethod(method)

            // Without routerOptions or params the handler receives an empty map rather than null.
            val params = config?.routerOptions?.params ?: emptyMap()
            method.invoke(instance, context, url, params, callback)
            return true
        } catch (e: Exception) {
            AppLogger.error(TAG, e.toString())
            AppContextHolder.check("MethodRouterInterceptor onInterceptor err: $e")

            return false
        }
    }

    override fun setConfigData(context: Context, config: IRouterResult?) {
        this.context = context
        this.config = config
    }
}

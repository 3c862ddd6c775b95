/*
 * Routes URLs that pass isInternalUrl to handler methods supplied by registered
 * IRouterHandlerDelegate instances. route first reads methodInfoCache using the URL host as the
 * key. On a miss it asks each delegate in the order they were added. Entries without compatParams
 * are cached under their path. Parameters come from the query string or, for entries with
 * compatParams, from the dash-separated file name. The entry's method is then invoked reflectively
 * on its delegate.
 */
package com.prilania.android.route.util

import android.content.Context

import com.prilania.android.route.IRouterHandlerDelegate

import logging3.AppLogger
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.router3.RouteEntry

object RouterRegistry {
    private val methodInfoCache: MutableMap<String, RouteEntry> = mutableMapOf()
    private val delegates: MutableList<IRouterHandlerDelegate> = mutableListOf()

    @JvmStatic
    fun addDelegate(delegate: IRouterHandlerDelegate) {
        delegates.add(delegate)
    }

    @JvmStatic
    fun registerDelegateClasses(delegateClasses: List<String>) {
        // Each class needs a no-argument constructor and must implement IRouterHandlerDelegate; a
        // failing class is logged and skipped, and the rest are still registered.
        delegateClasses.forEach { it ->
            try {
                addDelegate(Class.forName(it).newInstance() as IRouterHandlerDelegate)
            } catch (e: Exception) {
                AppLogger.errorFormat("addRouterList " + e.message ?: "", e)
            }
        }
    }

    private fun findMethodInfo(context: Context, httpUrl: HttpUrl): RouteEntry? {
        // The first delegate that returns a non-null entry wins; later delegates are not asked.
        delegates.forEach { delegate ->
            val methodInfo = delegate.findHandlerDelegate(context, httpUrl)
            if (methodInfo != null) {
                if (!RouterUrlUtils.hasPathPattern(methodInfo)) {
                    methodInfoCache[methodInfo.path] = methodInfo
                }
                return methodInfo
            }
        }
        return null
    }

    private fun parseParams(httpUrl: HttpUrl, compatParams: String?): Map<String, String?> {
        return if (compatParams.isNullOrEmpty()) {
            // 新版：使用标准查询参数
            RouterUrlUtils.getQueryParams(httpUrl)
        } else {
            // 兼容版：解析文件名
            RouterUrlUtils.parseCompatParams(httpUrl, compatParams)
        }
    }

    private fun invokeMethodInfo(
        methodInfo: RouteEntry, context: Context, routerUrl: String, params: Map<String, String?>
    ): Boolean {
        return try {
            val method = methodInfo.method
            val delegate = methodInfo.delegate
            method.isAccessible = true
            // The method must accept (Context, String, Map); any exception, including one thrown
            // inside the handler, is printed and reported as false.
            method.invoke(delegate, context, routerUrl, params)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun route(context: Context, routerUrl: String?): Boolean {
        // A null string, or one toHttpUrlOrNull rejects (for example a non-http(s) scheme),
        // returns false.
        val httpUrl = routerUrl?.toHttpUrlOrNull() ?: return false

        if (!RouterUrlUtils.isInternalUrl(httpUrl)) return false

        // 判断是走旧的路由，还是新的路由
        var methodInfo = methodInfoCache[httpUrl.host]
        if (methodInfo == null) {
            methodInfo = findMethodInfo(context, httpUrl)
            // 缓存
            if (methodInfo != null) {
                if (!RouterUrlUtils.hasPathPattern(methodInfo)) {
                    methodInfoCache[methodInfo.path] = methodInfo
                }
            }
        }

        if (methodInfo != null) {
            AppLogger.debugFormat("Router", "走新路由: ${methodInfo.delegate::class.java.name}")
            val params = parseParams(httpUrl, methodInfo.compatParams)
            return invokeMethodInfo(methodInfo, context, routerUrl, params)
        }

        return false
    }


}

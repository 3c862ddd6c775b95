/*
 * Keeps a thread-safe map from lowercased URL host to a dispatcher object and turns a link's path
 * into a method name. It then finds a public method with that name taking (JSONObject, Function2)
 * by reflection and invokes it. Dispatchers must be registered before openRouter is called for
 * their host. Every failure reaches the caller's callback with a null result: an invalid route, an
 * unknown host or a missing method goes through rejectRouter, which also shows an alert in debug
 * mode. Exceptions are only logged before they are passed on.
 */
package com.prilania.shell.react.router

import android.net.Uri
import com.prilania.shell.react.link.LinkModel
import logging.Logger
import rj.ActivationHelper
import tj.AlertRequest
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function2
import org.json.JSONObject

/**
 * Router dispatcher registry for In-App Router Link.
 *
 * Host(小写) -> dispatcher；方法名：path 每段首字母大写 + "invoke" 前缀
 * 跳转异常时提供 callback 进行通知
 *
 * 规则：
 * - 路径 /dashboard
 *   -> invokeDashboard(args: JSONObject, callback: (JSONObject?, Throwable?) -> Unit)
 * - 路径 /dashboard/overview
 *   -> invokeDashboardOverview(args: JSONObject, callback: (JSONObject?, Throwable?) -> Unit)
 */
object LXRouterDispatcher {
    private const val ROUTER_METHOD_PREFIX = "invoke"
    private const val TAG = "RouterDispatcher"

    /**
     * Registering a host again replaces the earlier dispatcher, because the key is simply
     * overwritten.
     */
    private val dispatchers = ConcurrentHashMap<String, Any>()

    fun register(host: String, dispatcher: Any) {
        // An empty host is ignored without any log or error.
        if (host.isEmpty()) return
        dispatchers[routerHostKey(host)] = dispatcher
    }

    fun unregister(host: String) {
        dispatchers.remove(routerHostKey(host))
    }

    fun clear() {
        dispatchers.clear()
    }

    /**
     * Runs the same three checks as openRouter but invokes nothing, shows no dialog and calls no
     * callback. A missing method is still logged as a warning by findRouterMethod.
     */
    fun canOpenRouter(router: String): Boolean {
        val methodName = routerMethodName(router)
        if (methodName.isEmpty()) return false
        val dispatcher = findRouterDispatcher(router) ?: return false
        return findRouterMethod(dispatcher, methodName) != null
    }

    fun openRouter(
        linkBean: LinkModel,
        params: JSONObject,
        callback: ((JSONObject?, Throwable?) -> Unit)?,
    ) {
        val linkUrl = linkBean.url
        try {
            val methodName = routerMethodName(linkUrl)
            if (methodName.isEmpty()) {
                rejectRouter(linkUrl, "路由格式无效", callback)
                return
            }

            val dispatcher = findRouterDispatcher(linkUrl)
            if (dispatcher == null) {
                rejectRouter(linkUrl, "Handler 未注册", callback)
                return
            }
            val bridgeMethod = findRouterMethod(dispatcher, methodName)
            if (bridgeMethod == null) {
                rejectRouter(linkUrl, "方法未实现: $methodName", callback)
                return
            }

            Logger.i(TAG, "🚀 [RouterDispatcher] 打开路由: $linkUrl -> $methodName")
            // The callback is wrapped in a non-null lambda so the Function2 argument is always
            // present, even when the caller passed null. Anything the dispatcher throws arrives
            // through Method.invoke as an InvocationTargetException, is caught below and is handed
            // to the callback.
            bridgeMethod.invoke(dispatcher, params, { result: JSONObject?, error: Throwable? ->
                callback?.invoke(result, error)
            })
        } catch (error: Exception) {
            Logger.e(TAG, "❌ [RouterDispatcher] 路由执行异常: $linkUrl", error)
            callback?.invoke(null, error)
        }
    }

    private fun findRouterDispatcher(linkUrl: String): Any? {
        return try {
            // A URL without a host gives null, which openRouter reports as an unregistered
            // handler.
            val host = Uri.parse(linkUrl).host ?: return null
            dispatchers[routerHostKey(host)]
        } catch (error: Exception) {
            Logger.e(TAG, "❌ [RouterDispatcher] 查找 bridge Handler 失败: $linkUrl", error)
            null
        }
    }

    /**
     * Kotlin's lowercase() ignores the device locale, so "Dashboard" and "dashboard" always map to
     * the same key.
     */
    private fun routerHostKey(host: String): String = host.lowercase()

    private fun findRouterMethod(
        dispatcher: Any,
        methodName: String,
    ): Method? {
        return try {
            // getMethod only sees public methods, inherited ones included. A Kotlin parameter of
            // type (JSONObject?, Throwable?) -> Unit compiles to Function2, which is what makes
            // the signature match.
            dispatcher.javaClass.getMethod(
                methodName,
                JSONObject::class.java,
                Function2::class.java,
            )
        } catch (error: NoSuchMethodException) {
            Logger.w(TAG, "⚠️ [RouterDispatcher] bridge Handler 方法不存在: $methodName", error)
            null
        } catch (error: Exception) {
            Logger.e(TAG, "❌ [RouterDispatcher] 查找 bridge Handler 方法失败: $methodName", error)
            null
        }
    }

    private fun rejectRouter(
        linkUrl: String,
        reason: String,
        callback: ((JSONObject?, Throwable?) -> Unit)?,
    ) {
        // This exception is both logged and passed to the callback, so callers can read the URL
        // and the reason from its message.
        val error = IllegalArgumentException("🚫 [RouterDispatcher] 路由拒绝: $linkUrl - $reason")
        Logger.i(TAG, error.message!!)

        val ah = ActivationHelper

        // Only show the error dialog in debug mode
        if (ah.buildType == "DEBUG") {
            // runCatching means a failure to show the alert cannot stop the callback below from
            // running.
            runCatching {
                val alertHost = ah.appInfo()
                alertHost?.let {
                    it.showAlert(
                        AlertRequest(
                            "Debug",
                            linkUrl + "\n路由出现错误\n" + reason,
                            null,
                            "确定",
                            {},
                            {},
                        ),
                        ah.appInfo()?.currentActivity,
                    )
                }
            }.onFailure {
                Logger.e(TAG, "❌ [RouterDispatcher] 显示路由错误弹窗失败: $linkUrl", it)
            }
        }

        // This runs in both debug and release builds, after any dialog has been attempted.
        callback?.invoke(null, error)
    }

    private fun routerMethodName(linkUrl: String): String {
        return try {
            val uri = Uri.parse(linkUrl)
            val host = uri.host
            // A missing host makes the empty name, which openRouter treats as an invalid route
            // format.
            if (host.isNullOrEmpty()) return ""

            // Splitting on "/" leaves empty pieces for leading, trailing or doubled slashes, and
            // the filter removes them. For example, "//overview/" becomes [overview].
            val components =
                uri.path
                    ?.split("/")
                    ?.filter { it.isNotEmpty() }
                    ?: return ""

            // For example, /dashboard/overview becomes "DashboardOverview" and then
            // "invokeDashboardOverview". A path of "/" or an empty path gives an empty selector,
            // and so returns "".
            val selector = components.joinToString("") { capitalizedSelectorComponent(it) }
            if (selector.isEmpty()) "" else "$ROUTER_METHOD_PREFIX$selector"
        } catch (error: Exception) {
            Logger.w(TAG, "⚠️ [RouterDispatcher] 路由解析失败: $linkUrl", error)
            ""
        }
    }

    private fun capitalizedSelectorComponent(component: String): String {
        if (component.isEmpty()) return ""
        // Only the first character is uppercased, without regard to locale, and the rest stays as
        // it is, so "dashBoard" becomes "DashBoard".
        return component.substring(0, 1).uppercase() + component.substring(1)
    }
}

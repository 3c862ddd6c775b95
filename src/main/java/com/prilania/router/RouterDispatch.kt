/*
 * The steps the shell's route dispatchers (LXRouterDispatcher*) share: open a mini-app module's page
 * (react://module/page) or a URL through NavigationRouter, go back to the app's home, read route
 * params, and answer the route's callback. A dispatcher's callback may be typed with or without
 * nullable arguments; LXRouterDispatcher always hands one that takes nulls.
 */
package com.prilania.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.alibaba.android.arouter.launcher.ARouter
import com.prilania.android.util.android.ActivityStackManager
import app.router.RouterPaths
import com.prilania.shell.react.navigation.NavigationRouter
import org.json.JSONObject
import org.simple.eventbus.EventBus
import rj.ActivationHelper

/** Any (JSONObject?, Throwable?) -> Unit, whatever nullability its declaration gives. */
typealias RouteCallback = Function2<Nothing, Nothing, Unit>

object RouterDispatch {

    /** The dispatch steps, for dispatchers that call them as RouterDispatch.instance.… */
    val instance: RouterDispatch get() = this

    @Suppress("UNCHECKED_CAST")
    private fun RouteCallback?.answer(result: JSONObject?, error: Throwable?) =
        (this as ((JSONObject?, Throwable?) -> Unit)?)?.invoke(result, error)

    /** Opens the module's page (its home page when page is null) with params. */
    fun openModule(module: String, page: String?, params: JSONObject, callback: RouteCallback?) =
        dispatchUrl("react://$module" + (page?.let { "/$it" } ?: ""), params, callback)

    fun dispatchRoute(module: String, page: String, params: JSONObject, callback: RouteCallback?) =
        openModule(module, page, params, callback)

    /** Opens the link (mini-app, react:// or web URL); the callback gets {pageId} or the error. */
    fun dispatchUrl(url: String, params: JSONObject, callback: RouteCallback?) =
        NavigationRouter.openUrl(url, params) { result, error -> callback.answer(result, error) }

    /** Opens the module's page with params (react://module/page). */
    fun navigate(module: String, page: String, params: JSONObject, callback: RouteCallback?) =
        openModule(module, page, params, callback)

    fun pushUrl(url: String, params: JSONObject, callback: RouteCallback?) = dispatchUrl(url, params, callback)

    /** Returns to the app's home screen (closing the pages above it), on the tab params name if any. */
    fun openHome(params: JSONObject, callback: RouteCallback?) = ActivationHelper.runOnMainThread {
        ARouter.getInstance().build(RouterPaths.HomePaths.home2HomePath)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation(ActivationHelper.application)
        if (params.has("tab")) EventBus.getDefault().post(params.optInt("tab"), "show_tab")
        callback.answer(JSONObject(), null)
    }

    /** The first non-empty value among keys, or "". */
    fun getParamString(params: JSONObject, vararg keys: String): String =
        keys.map { params.optString(it) }.firstOrNull { it.isNotEmpty() }.orEmpty()

    /** The value of params under key, or "". */
    fun getParam(params: JSONObject, key: String): String = getParamString(params, key)

    /** Answers the callback with result (an empty one when none is given). */
    fun succeed(callback: RouteCallback?, result: JSONObject = JSONObject()) { callback.answer(result, null) }

    /** Answers the callback with result. */
    fun success(callback: RouteCallback?, result: JSONObject) { callback.answer(result, null) }

    /** Answers the callback with an empty result. */
    fun complete(callback: RouteCallback?) { callback.answer(JSONObject(), null) }

    /** Answers the callback with the error. */
    fun fail(callback: RouteCallback?, error: Throwable) { callback.answer(null, error) }

    /** The page on top of the app, or null when none is shown. */
    fun currentActivity(): Activity? = ActivityStackManager.getInstance().getTopActivity()

    /** Opens the app's page in the system settings from the page on top, then answers with an empty result. */
    fun openSettings(callback: RouteCallback?) {
        val activity = currentActivity()
        if (activity == null) {
            fail(callback, IllegalStateException("current activity unavailable"))
            return
        }
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}")))
        complete(callback)
    }

    /** The strings of params' array under key (a single string counts as one), blanks left out. */
    fun readStringList(params: JSONObject, key: String): List<String> {
        val array = params.optJSONArray(key) ?: return listOfNotNull(params.optString(key).takeIf { it.isNotBlank() })
        return (0 until array.length()).map { array.optString(it) }.filter { it.isNotBlank() }
    }
}

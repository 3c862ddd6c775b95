/*
 * Routes account-related requests to Android actions. Each public handler logs its call, finds an
 * Activity where one is needed, starts a screen and reports back through the completion callback.
 * When no Activity is available, a handler passes an IllegalStateException to completion instead
 * of throwing. The visitor-mode and settings handlers signal success with an empty JSONObject.
 * Login and help hand their completion to the launcher or to the navigation router, which decides
 * when and how it is called.
 */
package com.prilania.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.velveria.oc.business.home.ui.HomeActivity
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.shell.react.navigation.NavigationRouter

import org.json.JSONObject

import logging.Logger
import rj.ActivationHelper

import login.LoginLauncher

object LXRouterDispatcherAccount {

    private const val TAG = "LXRouterDispatcherAccount"


    // Account
    fun invokeHelp(params: JSONObject, completion: (JSONObject?, Throwable?) -> Unit) {
        Logger.info(TAG, "[Route]invokeHelp(params=$params)")
        openWebView("help.html", completion)
    }

    fun invokeInitVistorMode(params: JSONObject, completion: (JSONObject?, Throwable?) -> Unit) {
        Logger.info(TAG, "[Route]invokeInitVistorMode(params=$params)")

        // Falls back to the last known activity when no current one is reported.
        val currentActivity: Activity? = LXActivityStackManage.getInstance().getCurrentActivity()
            ?: LXActivityStackManage.getInstance().topActivity
        if (currentActivity == null) {
            Logger.error(TAG, "invokeInitVistorMode failed, current activity unavailable")
            completion(null, IllegalStateException("current activity unavailable"))
            return
        }

        Logger.info(TAG, "invokeInitVistorMode start HomeActivity from:${currentActivity.javaClass.name}")
        val intent = Intent(currentActivity, HomeActivity::class.java)
        currentActivity.startActivity(intent)
        // Finishing the calling activity after starting HomeActivity takes it off the back stack,
        // so back does not return to it.
        currentActivity.finish()
        completion(JSONObject(), null)
    }

    fun invokeLogin(params: JSONObject, completion: (JSONObject?, Throwable?) -> Unit) {
        Logger.info(TAG, "[Route]invokeLogin(params=$params)")
        val activity = ActivationHelper.currentReactContext()?.currentActivity
        if (activity == null) {
            completion(null, IllegalStateException("current activity unavailable"))
            return
        }
        // Each optional field becomes null when it is missing, JSON null or empty. isNull is
        // checked first because optString turns a JSON null into the text "null", which would
        // otherwise pass the emptiness test.
        val registerActionCode =
            if (params.isNull("registerActionCode")) null else params.optString("registerActionCode").takeIf { it.isNotEmpty() }
        val registerPageUrl =
            if (params.isNull("registerPageUrl")) null else params.optString("registerPageUrl").takeIf { it.isNotEmpty() }
        val registerClickEvent =
            if (params.isNull("registerClickEvent")) null else params.optString("registerClickEvent").takeIf { it.isNotEmpty() }
        // sourceUrl uses isNotBlank, so whitespace-only values are dropped as well, unlike the
        // three register fields.
        val sourceUrl =
            if (params.isNull("source_url")) null else params.optString("source_url").takeIf { it.isNotBlank() }
        LoginLauncher.launch(activity, completion, registerActionCode, registerPageUrl, registerClickEvent, sourceUrl)
    }

    fun invokeSystemSetting(params: JSONObject, completion: (JSONObject?, Throwable?) -> Unit) {
        Logger.info(TAG, "[Route]invokeSystemSetting(params=$params)")
        val activity = ActivationHelper.currentReactContext()?.currentActivity
        if (activity == null) {
            completion(null, IllegalStateException("current activity unavailable"))
            return
        }
        val settingIntent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI points the settings screen at this app's own details page.
            data = Uri.parse("package:${activity.packageName}")
        }
        activity.startActivity(settingIntent)
        completion(JSONObject(), null)
    }

    private fun openWebView(
        link: String,
        completion: (JSONObject?, Throwable?) -> Unit
    ) {
        // Absolute http, https and file links pass through unchanged. Relative links are joined to
        // the fixed site root, and a slash is inserted only when the link lacks a leading one. For
        // example, "help.html" gains a "/" while "/help.html" is appended as is.
        val resolvedLink = when {
            link.startsWith("http://") || link.startsWith("https://") || link.startsWith("file://") -> link
            link.startsWith("/") -> "https://www.carmaker.example$link"
            else -> "https://www.carmaker.example/$link"
        }
        // No result is built here; completion is left entirely to the router.
        NavigationRouter.openUrl(resolvedLink, JSONObject(), completion)
    }
}

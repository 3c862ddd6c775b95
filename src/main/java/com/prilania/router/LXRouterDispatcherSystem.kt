/*
 * Handles system-level router actions. Each public entry takes a JSON params object and a
 * callback, checks the required string field, and looks up the current activity through
 * ActivationHelper. It then performs an Android action on that activity. Every failure is reported
 * as callback(null, exception), after which the method returns. Success is reported as a JSON
 * object with success=true. Window, orientation and display-mode changes run inside runOnUiThread,
 * so their callbacks fire later on the UI thread; the intent and clipboard actions call back
 * synchronously.
 */
package com.prilania.router

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.util.Log
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.velveria.oc.m01.business.unity.utils.UnityUtils
import org.json.JSONObject
import logging.Logger
import rj.ActivationHelper

object LXRouterDispatcherSystem {

    private const val TAG = "RouterSystemHandler"

    fun invokeOpenUrl(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        Logger.log(TAG, "[Route]invokeOpenUrl(params=${params})")
        // optString yields an empty string for an absent key, so a missing url and an empty url
        // are rejected alike. This check runs before the activity lookup, so a call lacking both
        // reports the missing url.
        val url = params.optString("url").takeIf { it.isNotEmpty() } ?: run {
            callback(null, IllegalArgumentException("[OpenUrl] missing url"))
            return
        }
        val activity = ActivationHelper.appInfo()?.currentActivity ?: run {
            callback(null, IllegalStateException("current activity unavailable"))
            return
        }
        // ACTION_VIEW lets the system choose a handler by the URL's scheme; for example, an http
        // link opens a browser.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            callback(null, e)
            return
        }
        Log.i(TAG, "🌐 [System] OpenUrl url=$url")
        callback(JSONObject().apply { put("success", true) }, null)
    }

    fun invokeMakeCall(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        Logger.log(TAG, "[Route]invokeMakeCall(params=${params})")
        val phone = params.optString("phone").takeIf { it.isNotEmpty() } ?: run {
            callback(null, IllegalArgumentException("[MakeCall] missing phone"))
            return
        }
        val activity = ActivationHelper.appInfo()?.currentActivity ?: run {
            callback(null, IllegalStateException("current activity unavailable"))
            return
        }
        // ACTION_DIAL only opens the dialer with the number filled in, for example phone "123"
        // becomes tel:123; the user still has to place the call.
        try {
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        } catch (e: ActivityNotFoundException) {
            callback(null, e)
            return
        }
        Log.i(TAG, "📞 [System] MakeCall phone=$phone")
        callback(JSONObject().apply { put("success", true) }, null)
    }

    fun invokeCopyText(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        Logger.log(TAG, "[Route]invokeCopyText(params=${params})")
        val text = params.optString("text").takeIf { it.isNotEmpty() } ?: run {
            callback(null, IllegalArgumentException("[CopyText] missing text"))
            return
        }
        val activity = ActivationHelper.appInfo()?.currentActivity ?: run {
            callback(null, IllegalStateException("current activity unavailable"))
            return
        }
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is plain text under the fixed label "label", and it replaces whatever the
        // clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
        Log.i(TAG, "📋 [System] CopyText")
        callback(JSONObject().apply { put("success", true) }, null)
    }

    fun invokeScreenKeepOn(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        Logger.log(TAG, "[Route]invokeScreenKeepOn(params=${params})")
        // Behaves exactly like invokeSetScreen; only the logged route name differs.
        setScreen(params, callback)
    }

    fun invokeSetScreen(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        Logger.log(TAG, "[Route]invokeSetScreen(params=${params})")
        setScreen(params, callback)
    }


    fun invokeSetOrientation(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        Logger.log(TAG, "[Route]invokeSetOrientation(params=${params})")
        // pageName and pageId are only checked for presence (one of them must be non-empty) and
        // logged. The orientation applies to the whole current activity.
        val pageName = params.optString("pageName")
        val pageId = params.optString("pageId")
        val orientation = params.optString("orientation").takeIf { it.isNotEmpty() } ?: run {
            callback(null, IllegalArgumentException("[SetOrientation] missing orientation"))
            return
        }
        if (pageName.isEmpty() && pageId.isEmpty()) {
            callback(null, IllegalArgumentException("[SetOrientation] missing pageName or pageId"))
            return
        }
        val activity = ActivationHelper.appInfo()?.currentActivity ?: run {
            callback(null, IllegalStateException("current activity unavailable"))
            return
        }
        // Matching is case-sensitive. "Portrait" falls to else, which keeps the activity's current
        // orientation, so the call still reports success without changing anything.
        val requestedOrientation = when (orientation) {
            "portrait", "PORTRAIT" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "landscape", "LANDSCAPE_LEFT" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            "LANDSCAPE_RIGHT" -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            "unspecified", "UNSPECIFIED" -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else -> activity.requestedOrientation
        }
        // requestedOrientation is set on the UI thread, and the success callback is delivered
        // after that change.
        activity.runOnUiThread {
            activity.requestedOrientation = requestedOrientation
            Log.i(TAG, "🔄 [System] SetOrientation pageName=$pageName pageId=$pageId orientation=$orientation")
            callback(JSONObject().apply { put("success", true) }, null)
        }
    }

    /**
     * Shared by both screen routes; adds or clears FLAG_KEEP_SCREEN_ON on the current activity's
     * window.
     */
    private fun setScreen(
        params: JSONObject,
        callback: (JSONObject?, Throwable?) -> Unit
    ) {
        val value = params.optString("value").takeIf { it.isNotEmpty() } ?: run {
            callback(null, IllegalArgumentException("[SetScreen] missing value"))
            return
        }
        val activity = ActivationHelper.appInfo()?.currentActivity ?: run {
            callback(null, IllegalStateException("current activity unavailable"))
            return
        }
        // The match is case-insensitive: "ON", "1" or "True" keep the screen on. Any other
        // non-empty value, for example "off" or "yes", clears the flag.
        val isKeepOn = value.lowercase() in setOf("on", "1", "true")
        activity.runOnUiThread {
            if (isKeepOn) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            Log.i(TAG, "💡 [System] SetScreen value=$value screenOn=$isKeepOn")
            // The reply echoes the raw value alongside the parsed flag; for example, value "TRUE"
            // gives screenOn true.
            callback(JSONObject().apply {
                put("success", true)
                put("value", value)
                put("screenOn", isKeepOn)
            }, null)
        }
    }

    /**
     * 设置 Unity 显示模式（value 为 "day" 时为白天模式，不区分大小写）
     * @param params { value: "day" | ... }
     * @param callback 回调
     */
    fun invokeDisplayMode(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        Logger.log(TAG, "[Route]invokeDisplayMode(params=${params})")

        val mode = params.optString("value").takeIf { it.isNotEmpty() } ?: run {
            callback(null, IllegalArgumentException("[DisplayMode] missing value"))
            return
        }

        // Only "day", in any letter case, selects day mode; every other value, such as "night",
        // passes false.
        val isDay = mode.lowercase() == "day"

        val activity = ActivationHelper.appInfo()?.currentActivity ?: run {
            callback(null, IllegalStateException("current activity unavailable"))
            return
        }

        // Only a FragmentActivity is handed to UnityUtils, so other activity types are rejected
        // before anything is queued on the UI thread.
        val fragmentActivity = activity as? FragmentActivity ?: run {
            callback(null, IllegalStateException("current activity is not FragmentActivity"))
            return
        }
        activity.runOnUiThread {
            // runCatching turns an exception from the display-mode call into a callback error
            // instead of letting it escape the UI-thread runnable.
            runCatching {
                UnityUtils.setPreferredDisplayMode(fragmentActivity, isDay)
            }.onSuccess {
                Log.i(TAG, "🌓 [System] DisplayMode value=$mode")
                callback(JSONObject().apply { put("success", true) }, null)
            }.onFailure {
                callback(null, it)
            }
        }
    }

}

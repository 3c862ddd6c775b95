/*
 * Helpers for React Native host logging. A gray-release config lookup decides whether the host
 * counts as a release build, and two functions write screen metrics or arbitrary content to
 * AppLogger under the RNUtils tag, prefixed with a label from the caller.
 */
package com.prilania.android.reactnative.util

import android.content.Context
import com.facebook.react.uimanager.DisplayMetricsHolder
import com.prilania.android.config.LXGrayConfigManager
import logging3.AppLogger

object ReactNativeLogUtils {
    const val hostReleaseKey: String = "androidRnHostRelease"  //host是否是release包的key

    /**
     * 读取灰度配置中的 androidRnHostRelease，取不到或出错时返回 true
     */
    @JvmStatic
    fun isHostRelease(): Boolean {
        return try {
            // The rule counts as true when it equals the string 1 or its text parses as true,
            // ignoring case; any other present value, such as 0 or false, gives false.
            LXGrayConfigManager.instance.getRules()?.get(hostReleaseKey)?.let {
                "1" == it || it.toString().toBoolean()
            } ?: true
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
            true
        }
    }

    @JvmStatic
    fun logScreenInfo(context: Context?, prefix: String) {
        val screenMetrics = DisplayMetricsHolder.getScreenDisplayMetrics()
        val windowMetrics = DisplayMetricsHolder.getWindowDisplayMetrics()
        // A null context sets fontScale to null through the safe calls, so 0 appears in the log
        // only when reading the configuration throws.
        var fontScale: Float? = 0f
        try {
            fontScale = context?.resources?.configuration?.fontScale
        } catch (ex: Exception) {
            //ignore
        }
        // The metrics objects are logged through their string forms exactly as
        // DisplayMetricsHolder returns them.
        AppLogger.info(
            "RNUtils",
            "$prefix|logScreenInfo / screenMetrics: [$screenMetrics] / windowMetrics: [$windowMetrics / fontScale:$fontScale]"
        )
    }

    @JvmStatic
    fun logInfo(prefix: String, content: String) {
        AppLogger.info("RNUtils", "$prefix|logInfo / content: $content")
    }
}

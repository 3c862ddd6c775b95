/*
 * Checks whether the window size and pixel ratio that React Native reports agree with the native
 * DisplayMetrics of the fragment's resources. If they differ, it re-initialises React Native's
 * DisplayMetricsHolder and sends a tracker event. The single entry point walks the nested maps,
 * converts native pixels to dp by dividing by density, truncates both sides to Int and compares
 * four pairs. Missing data ends the check with a warning, and exceptions are logged instead of
 * propagated.
 */
package com.velveria.reactnative.mine

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.DisplayMetricsHolder
import com.prilania.android.tracker.TrackerManager
import logging3.AppLogger

/**
 * RN 屏幕尺寸检查器
 *
 * 职责：
 * - 比较 RN 上报的窗口/屏幕/像素比例与原生侧 DisplayMetrics 是否一致
 * - 检测到不一致时重新初始化 DisplayMetrics 并上报埋点
 */
object RnScreenDimensionsChecker {

    /**
     * Every log call in this object uses this tag.
     */
    const val LOG_TAG = "MineFragmentKt"

    /**
     * 检查 RN 返回的屏幕尺寸
     *
     * @param fragment 调用方 Fragment（用于访问 resources / context）
     * @param map      RN 传入的屏幕尺寸数据 map
     */
    @JvmStatic
    fun checkScreenDimensions(fragment: MineFragment, map: WritableMap?) {
        // A null map ends the check before any comparison, so nothing is re-initialised or
        // tracked.
        if (map == null) {
            AppLogger.warn(LOG_TAG, "RNScreenDimensionsCheck: data is null")
            return
        }

        // Any exception thrown inside this block is logged and swallowed, for example
        // requireContext on a detached fragment.
        try {
            // 1. RN 传入的屏幕尺寸信息
            val screenInfo = if (map.hasKey("screenInfo")) map.getMap("screenInfo") else null
            if (screenInfo == null) {
                AppLogger.warn(LOG_TAG, "RNScreenDimensionsCheck: screenInfo is null")
                return
            }

            // 2. 获取 window 和 screen 信息
            val windowInfo = if (screenInfo.hasKey("window")) screenInfo.getMap("window") else null
            val screenData = if (screenInfo.hasKey("screen")) screenInfo.getMap("screen") else null
            // A missing pixelRatio becomes 0.0 and truncates to 0, so it counts as a mismatch
            // against any native density of 1 or more.
            val pixelRatio = if (screenInfo.hasKey("pixelRatio")) screenInfo.getDouble("pixelRatio") else 0.0

            // The screen map is only checked for presence; none of its fields are compared.
            if (windowInfo == null || screenData == null) {
                AppLogger.warn(LOG_TAG, "RNScreenDimensionsCheck: window or screen info is null")
                return
            }

            // 3. 获取原生侧的 displayMetrics
            val displayMetrics = fragment.resources.displayMetrics
            val nativeWidth = displayMetrics.widthPixels.toFloat()
            val nativeHeight = displayMetrics.heightPixels.toFloat()
            val nativeDensity = displayMetrics.density
            // Scaled density is only written to the log, never compared.
            val nativeScaledDensity = displayMetrics.scaledDensity

            // A missing width, height or scale defaults to 0.0, which makes that pair look
            // different and triggers re-initialisation.
            val rnWindowWidth = if (windowInfo.hasKey("width")) windowInfo.getDouble("width") else 0.0
            val rnWindowHeight = if (windowInfo.hasKey("height")) windowInfo.getDouble("height") else 0.0
            val rnWindowScale = if (windowInfo.hasKey("scale")) windowInfo.getDouble("scale") else 0.0
            // Font scale is logged but takes no part in the mismatch decision.
            val rnWindowFontScale = if (windowInfo.hasKey("fontScale")) windowInfo.getDouble("fontScale") else 0.0

            // 4. 比较并记录
            val diffInfo = StringBuilder()
            // Example: 1080 px at density 2.75 gives 392.7, stored as 392 dp. An RN width of
            // 392.73 also truncates to 392, so the two match.
            val nativeWidthInt = (nativeWidth / nativeDensity).toInt()
            val nativeHeightInt = (nativeHeight / nativeDensity).toInt()
            // Density is truncated too, so 2.75 becomes 2. Any two densities in the same
            // whole-number range, such as 2.6 and 2.9, compare as equal.
            val nativeDensityInt = nativeDensity.toInt()

            val rnWindowWidthInt = rnWindowWidth.toInt()
            val rnWindowHeightInt = rnWindowHeight.toInt()
            val rnWindowScaleInt = rnWindowScale.toInt()
            val rnPixelRatioInt = pixelRatio.toInt()

            var isDifferent = false

            if (nativeWidthInt != rnWindowWidthInt) {
                diffInfo.append("Width diff: native=$nativeWidthInt, rn=$rnWindowWidthInt; ")
                isDifferent = true
            }
            if (nativeHeightInt != rnWindowHeightInt) {
                diffInfo.append("Height diff: native=$nativeHeightInt, rn=$rnWindowHeightInt; ")
                isDifferent = true
            }
            if (nativeDensityInt != rnWindowScaleInt) {
                diffInfo.append("Scale diff: native=$nativeDensityInt, rn=$rnWindowScaleInt; ")
                isDifferent = true
            }
            // The same truncated native density is checked against both the window scale and the
            // top-level pixelRatio, so either one alone can flag a difference.
            if (nativeDensityInt != rnPixelRatioInt) {
                diffInfo.append("PixelRatio diff: native=$nativeDensityInt, rn=$rnPixelRatioInt; ")
                isDifferent = true
            }

            // These cached metrics are read before any re-initialisation, so the log shows the
            // values RN was using at the time of the mismatch.
            val screenDisplayMetrics = DisplayMetricsHolder.getScreenDisplayMetrics()
            val windowDisplayMetrics = DisplayMetricsHolder.getWindowDisplayMetrics()

            // 5. 记录日志，不一致时重新校准并上报
            val logMsg = "displayMetrics:$displayMetrics" + ",nativeWidth:$nativeWidth" + ",nativeHeight:$nativeHeight" + ",nativeDensity:$nativeDensity" +
                ",nativeScaledDensity:$nativeScaledDensity" +
                ",cacheDisplayMetrics: widthPixels=${screenDisplayMetrics.widthPixels}, heightPixels=${screenDisplayMetrics.heightPixels}, density=${screenDisplayMetrics.density}, scaledDensity=${screenDisplayMetrics.scaledDensity}" +
                ",cacheWindowDisplayMetrics: widthPixels=${windowDisplayMetrics.widthPixels}, heightPixels=${windowDisplayMetrics.heightPixels}, density=${windowDisplayMetrics.density}, scaledDensity=${windowDisplayMetrics.scaledDensity}" +
                "rnWindowFontScale:$rnWindowFontScale,isDifferent:$isDifferent,diffInfo:$diffInfo"
            AppLogger.info(LOG_TAG, logMsg)
            // The holder is re-initialised before the event is sent. The tracked values are the
            // truncated dp and scale figures computed above, not raw pixels.
            if (isDifferent) {
                // 这个情况下重新校准当前的DisplayMetrics
                DisplayMetricsHolder.initDisplayMetrics(fragment.requireContext())
                // 记录到 tracker
                TrackerManager.getInstance().trackEventWithData("c_screen_dimensions_mismatch", mapOf(
                    "nativeWidthDp" to nativeWidthInt,
                    "nativeHeightDp" to nativeHeightInt,
                    "nativeDensityInt" to nativeDensityInt,
                    "rnWindowWidthInt" to rnWindowWidthInt,
                    "rnWindowHeightInt" to rnWindowHeightInt,
                    "rnWindowScaleInt" to rnWindowScaleInt,
                    "rnPixelRatioInt" to rnPixelRatioInt
                ))

                AppLogger.info(LOG_TAG, "RN cache cleared due to screen dimensions mismatch")
            } else {
                AppLogger.info(LOG_TAG, "Screen dimensions match, no action needed")
            }
        } catch (e: Exception) {
            // Only the exception message is logged, without a stack trace.
            AppLogger.error(LOG_TAG, "RNScreenDimensionsCheck error: ${e.message}")
        }
    }
}

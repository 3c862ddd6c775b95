/*
 * Chooses the native display mode with the highest refresh rate and writes its id into the
 * activity window's preferred display mode, gated by a config flag. applyPreferredMode is the
 * entry point and calls findHighestRefreshMode. addUnityArgs separately puts a GLES argument into
 * the activity intent under "unity", but only on devices that are neither tablet nor foldable.
 */
package app.display2

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Display
import androidx.core.view.DisplayCompat
import androidx.fragment.app.FragmentActivity
import com.prilania.android.config.ConfigManager
import com.prilania.android.util.android.DialogHelper
import logging3.AppLogger

object DisplayModeHelper {
    // 是否使用使用shader的配置
    private fun isGlesFallbackNeeded(): Boolean {
        // True on tablets or foldables; in that case getGlesArgument yields null and no argument
        // is added.
        return DialogHelper.instance.isTablet() || DialogHelper.instance.isFoldable()
    }


    private fun getGlesArgument(): String? {
        // A phone that is neither tablet nor foldable gets the flag, which includes a leading
        // space.
        return if (!isGlesFallbackNeeded()) " -force-gles" else null
    }

    private fun isPreferredModeEnabled(): Boolean {
        var enabled = ConfigManager.getInstance().getString("app", "preferredDisplayMode_android")
        // A missing or empty config value counts as enabled; any value other than exactly "true"
        // disables the feature.
        if (enabled.isNullOrEmpty()) {
            return true
        }

        return "true" == enabled
    }

    fun findHighestRefreshMode(activity: FragmentActivity): Display.Mode? {
        try {
            if (!isPreferredModeEnabled()) {
                return null
            }

            // API 30 and later read activity.display; older versions fall back to
            // windowManager.defaultDisplay.
            val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.display!! else activity.windowManager.defaultDisplay
            val supportedModes = DisplayCompat.getSupportedModes(activity, display)
            if (supportedModes.isEmpty()) {
                return null
            }
            var highestMode: Display.Mode? = null
            for (supportedMode in supportedModes) {
                // Only native modes compete. For example, native 60 Hz and 120 Hz modes yield the
                // 120 Hz mode; a tie keeps the earlier mode because the comparison is strict.
                if (!supportedMode.isNative()) {
                    continue
                }
                val mode = supportedMode.toMode()
                if (highestMode == null || highestMode.refreshRate < mode!!.refreshRate) {
                    highestMode = mode
                }
            }
            return highestMode
        } catch (e: Exception) {
            // Any failure is logged and the method returns null.
            AppLogger.errorFormat(e.message, e)
        }
        return null
    }

    fun applyPreferredMode(activity: FragmentActivity?, enabled: Boolean) {
        if (activity == null) {
            return
        }
        // A destroyed activity is left untouched.
        val theActivity = if (!activity.isDestroyed) activity else null
        theActivity?.let {
            val highesTmode = if (enabled) findHighestRefreshMode(theActivity) else null
            val window = theActivity.window
            if (window != null) {
                val attributes = window!!.attributes
                // The id is 0 when disabled or when no mode was found, which Android treats as no
                // preference.
                attributes.preferredDisplayModeId = if (highesTmode?.modeId != null) highesTmode!!.modeId else 0
                // Assigning the attributes back is what applies the change to the window.
                window.attributes = attributes
            }
        }
    }

    fun addUnityArgs(context: Context) {
        // The intent is only reachable on an Activity, so other contexts are logged and ignored.
        if (context !is Activity) {
            AppLogger.errorFormat("unityCommandLineArguments context need activity")
            return
        }
        val flags = getGlesArgument()
        flags?.let {
            (context.intent).putExtra("unity", flags)
        }
    }
}

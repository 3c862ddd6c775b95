/*
 * Provides helpers for the Unity screen. One picks a rendering flag for the Unity command line,
 * and the others choose the highest native refresh-rate display mode for an activity's window.
 * unityCommandLineArguments adds a force-gles argument to the activity's intent only when the
 * device neither supports nor prefers Vulkan, so it has effect only if called before that intent
 * is read. setPreferredDisplayMode relies on findPreferredDisplayModeId, which a remote config
 * flag can switch off.
 */
package com.velveria.oc.m01.business.unity.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Display
import androidx.core.view.DisplayCompat
import androidx.fragment.app.FragmentActivity
import com.prilania.android.config.RemoteConfig
import com.prilania.android.util.android.AndroidDeviceInfo
import logging.Logger

object UnityUtils {

    private fun getUnityCommandLineArguments(): String? {
        val preferGles = !preferVulkan()
        // Null means no extra argument, so the caller leaves the intent untouched.
        return if (preferGles) " -force-gles" else null
    }

    private fun preferVulkan(): Boolean {
        return AndroidDeviceInfo.hasVulkanSupport() || AndroidDeviceInfo.isVulkanPreferred()
    }

    /**
     * 是否支持开启高帧率特性
     */
    private fun preferredDisplayModeConfigEnable(): Boolean {
        val config = RemoteConfig.getInstance().getString("app", "preferredDisplayMode_android")
        // A missing or empty config enables the feature; any value other than exactly "true"
        // disables it.
        return if (config.isNullOrEmpty()) true else "true" == config
    }

    /**
     * 获取最高帧率
     */
    fun findPreferredDisplayModeId(activity: FragmentActivity): Display.Mode? {
        return try {
            if (!preferredDisplayModeConfigEnable()) return null
            // A null display throws here and falls into the catch, which returns null.
            val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.display!! else activity.windowManager.defaultDisplay
            val modes = DisplayCompat.getSupportedModes(activity, display)
            if (modes.isEmpty()) return null

            var preferredMode: Display.Mode? = null
            modes.forEach { mode ->
                if (mode.isNative) {
                    val modeCompat = mode.toMode()
                    if (preferredMode == null || preferredMode!!.refreshRate < modeCompat!!.refreshRate) {
                        preferredMode = modeCompat
                    }
                }
            }
             preferredMode
        } catch (error: Exception) {
            Logger.error(error.message, error)
            null
        }
    }

    /**
     * 设置 preferredDisplayModeId
     * @param enabled true: 设置 preferredDisplayModeId 为最高帧率模式id false: 设置 preferredDisplayModeId 为0
     */
    fun setPreferredDisplayMode(activity: FragmentActivity?, enabled: Boolean) {
        // A destroyed activity is treated like null, so the window is left unchanged.
        val fragmentActivity = if (activity?.isDestroyed == true) null else activity
        fragmentActivity?.let {
            val preferredActivityModeId = if (enabled) findPreferredDisplayModeId(it) else null
            it.window?.let { window ->
                val params = window.attributes
                // Mode id 0 clears the preference and lets the system choose. This also happens
                // when enabled is true but no mode is found.
                params.preferredDisplayModeId = preferredActivityModeId?.modeId ?: 0
                // Assigning the attributes back is what makes the window apply the changed
                // parameters.
                window.attributes = params
            }
        }
    }

    fun unityCommandLineArguments(context: Context) {
        if (context !is Activity) {
            Logger.error("unityCommandLineArguments context need activity")
            return
        }
        val arguments = getUnityCommandLineArguments() ?: return
        context.intent.putExtra("unity", arguments)
    }
}

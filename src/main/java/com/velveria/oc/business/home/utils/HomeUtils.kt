package com.velveria.oc.business.home.utils

import android.app.ActivityManager
import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.prilania.android.config.ConfigManager
import com.velveria.oc.m01.common.util.AppEnvUtils
import com.jalsania.base.AppContext

/**
 * The home screen's small stores and entries: the launch count and the last handled exit record
 * (app preferences), the background-exit time from the remote config, whether a service runs, and the
 * long-press entries on the bottom tabs (test pages outside official production, feedback).
 */
object HomeUtils {
    private const val KEY_LAUNCH_COUNT = "home_app_launch_count"
    private const val KEY_EXIT_INFO_TIMESTAMP = "home_exit_info_timestamp"
    private const val CONFIG_BACKGROUND_EXIT_MINUTES = "app.bgExitTime"

    fun getLaunchCount(): Int = AppContext.getInstance().mmkvPrefs.getInt(KEY_LAUNCH_COUNT, 0)

    fun setLaunchCount(count: Int) = AppContext.getInstance().mmkvPrefs.setInt(KEY_LAUNCH_COUNT, count)

    fun getExitInfoTimestamp(): Long = AppContext.getInstance().mmkvPrefs.getLong(KEY_EXIT_INFO_TIMESTAMP, 0L)

    fun setExitInfoTimestamp(timestamp: Long) =
        AppContext.getInstance().mmkvPrefs.setLong(KEY_EXIT_INFO_TIMESTAMP, timestamp)

    /** Minutes in the background after which the app exits; null when the remote config sets none. */
    fun getBackgroundExitTime(): Long? =
        ConfigManager.getInstance().getStringByKey(CONFIG_BACKGROUND_EXIT_MINUTES)?.trim()?.toLongOrNull()

    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, serviceName: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceName }
    }

    /** Outside official production a long press on the tab opens the test page (hot patch, crash, ANR). */
    fun bindDevSettingEntry(view: View?) {
        if (view == null || AppEnvUtils.isOfficialProd()) return
        view.setOnLongClickListener {
            ARouter.getInstance().build("/usernew/hotPatch").navigation(it.context)
            true
        }
    }

    /** A long press on the tab opens the feedback page. */
    fun bindFeedbackEntry(view: View?) {
        view?.setOnLongClickListener {
            ARouter.getInstance().build("/user/suggestActivity").navigation(it.context)
            true
        }
    }
}

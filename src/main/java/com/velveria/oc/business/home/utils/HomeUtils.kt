package com.velveria.oc.business.home.utils

import android.app.ActivityManager
import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.prilania.android.config.LXGrayConfigManager
import com.prilania.android.datastore.DataStorePreferences
import com.prilania.android.util.android.DebugUtil
import logging3.AppLogger

/**
 * The home screen's small stores and entries: the launch count (first-install tab choice), the
 * mark of the newest process-exit record already analysed, the background-exit time from the gray
 * rules, and the long-press entries on the bottom bar's tabs.
 */
object HomeUtils {
    private const val TAG = "HomeUtils"
    private const val KEY_LAUNCH_COUNT = "home_app_launch_count"
    private const val KEY_EXIT_INFO_TIMESTAMP = "home_exit_info_timestamp"
    private const val RULE_BACKGROUND_EXIT_TIME = "androidBackgroundExitTime"

    @JvmStatic
    fun getLaunchCount(): Int = DataStorePreferences.getInstance().getInt(KEY_LAUNCH_COUNT, 0)

    @JvmStatic
    fun setLaunchCount(count: Int) = DataStorePreferences.getInstance().putInt(KEY_LAUNCH_COUNT, count)

    @JvmStatic
    fun getExitInfoTimestamp(): Long = DataStorePreferences.getInstance().getLong(KEY_EXIT_INFO_TIMESTAMP, 0L)

    @JvmStatic
    fun setExitInfoTimestamp(timestamp: Long) =
        DataStorePreferences.getInstance().putLong(KEY_EXIT_INFO_TIMESTAMP, timestamp)

    /** Minutes in the background after which the app exits; null when the gray rules set none. */
    @JvmStatic
    fun getBackgroundExitTime(): Long? =
        LXGrayConfigManager.instance.getRules()?.get(RULE_BACKGROUND_EXIT_TIME)?.toString()?.toDoubleOrNull()?.toLong()

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, serviceClassName: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClassName }
    }

    /** In debug builds a long press on the tab opens the about page (with its developer settings). */
    @JvmStatic
    fun bindDevSettingEntry(view: View?) {
        if (view == null || !DebugUtil.isDebug()) return
        view.setOnLongClickListener {
            AppLogger.info(TAG, "dev setting entry")
            ARouter.getInstance().build("/usernew/settingAbout").navigation()
            true
        }
    }

    /** A long press on the tab opens the feedback page. */
    @JvmStatic
    fun bindFeedbackEntry(view: View?) {
        view?.setOnLongClickListener {
            ARouter.getInstance().build("/user/suggestActivity").navigation()
            true
        }
    }
}

/*
 * Decides which bottom tab the home screen opens on and stores the chosen tab in the app
 * preferences. A launch count applies only on a fresh install: the first launch opens tab 2 and
 * the second opens tab 0. After that, the saved index is used, unless it is out of range or its
 * fragment needs login while the user is logged out, in which case tab 0 is used. saveSelectIndex
 * writes what getSelectIndex later reads, and clear removes it.
 */
package com.velveria.oc.business.home.utils

import androidx.fragment.app.Fragment
import app.date.DateUtils
import com.velveria.oc.m01.model.UserManager
import com.velveria.oc.view.bottombarlayoutview.IBottomNavItem
import logging3.AppLogger

object HomeTabPosition {
    const val TAG = "HomeTabPosition"
    /**
     * Removes both the int key and its string copy, so getSelectIndex falls back to 0.
     */
    fun clear() {
        val prefs = UserManager.getInstance().appPreferences
        prefs.remove3(KEY_BOTTOM_SELECT)
        prefs.remove3(LAST_SELECT_INDEX)
    }

    /**
     * Returns 0 when nothing has been saved.
     */
    fun getSelectIndex(): Int {
        val appPreference = UserManager.getInstance().appPreferences
        return appPreference.getInt(KEY_BOTTOM_SELECT, 0)
    }

    /**
     * 获取当前底部应该呈现的位置：首次安装后第一次启动进入【爱车】页面，第二次进入首页
     */
    fun getInitBottomItemPosition(fragments: List<Fragment?>): Int {
        val bottomItemPosition = getSelectIndex()
        val appLaunchCount = HomeUtils.getLaunchCount()
        val isFirst = !DateUtils.hasInstalledBefore()
        AppLogger.info(
            TAG,
            "HomeTabPosition getInitBottomItemPosition appLaunchCount:" + appLaunchCount + ",currentBottomItem:" + bottomItemPosition + ",isFirstInstall:" + isFirst
        )
        // Only on a fresh install. Each of the first two launches raises the count, so a third
        // launch (count 2) falls through to the saved index.
        if (isFirst) {
            if (appLaunchCount == 0) {
                HomeUtils.setLaunchCount(appLaunchCount + 1)
                AppLogger.info(
                    TAG,
                    "HomeTabPosition getInitBottomItemPosition first install first launch, go to CAR"
                )
                // Count 0 becomes 1 and tab 2 is opened; count 1 becomes 2 and tab 0 is opened.
                return 2
            } else if (appLaunchCount == 1) {
                HomeUtils.setLaunchCount(appLaunchCount + 1)
                AppLogger.info(
                    TAG,
                    "HomeTabPosition getInitBottomItemPosition first install second launch, go to HOME"
                )
                return 0
            }
        }
        // Guards the index before it is used. For example, with 4 fragments a saved index of 5 or
        // -1 gives 0. In range, the fragment at that index must be non-null and implement
        // IBottomNavItem, or the cast throws.
        if (fragments.size <= 0 || fragments.size <= bottomItemPosition || bottomItemPosition < 0) {
            AppLogger.warn(
                TAG,
                "HomeTabPosition getInitBottomItemPosition bottomItemPosition:" + fragments.size + "," + bottomItemPosition
            )
            return 0
        } else {
            // 检查是否需要登录
            val bottomItemNeedLogin = (fragments[bottomItemPosition] as IBottomNavItem)
                .requiresLogin()
            val userManager = UserManager.getInstance()
            val isLogin = userManager.userPreferences.isLoggedIn
            // A saved tab that needs login falls back to tab 0 for a logged-out user, even though
            // the saved index itself is kept.
            if (bottomItemNeedLogin && !isLogin) {
                // 需要登录，默认用首页
                return 0
            }
        }
        return bottomItemPosition
    }

    private const val KEY_BOTTOM_SELECT = "KEY_BOTTOM_SELECT"

    private const val LAST_SELECT_INDEX: String = "LastSelectIndex"

    /**
     * 保存选择的index
     */
    fun saveSelectIndex(requiresLogin: Boolean, index: Int) {
        // Saves only when requiresLogin is true; otherwise nothing is written and the earlier
        // saved index stays in effect.
        if (requiresLogin) {
            val appPreference = UserManager.getInstance().appPreferences
            appPreference.setInt(KEY_BOTTOM_SELECT, index)
            // The same index is stored twice, as an int under KEY_BOTTOM_SELECT and as text under
            // LastSelectIndex. For example, 3 is stored as 3 and "3".
            appPreference.setString(LAST_SELECT_INDEX, index.toString())
        }
    }
}

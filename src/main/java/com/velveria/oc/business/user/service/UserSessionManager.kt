/*
 * A singleton that applies login and logout side effects. onLogin looks up the tracker service by
 * route to update user properties, then resets gray mode and enables it. onLogout clears the
 * tracker user id, then resets gray mode and disables it. Safe calls skip a service that cannot be
 * found.
 */
package com.velveria.oc.business.user.service

import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.common.router.service.GraySystemService
import com.velveria.oc.m01.common.router.service.TrackerService
import com.prilania.android.tracker.TrackerManager

object UserSessionManager {

    @JvmStatic
    fun onLogin() {
        val trackerService: TrackerService? = ARouter.getInstance().build("/usernew/tracker/service").navigation() as TrackerService?
        trackerService?.updateUserProperty(true)
        //登陆后刷新gary状态
        val graySystemService: GraySystemService? = ARouter.getInstance().navigation(GraySystemService::class.java)
        // Reset comes first, so the enabled flag is applied to a fresh state.
        graySystemService?.reset();
        graySystemService?.setGrayEnabled(true)
    }

    @JvmStatic
    fun onLogout() {
        // A null id detaches later tracking from the previous user.
        TrackerManager.getInstance().setUserId(null)
        //退出登录后关闭gray
        val graySystemService: GraySystemService? = ARouter.getInstance().navigation(GraySystemService::class.java)
        graySystemService?.reset();
        graySystemService?.setGrayEnabled(false)
    }
}

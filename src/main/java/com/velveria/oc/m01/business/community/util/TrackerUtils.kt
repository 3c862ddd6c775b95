/*
 * Forwards tracking maps to the tracker provider that ARouter resolves at
 * "/usernew/tracker/service", looked up again on each call; when navigation returns null, the map
 * is dropped without any report.
 */
package com.velveria.oc.m01.business.community.util

import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.common.router.service.TrackerService

object TrackerUtils {

    @JvmStatic
    fun reportTracking(globalProperties: Map<String,String>?) {
        ARouter.getInstance().build("/usernew/tracker/service").navigation()?.run {
            // The provider at that path must be a TrackerService, or this cast throws
            // ClassCastException.
            this as TrackerService
            setGlobalProperties(globalProperties)
        }
    }

    @JvmStatic
    fun reportTrackingEvent(params: Map<String,String>?) {
        ARouter.getInstance().build("/usernew/tracker/service").navigation()?.run {
            this as TrackerService
            trackPageView(params)
        }
    }

}

/*
 * Supplies the vehicle library's BasicCapable contract with app-wide facts read through the
 * BaseApplication instance: a fixed application value, device id, environment, language, network
 * state and permission checks. Every getter computes its value again on each access, so callers
 * see current state rather than a cached copy. runOnUIThread moves work onto the main thread, and
 * syncCompleted announces completion on the default EventBus.
 */
package com.velveria.oc.m01.business.vehicle.capable

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jalsania.apigetway.utils.DeviceUtils2
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.LocaleUtils
import com.jalsania.base.utils.NetworkUtils2
import com.jalsania.base.utils.ThreadLifecycleUtil
import com.velveria.lib.vehicle.demand.BasicCapable
import com.velveria.oc.m01.common.util.AppEnvUtils
import com.prilania.android.util.android.LXActivityStackManage
import com.prilania.android.util.android.PermissionUtils
import logging3.AppLogger
import org.simple.eventbus.EventBus

/**
 * App应用基础信息
 *
 */
class VehicleBasicCapable : BasicCapable {

    override val application: String get() {
        return "li"
    }

    override val context: Context get() {
        return BaseApplication.getInstance()
    }

    override val deviceID: String get() {
        return DeviceUtils2.getDeviceId2(BaseApplication.getInstance())
    }

    /**
     * 获取当前环境
     *
     */
    override val env: String get() {
        return AppEnvUtils.getAppEnv()
    }

    /**
     * 获取当前语言
     *
     */
    override val language: String get() {
        // Only two results are possible: en for an overseas build, and ch for every other build.
        return if (LocaleUtils.isOverseasBuild())
            "en"
        else
            "ch"
    }

    override val networkConnected: Boolean get() {
        return NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())
    }

    /**
     * 检查权限
     *
     */
    override fun hasPermissions(vararg permissions: String): Boolean {
        return PermissionUtils.checkPermissions(BaseApplication.getInstance(), *permissions)
    }

    override fun runOnUIThread(runnable: Runnable) {
        val activity: Activity? = LXActivityStackManage.getInstance().getCurrentActivity()
        // A null current activity fails this check as well. In that case, or when the activity is
        // any other type, a plain main-looper Handler posts the task. Otherwise the task goes
        // through ThreadLifecycleUtil tied to that activity.
        if (activity is BaseSupportActivity) {
            ThreadLifecycleUtil.postOnUiTask(activity, runnable)
        } else {
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    override fun syncCompleted() {
        AppLogger.debug("VehicleBasicCapable", "syncCompleted")
        // The event is the string syncCompleted posted under the tag LXRNVehicleEvent, so
        // subscribers must register for that tag to receive it.
        EventBus.getDefault().post("syncCompleted", "LXRNVehicleEvent")
    }

}

/*
 * Holds device and app state that the service writes into its logs. The three vars are read once,
 * when the object is first accessed, and keep those values unless reassigned. The lambdas query
 * the system again on every call.
 */
package com.velveria.oc.m01.ble

import android.content.Context
import android.location.LocationManager
import android.os.Build
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.utils.AppBgActiveUtils
import java.util.Objects

object MobileStatus {

    var isMainProcessRunning = AppBgActiveUtils.isMainProcessRunning(
        BaseApplication.getInstance(),
    )

    /**
     * When the main process is not running, the app counts as background; otherwise the stored
     * "app_is_background_status" flag decides.
     */
    var isBackground = if (!isMainProcessRunning) {
        true
    } else {
        BlePreferencesHelper.getInstance(
            BaseApplication.getInstance(),
        ).getBool("app_is_background_status")
    }

    var isInteractive = AppBgActiveUtils.getIsInteractive(
        BaseApplication.getInstance(),
    )

    /**
     * Returns true when either the GPS or the network provider is enabled, and false only when
     * both are off.
     */
    val gpsStatus: () -> Boolean = {
        val manager = BaseApplication.getInstance()
            .applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = Objects.requireNonNull(manager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        !(!gpsEnabled && !networkEnabled)
    }

    var versionName: () -> String = {
        try {
            BaseApplication.getInstance().packageManager
                .getPackageInfo(BaseApplication.getInstance().packageName, 0).versionName
        } catch (e: Exception) {
            // Any lookup failure makes the name "default".
            e.printStackTrace()
            "default"
        }
    }

    var versionCode: () -> Long = {
        try {
            // longVersionCode needs API 28; older devices and any failure give 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BaseApplication.getInstance().packageManager
                    .getPackageInfo(BaseApplication.getInstance().packageName, 0).longVersionCode
            } else {
                0L
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }
}

/*
 * Helpers for battery-optimization settings and for starting a service in the way the running
 * Android version allows. Two methods open system settings screens through activity intents, and
 * one reads PowerManager's exemption status for this app. startForegroundService picks
 * startForegroundService or startService by SDK level. On Android 12 and later it also logs that
 * exemption status and reports a failed start.
 */
package com.velveria.oc.m01.ble.lib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.common.service.IVehicleService
import com.prilania.android.log.logcat.LogTrace
import logging3.AppLogger

class StartForegroundServiceUtils {

    companion object {
        const val TAG = "StartForegroundServiceUtils"

        /**
         * 忽略电池优化
         */
        fun intentOptimizationList(context: Context){
            val intent = Intent()
            intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
            context.startActivity(intent)

        }

        /**
         * 请求忽略电池优化
         */
        fun intentRequireIgnoreBatteryOptimizations(context: Context){
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            // The package URI names this app, so the system prompt asks about exempting only it.
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        }

        fun isIgnoringBatteryOptimizations(context: Context):Boolean{
            val powerManager = BaseApplication.getInstance().getSystemService(Context.POWER_SERVICE) as PowerManager
            // Queried for the application's own package name; true means the system exempts this
            // app from battery optimizations.
            return powerManager.isIgnoringBatteryOptimizations(BaseApplication.getInstance().packageName)
        }

        @JvmStatic
        fun startForegroundService(context: Context,intent:Intent){
            // Three branches: API 31 and up is wrapped in try/catch, API 26 to 30 calls
            // startForegroundService directly, and older versions fall back to startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                // Android 12 起启动前台服务可能抛出异常，异常时记录日志并上报
                try {
                    AppLogger.infoConfigured(TAG, "start service with sdk >= 31, sdk = ${Build.VERSION.SDK_INT} ignoringBatteryOptimizations = ${isIgnoringBatteryOptimizations(context)}", LogTrace.current())
                    context.startForegroundService(intent)
                }catch (e:Exception){
                    // On failure the exception is logged, and a fixed status event carrying the
                    // device brand goes to the vehicle service found by its ARouter path. The
                    // exception is not rethrown, so callers cannot tell that the start failed.
                    AppLogger.verboseConfigured(TAG, "start service exception occurred, exception:"+e.message, LogTrace.current())
                    (ARouter.getInstance().build("/vehicle_service/main").navigation() as IVehicleService).updateVehicleStatus(
                        "show_529n6e4yMi", ArrayMap<String, String>().also {
                            it["brand"] = Build.BRAND
                        }
                    )
                }
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                // On API 26 to 30 any exception from this call propagates to the caller.
                context.startForegroundService(intent)
            }else{
                context.startService(intent)
            }

        }
    }

}

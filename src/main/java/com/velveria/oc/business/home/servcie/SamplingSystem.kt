/*
 * Runs a periodic sampler on an IO coroutine. It logs device details once, then every three
 * minutes logs the thread count and heap figures and advances a background counter. The counter
 * only grows while timeConfig is at least six and BleKeyService is running. Once the elapsed
 * minutes exceed timeConfig, a tracking event is sent and the app exits. Callers set timeConfig,
 * call start, and use resetBackgroundCount, disableBackgroundKill and stop to steer or end the
 * loop. The loop and those callers share the counter, hence the AtomicLong.
 */
package com.velveria.oc.business.home.servcie

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.velveria.oc.business.home.utils.HomeUtils
import com.velveria.oc.m01.ble.BleKeyService
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.HarmonyUtils
import com.prilania.android.util.android.LXActivityStackManage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging3.AppLogger
import java.util.concurrent.atomic.AtomicLong

class SamplingSystem {
    private var job: Job? = null
    /**
     * Kill threshold in minutes. Null turns off both the check and the counter setters.
     */
    private var timeConfig: Long? = null

    private val minBackgroundTime = 6
    /**
     * Minutes per tick. It sets both the loop's sleep length and the amount each tick adds to the
     * elapsed background time.
     */
    private val backgroundStep = 3L
    private var backgroundCount = AtomicLong()
    private val bleKeyServiceName = BleKeyService::class.java.name

    private fun checkBackgroundKill() {
        val timeConfig = this.timeConfig
        AppLogger.debugFormat("checkBackgroundKill:$timeConfig,${backgroundCount.get()}")
        if (timeConfig == null || timeConfig < minBackgroundTime) {
            AppLogger.debugFormat("checkBackgroundKill config err:$timeConfig,MIX_BACKGROUND_MINTIME:$minBackgroundTime")
            return
        }

        //关闭时不需要再计算以及进行kill
        if (LXActivityStackManage.getInstance().isFinishing) {
            backgroundCount.set(-1)
            return
        }

        val context = AppContextHolder.getContext()
        // Without a running BleKeyService the tick returns before incrementing, so background time
        // only builds up while that service runs.
        if (HomeUtils.isServiceRunning(
                context,
                bleKeyServiceName
            ).not()
        ) {
            return
        }

        // Example: with timeConfig 10 and the count reset to 0, the ticks give 3, 6, 9, then 12
        // minutes. The fourth tick exceeds 10 and triggers the exit.
        val backgroundTime = backgroundCount.incrementAndGet() * backgroundStep
        if (backgroundTime > timeConfig) {
            AppLogger.infoFormat("checkBackgroundKill:backgroundCount:$backgroundTime,timeConfig:$timeConfig,kill app")
            TrackerManager.getInstance().trackEventKey("android_background_kill")
            // The exit runs on the main thread after a 200 ms delay, following the tracking event.
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                delay(200L)
                LXActivityStackManage.getInstance().exitApp()
            }
        }
    }

    fun resetBackgroundCount() {
        if (timeConfig == null) return
        backgroundCount.set(0L)
    }

    fun disableBackgroundKill() {
        if (timeConfig == null) return
        // At -1, the next tick's increment yields 0, so that tick adds no background time.
        backgroundCount.set(-1L)
    }

    fun stop() {
        job?.cancel()
    }

    fun setTimeConfig(minute: Long?) {
        timeConfig = minute
    }

    fun start() {
        // Each call launches a new job and keeps only the latest one in job, which stop cancels.
        // An exception ends the loop and is rethrown only in debug mode.
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                logDeviceInfo()
                while (isActive) {
                    logThreadAndMemory()
                    checkBackgroundKill()

                    delay(backgroundStep * 60 * 1000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (AppContextHolder.isDebugMode()) {
                    throw e
                }
            }
        }
    }

    companion object {
        const val TAG = "SamplingSystem"

        private fun getMemoryInfo(): StringBuffer {
            val activityManager =
                AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryClass = activityManager.memoryClass
            // The Runtime figures are in bytes and are converted to MB, so 268435456 bytes prints
            // as 256.0. memoryClass is already in MB.
            val maxMemory = Runtime.getRuntime().maxMemory() * 1.0
            val totalMemory = Runtime.getRuntime().totalMemory() * 1.0
            val freeMemory = Runtime.getRuntime().freeMemory() * 1.0

            return StringBuffer()
                .append("memory:").append(memoryClass)
                .append(",maxMemory:").append((maxMemory / (1024 * 1024)).toFloat())
                .append(",totalMemory:").append((totalMemory / (1024 * 1024)).toFloat())
                .append(",freeMemory:").append((freeMemory / (1024 * 1024)).toFloat())
        }

        private fun logThreadAndMemory() {
            AppLogger.infoFormat("threadCount:${Thread.getAllStackTraces().size}, memoryInfo:${getMemoryInfo()}")
        }

        private fun SamplingSystem.logDeviceInfo() {
            val log = StringBuilder().apply {
                append("osLog=")
                append("BOARD:").append(Build.BOARD)
                append(",BOOTLOADER:").append(Build.BOOTLOADER)
                append(",MANUFACTURER:").append(Build.MANUFACTURER)
                append(",BRAND:").append(Build.BRAND)
                append(",RELEASE:").append(Build.VERSION.RELEASE)
                append(",CODENAME:").append(Build.VERSION.CODENAME)
                append(",INCREMENTAL:").append(Build.VERSION.INCREMENTAL)
                append(",DISPLAY:").append(Build.DISPLAY)
                append(",configuration:").append(AppContextHolder.getContext().resources.configuration)
                // The match ignores case, so "HUAWEI" and "Huawei" devices also log the
                // HarmonyUtils values.
                if (Build.MANUFACTURER.contains("huawei", true)) {
                    append(",HARMONY_DISPLAY_VERSION:").append(HarmonyUtils.displayVersion)
                    append(",HARMONY_VERSION:").append(HarmonyUtils.version)
                    append(",HARMONY_IS:").append(HarmonyUtils.isHarmony)
                }
            }
            AppLogger.info(TAG, log.toString())
        }
    }
}

/*
 * Runs an Android service that is both bound and started, and hands binders an IBleThirdService
 * implementation. Through that binder, callers look up cached BLE vehicle data: by serial number
 * to get an advertising name, or by MAC address to turn a 4-byte token from the advertisement's
 * 0xff TLV entry into a pair code. Each start command shows a notification and reschedules a
 * main-thread runnable that, 5 s later, removes the foreground notification and stops the service.
 * The stop runnable, onTaskRemoved, onUnbind, onTrimMemory and onLowMemory write destroyReason,
 * and onDestroy logs it together with the alive time counted from onCreate.
 */
package com.velveria.oc.m01.ble.entrance.icce

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import com.velveria.oc.m01.ble.lib.java.utils.toHexArray
import com.velveria.oc.m01.ble.lib.java.utils.toHexString
import com.velveria.oc.m01.ble.lib.java.utils.UuidUtil
import com.velveria.oc.m01.ble.lib.tools.BleBasicDataCacheHelper
import com.velveria.oc.m01.ble.lib.utils.PairUtils
import com.velveria.oc.m01.ble.lib.utils.TLVUtils
import com.velveria.oc.m01.ble.tools.NotificationHelper
import com.huawei.wallet.ble.service.IBleThirdService
import com.prilania.android.log.logcat.ErrorLogWriter
import logging3.AppLogger

class ICCELiAutoService : Service() {

    companion object {
        const val TAG = "ICCELiAutoService"

        /**
         * Delay in milliseconds from the most recent onStartCommand to the self-stop, so 5000
         * means 5 s.
         */
        const val STOP_RUNNABLE_DELAY = 5000L
    }

    /**
     * Set from elapsedRealtime in onCreate, so the alive time logged in onDestroy is in
     * milliseconds and ignores wall-clock changes; it stays 0 until onCreate runs.
     */
    private var serviceCreateTime: Long = 0 // 服务创建时间
    /**
     * Each callback that sets this overwrites it, so onDestroy logs whichever reason was written
     * last.
     */
    private var destroyReason: String = "未知原因"  // 默认销毁原因描述
    /**
     * Bound to the main looper, so the stop runnable runs on the main thread; onDestroy clears
     * every message queued on it.
     */
    val mHandler = Handler(Looper.getMainLooper())

    /**
     * Posted only by onStartCommand; it sets the reason before stopSelf so that onDestroy can
     * report it.
     */
    private val stopForegroundRunnable = Runnable {
        AppLogger.infoConfigured(
            TAG,
            "stop self service",
            ErrorLogWriter.getInstance()
        )
        destroyReason = "stop self service"
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    // 打印内存状态的工具方法
    private fun printMemoryStatus(tag: String) {
        // Values are converted to MB by integer division; used memory is the allocated heap minus
        // its free part, e.g. total 64 MB and free 16 MB log as 48 MB.
        val runtime = Runtime.getRuntime()
        val maxMemory = runtime.maxMemory() / 1024 / 1024
        val totalMemory = runtime.totalMemory()
        val freeMemory = runtime.freeMemory()
        val usedMemory = (totalMemory - freeMemory) / 1024 / 1024

        AppLogger.infoConfigured(
            TAG,
            "$tag 内存状态：已用=${usedMemory}MB，最大=${maxMemory}MB",
            ErrorLogWriter.getInstance()
        )

        // 检查系统内存情况
        val activityManager = getSystemService(ACTIVITY_SERVICE) as android.app.ActivityManager
        // Reads system-wide memory, unlike the process heap figures above.
        val memoryInfo = android.app.ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        AppLogger.infoConfigured(
            TAG,
            "$tag 系统内存状态：低内存=${memoryInfo.lowMemory}，可用内存=${memoryInfo.availMem / 1024 / 1024}MB",
            ErrorLogWriter.getInstance()
        )
    }

    override fun onCreate() {
        super.onCreate()
        serviceCreateTime = SystemClock.elapsedRealtime() // 记录创建时间

        AppLogger.infoConfigured(
            TAG,
            "===== Service 创建 =====",
            ErrorLogWriter.getInstance()
        )
        
        // 检查进程信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName is only available from API 28, hence the version guard.
            AppLogger.infoConfigured(
                TAG,
                "进程信息：PID=${android.os.Process.myPid()}，进程名=${Application.getProcessName()}",
                ErrorLogWriter.getInstance()
            )
        }
        
        printMemoryStatus("onCreate")
    }

    private val icceLiAutoServiceBinder = object : IBleThirdService.Stub() {
        override fun getBroadcastName(serialNumber: String?): String {
            // Empty string, not an exception, is the failure result here and in getPairCode.
            if (serialNumber.isNullOrBlank()) {
                AppLogger.errorConfigured(
                    TAG,
                    "serialNumber or bytes is null or blank.",
                    ErrorLogWriter.getInstance()
                )
                return ""
            }

            // Matches the cache entry whose passID equals the serial number exactly.
            val bleBasicData =
                BleBasicDataCacheHelper.getBleBasicData(this@ICCELiAutoService) { serialNumber == it.passID }
            if (null == bleBasicData) {
                AppLogger.errorConfigured(
                    TAG,
                    "invalid serialNumber, serialNumber:$serialNumber",
                    ErrorLogWriter.getInstance()
                )
                return ""
            }

            AppLogger.infoConfigured(
                TAG,
                "getBroadcastName bleBasicData:$bleBasicData",
                ErrorLogWriter.getInstance()
            )

            // The broadcast name is derived from the entry's vin, not from the serial number.
            return UuidUtil.getBleName(bleBasicData.vin)
        }

        override fun applyToPair(
            macAddress: String?,
            bytes: ByteArray?
        ): String {
            throw UnsupportedOperationException()
        }

        override fun asBinder(): IBinder {
            return this
        }

        override fun getPairCode(
            macAddress: String?,
            bytes: ByteArray?
        ): String {
            // Kotlin's contentToString on a null array yields "null", so logging before the null
            // check cannot throw.
            val bytesString = bytes.contentToString()
            AppLogger.infoConfigured(
                TAG,
                "get pair code, mac address:$macAddress bytes:$bytesString",
                ErrorLogWriter.getInstance()
            )

            if (macAddress == null || bytes == null) {
                AppLogger.errorConfigured(
                    TAG,
                    "macAddress or bytes is null.",
                    ErrorLogWriter.getInstance()
                )
                return ""
            }

            val tlv = TLVUtils.parseLTVData(bytes)
            AppLogger.infoConfigured(
                TAG,
                "get pair code, mac address:$macAddress bytes:$bytes tlv:$tlv",
                ErrorLogWriter.getInstance()
            )
            // Only the first entry tagged 0xff is used; the tag compares as the signed byte -1.
            val ff = tlv.find {
                it.tag == 0xff.toByte()
            }
            if (null == ff) {
                AppLogger.errorConfigured(
                    TAG,
                    "find 0xff data failure.",
                    ErrorLogWriter.getInstance()
                )
                return ""
            }

            // Both the declared length and the actual value size must be at least 7, with a null
            // length or value counting as 0.
            if ((ff.length ?: 0) < 7 || (ff.value?.size ?: 0) < 7) {
                AppLogger.errorConfigured(
                    TAG,
                    "find 0xff data length is invalid, ff:$ff.",
                    ErrorLogWriter.getInstance()
                )
                return ""
            }

            // The byte at index 2 is the broadcast type; type 1 reads indices 4 to 7 and needs 8
            // bytes, type 0 reads 5 to 8 and needs 9, and any other type reads the last 4, which
            // the 7-byte minimum already covers.
            val requiredSize = when (ff.value!![2].toInt()) {
                1 -> 8
                0 -> 9
                else -> 4
            }
            // Guards the fixed indices below, e.g. a type 0 value of only 8 bytes would otherwise
            // fail at index 8.
            if (ff.value!!.size < requiredSize) {
                AppLogger.errorConfigured(
                    TAG,
                    "find 0xff data length is invalid, ff:$ff.",
                    ErrorLogWriter.getInstance()
                )
                return ""
            }

            //4个字节作为广播中的token，其中广播报文以ff为起始时，取这4位；
            //广播类型为0时，取ff前三位后4位；
            //广播类型为1时，取index=4-7的4位
            val broadcastBytes = if (ff.value!![2].toInt() == 1) {
                byteArrayOf(
                    ff.value!![4],
                    ff.value!![5],
                    ff.value!![6],
                    ff.value!![7]
                )
            } else if (ff.value!![2].toInt() == 0) {
                byteArrayOf(
                    ff.value!![5],
                    ff.value!![6],
                    ff.value!![7],
                    ff.value!![8]
                )
            } else {
                byteArrayOf(
                    ff.value!![ff.value!!.size - 4],
                    ff.value!![ff.value!!.size - 3],
                    ff.value!![ff.value!!.size - 2],
                    ff.value!![ff.value!!.size - 1]
                )
            }

            if (broadcastBytes.size != 4) {
                AppLogger.errorConfigured(
                    TAG,
                    "find broadcastBytes failure, broadcastBytes:$broadcastBytes.",
                    ErrorLogWriter.getInstance()
                )
                return ""
            }


            // Lookup uses exact string equality with the cached mac, so a MAC differing only in
            // letter case finds no entry.
            val bleBasicData =
                BleBasicDataCacheHelper.getBleBasicData(this@ICCELiAutoService) { macAddress == it.mac }
            if (null == bleBasicData) {
                AppLogger.errorConfigured(
                    TAG,
                    "invalid macAddress, macAddress:$macAddress",
                    ErrorLogWriter.getInstance()
                )
                return ""
            }

            // The stored pair key is a hex string turned into bytes; if the entry has no key, null
            // is passed on to calculatePairCode.
            val pairKey = bleBasicData.pairKey?.toHexArray()
            val pairCode = PairUtils.calculatePairCode(pairKey, broadcastBytes)
            AppLogger.infoConfigured(
                TAG,
                "calculate pairCode, broadcastBytes:${broadcastBytes.toHexString()}",
                ErrorLogWriter.getInstance()
            )
            // Only the token is logged; the computed pair code itself is returned without being
            // logged.
            return pairCode
        }
    }

    /**
     * Every bind receives the same binder instance.
     */
    override fun onBind(intent: Intent?): IBinder {
        AppLogger.infoConfigured(
            TAG,
            "on bind, intent:${intent?.toString() ?: "null"}",
            ErrorLogWriter.getInstance()
        )
        return icceLiAutoServiceBinder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.infoConfigured(
            TAG,
            "on start command, intent:$intent",
            ErrorLogWriter.getInstance()
        )
        // Bundle.getString returns null for extras that are not strings, so such values log as
        // "null".
        intent?.extras?.also { extras ->
            extras.keySet().forEach {
                AppLogger.infoConfigured(
                    TAG,
                    "on start command, intent key:$it value:${extras.getString(it)}",
                    ErrorLogWriter.getInstance()
                )
            }
        }
        NotificationHelper(this).showIcceNotification(this)

        // Handler.hasCallbacks exists only from API 29; below it the pending stop is removed
        // directly, so a repeat start restarts the 5 s countdown from the latest start.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            if (mHandler.hasCallbacks(stopForegroundRunnable)) {
                mHandler.removeCallbacks(stopForegroundRunnable)
            }
        } else {
            mHandler.removeCallbacks(stopForegroundRunnable)
        }

        // Example: starts at 0 s and 3 s leave one pending stop, firing at 8 s.
        mHandler.postDelayed(stopForegroundRunnable, STOP_RUNNABLE_DELAY)
        AppLogger.infoConfigured(
            TAG,
            "on start command end",
            ErrorLogWriter.getInstance()
        )
        // With START_STICKY the system may restart the service with a null intent, which the
        // null-safe intent handling above tolerates.
        return START_STICKY
    }

    override fun onDestroy() {
        // 打印销毁时间、存活时长、调用栈
        AppLogger.infoConfigured(
            TAG,
            "onDestroy, destroyReason:$destroyReason",
            ErrorLogWriter.getInstance()
        )
        AppLogger.infoConfigured(
            TAG,
            "service alive time :${SystemClock.elapsedRealtime() - serviceCreateTime}",
            ErrorLogWriter.getInstance()

        )
        // 打印调用栈
        AppLogger.infoConfigured(
            TAG,
            "销毁时调用栈：",
            ErrorLogWriter.getInstance()
        )
        // Logs the stack of the thread running onDestroy, showing which framework path triggered
        // the destruction.
        Thread.currentThread().stackTrace.forEach { element ->
            AppLogger.infoConfigured(
                TAG,
                "\t$element",
                ErrorLogWriter.getInstance()
            )
        }

        printMemoryStatus("onDestroy")

        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        // Drops a still-pending stop runnable so it cannot call stopSelf after this instance is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    // 覆写 onTaskRemoved：用户移除最近任务时触发（如“结束进程”操作）
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Only records the reason and logs; the service does not stop itself here.
        destroyReason = "用户移除最近任务（onTaskRemoved）触发销毁"
        AppLogger.infoConfigured(
            TAG,
            "onTaskRemoved 被调用：rootIntent=$rootIntent",
            ErrorLogWriter.getInstance()
        )
        super.onTaskRemoved(rootIntent)
    }

    // 覆写 onUnbind：服务解绑时触发（若有客户端绑定服务）
    override fun onUnbind(intent: Intent?): Boolean {
        // Returning the super result, false by default, means onRebind is not called for later
        // binds.
        destroyReason = "解绑服务（onUnbind）触发销毁（无其他绑定者）"
        AppLogger.infoConfigured(
            TAG,
            "on unbind, intent:${intent?.toString() ?: "null"}",
            ErrorLogWriter.getInstance()
        )
        return super.onUnbind(intent)
    }

    // 覆写 onTrimMemory：系统因内存不足触发内存回收时调用
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        val levelDesc = when (level) {
            TRIM_MEMORY_BACKGROUND -> "TRIM_MEMORY_BACKGROUND（后台低内存）"
            TRIM_MEMORY_MODERATE -> "TRIM_MEMORY_MODERATE（中度低内存）"
            TRIM_MEMORY_COMPLETE -> "TRIM_MEMORY_COMPLETE（极度低内存）"
            else -> "等级$level"
        }
        AppLogger.infoConfigured(
            TAG,
            "onTrimMemory 触发：$levelDesc",
            ErrorLogWriter.getInstance()
        )
        // TRIM_MEMORY_BACKGROUND is 40 and higher levels mean more pressure, so running-state and
        // UI-hidden levels, which are below 40, leave the reason unchanged.
        if (level >= TRIM_MEMORY_BACKGROUND) {
            destroyReason = "系统低内存（$levelDesc）触发销毁"
        }
    }

    // 覆写 onLowMemory：系统极度内存不足时调用
    override fun onLowMemory() {
        super.onLowMemory()
        AppLogger.infoConfigured(
            TAG,
            "onLowMemory 触发：系统内存极度不足",
            ErrorLogWriter.getInstance()
        )
        // Recorded even if an earlier callback set a reason, since this overwrites it.
        destroyReason = "系统低内存（onLowMemory）触发销毁"
    }
}

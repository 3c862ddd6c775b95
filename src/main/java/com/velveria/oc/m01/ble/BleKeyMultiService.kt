/*
 * A Bluetooth service that, on creation, builds a notification helper and a MultiConnectManager,
 * then passes each start request to that manager once Bluetooth permissions are granted. If no
 * start request arrives within 1500 ms of creation, the service calls its own onStartCommand with
 * a null intent. The started and firstStart flags are shared by both start paths. onBind delegates
 * to the manager, and onDestroy tears everything down and ends the process.
 */
package com.velveria.oc.m01.ble

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Process
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import com.velveria.oc.m01.ble.multi.MultiConnectManager
import com.velveria.oc.m01.ble.tools.NotificationHelper
import com.velveria.oc.m01.common.permissions.BluetoothPermissions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger
import kotlin.system.exitProcess

class BleKeyMultiService constructor(
    // 从外部传入调度器变量
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : Service() {
    /**
     * Set by the first onStartCommand; the delayed fallback in onCreate checks it so it does not
     * start a second time.
     */
    private var started = false
    private val scope: CoroutineScope = CoroutineScopeUtil.getMainScope()
    private var keyTools: NotificationHelper? = null

    // multi connect
    private var connectManager: MultiConnectManager? = null
    /**
     * True only until the first onStartCommand, which passes it to the notification helper so the
     * helper can tell the first start from later ones.
     */
    private var firstStart = true

    /**
     * Called from onCreate before the fallback is scheduled, so connectManager already exists when
     * onStartCommand or onBind runs.
     */
    private fun init() {
        //init var
        started = false
        firstStart = true
        keyTools = NotificationHelper(this)

        // multi connect
        connectManager = MultiConnectManager()
        connectManager?.initialize()
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        AppLogger.infoConfigured(
            TAG,
            "onCreate()",
            Disk.getSingleton()
        )

        // init
        init()


        // 延迟 1500ms 后若 service 仍未走 onStartCommand，则在主线程主动触发一次

        scope.launch(ioDispatcher) {
            // The check of started and the fallback call both run on mainDispatcher, alongside
            // system-driven onStartCommand calls.
            delay(1500)
            withContext(mainDispatcher) {
                if (started) {
                    return@withContext
                }
                // With a null intent, the log shows origin "empty" and startType "null", and
                // dispatchOnStart receives null.
                onStartCommand(null, 1, 0)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // ble_params_origin:
        // "empty"- 表示没有传入
        val bleParamsOrigin = intent?.getStringExtra("ble_params_origin")?:intent?.getStringExtra("BleParamsOrigin")?: "empty"
        // StartType：启动类型，未传入 intent 时为 "null"
        val StartType = intent?.getIntExtra( "StartType", -1).toString()
        AppLogger.infoConfigured(
            TAG,
            "onStartCommand()" +
                    " origin:" + bleParamsOrigin +
                    " startType:" + StartType +
                    " isMainProcessRunning:" + MobileStatus.isMainProcessRunning +
                    " isBackground:" + MobileStatus.isBackground +
                    " isInteractive:" + MobileStatus.isInteractive +
                    " versionName:" + MobileStatus.versionName.invoke() +
                    " versionCode:" + MobileStatus.versionCode.invoke(),
            Disk.getSingleton()
        )

        // The notification is shown before the permission check, so it appears even if this start
        // is then abandoned.
        keyTools?.showBleStatusNotification(this, firstStart)

        started = true
        firstStart = false

        //检查蓝牙权限
        if (!BluetoothPermissions.hasPermissions(this)) {
            AppLogger.errorConfigured(
                TAG,
                "onStartCommand() bluetooth permission invalid.",
                Disk.getSingleton()
            )
            // Without permissions, the notification is removed and the manager never hears of this
            // start.
            stopForeground(STOP_FOREGROUND_REMOVE)
            return super.onStartCommand(intent, flags, startId)
        }

        connectManager?.dispatchOnStart(intent)
        return super.onStartCommand(intent, flags, startId)
    }


    override fun onDestroy() {
        super.onDestroy()
        AppLogger.infoConfigured(
            TAG,
            "onDestroy()",
            Disk.getSingleton()
        )
        // Cancelling the scope also stops a pending 1500 ms fallback from calling onStartCommand
        // after destruction.
        scope.cancel()
        connectManager?.disconnectAll()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    override fun onBind(intent: Intent): IBinder? {
        return connectManager?.onBind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    companion object {
        const val TAG = "BleKeyMultiService"
    }
}

/*
 * Starts and binds the upload service as a foreground service and tracks the binding in
 * process-wide fields guarded by one lock: the current connection, the bind result, the connected
 * flag and the service instance. start replaces any earlier connection, then launches and binds.
 * Callbacks from connections that are no longer current are ignored. A connected service goes to
 * the UI controller, while a bad binder, a launch failure or an unrecoverable disconnect ends in
 * release, which unbinds and clears all four fields.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import com.jalsania.base.base.BaseApplication
import logging.Logger

class CustomMediaUploadServiceConnector : ICustomMediaUploadService {

    companion object {
        private var connection: ServiceConnection? = null
        private var bound = false
        private var connected = false
        private var service: CustomMediaUploadService? = null
        private val lock = Any()

        @JvmStatic
        fun isServiceActive(): Boolean = synchronized(lock) {
            // Reports active if any part of the binding state remains, including a connection that
            // was registered but never bound or connected.
            connection != null || bound || connected || service != null
        }

        @JvmStatic
        fun getActiveService(): CustomMediaUploadService? = synchronized(lock) {
            service
        }

        @JvmStatic
        fun release(reason: String) {
            val context = BaseApplication.getInstance().applicationContext
            // The check and the reset happen together under the lock, and the log is written after
            // leaving it. A second release finds everything cleared and only logs that the request
            // was ignored.
            val shouldRelease = synchronized(lock) {
                val releasable = connection != null || service != null || bound || connected
                if (releasable) {
                    unbindServiceConnection(context)
                }
                releasable
            }
            if (shouldRelease) {
                Logger.info("CustomMediaUpload", LogMessages.format("释放", "释放 Service 连接；原因=$reason"))
            } else {
                Logger.info("CustomMediaUpload", LogMessages.format("释放", "忽略重复的 Service 释放请求；原因=$reason"))
            }
        }

        private fun unbindServiceConnection(context: Context) {
            val currentConnection = connection
            // Only unbinds when a bind was recorded or the service connected. Exceptions from
            // unbindService are swallowed, and the fields are reset either way.
            if (currentConnection != null && (bound || connected)) {
                try {
                    context.unbindService(currentConnection)
                } catch (_: Throwable) {
                }
            }
            bound = false
            connected = false
            service = null
            connection = null
        }

        private fun stopServiceInternal(appContext: Context, reason: String) {
            // The helper is told first. Failures from stopService are absorbed by runCatching, so
            // release still runs.
            CustomMediaUploadHelper.onServiceStopped(reason)
            runCatching {
                appContext.stopService(Intent(appContext, CustomMediaUploadService::class.java))
            }
            release(reason)
        }
    }

    override fun init(context: Context?) {
        // 无需初始化
    }

    override fun start(launchSource: String) {
        // Without a pending connection in the helper, start returns before touching any binding
        // state.
        if (!CustomMediaUploadHelper.hasPendingConnection()) {
            Logger.info("CustomMediaUpload", LogMessages.format("Service", "没有可启动的待连接任务，忽略重复启动"))
            return
        }
        val appContext = BaseApplication.getInstance().applicationContext
        val intent = Intent(appContext, CustomMediaUploadService::class.java)
        val newConnection = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
                val boundService = synchronized(lock) {
                    // Callbacks from a connection replaced by a later start are dropped, so a
                    // stale connection cannot overwrite the current state.
                    if (connection !== this) {
                        return
                    }
                    connected = true
                    // A binder of any other type leaves service null, which is treated as a failed
                    // bind below.
                    service = (binder as? CustomMediaUploadService.LocalBinder)?.service
                    service
                }
                Logger.info("CustomMediaUpload", LogMessages.format("Service", "绑定成功"))
                if (boundService == null) {
                    Logger.error("CustomMediaUpload", LogMessages.format("Service", "绑定失败：Service Binder 无效"))
                    stopServiceInternal(appContext, "Service Binder 无效")
                    return
                }
                CustomMediaUploadUiController.attachService(boundService)
            }

            override fun onServiceDisconnected(componentName: ComponentName?) {
                val boundService = synchronized(lock) {
                    if (connection !== this) {
                        return
                    }
                    // also yields the old service while the fields are cleared, so it can be told
                    // about the disconnect outside the lock.
                    service.also {
                        connected = false
                        service = null
                    }
                }
                // If the service reports the disconnect as recovering, the connection stays
                // registered. Otherwise the binding is released.
                val reportedRecoveringDisconnect = boundService?.reportSocketDisconnect() == true
                if (!reportedRecoveringDisconnect) {
                    release("连接意外断开且无活动会话")
                }
                Logger.warn("CustomMediaUpload", LogMessages.format("Service", "连接意外断开"))
            }
        }
        synchronized(lock) {
            // Any earlier connection is unbound and cleared before the new one becomes current.
            unbindServiceConnection(appContext)
            connection = newConnection
        }
        val launchFailure = runCatching {
            val component = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                appContext.startForegroundService(intent)
            } else {
                appContext.startService(intent)
            }
            val bindSucceeded = appContext.bindService(
                intent,
                newConnection,
                android.content.Context.BIND_AUTO_CREATE
            )
            // If another start replaced this connection during binding, the bind result is not
            // stored, this call's own binding is undone and the newer connection is left alone.
            synchronized(lock) {
                if (connection !== newConnection) {
                    if (bindSucceeded) {
                        try {
                            appContext.unbindService(newConnection)
                        } catch (_: Throwable) {
                        }
                    }
                    return@runCatching
                }
                bound = bindSucceeded
            }
            // A null component from starting the service or a false bind result both count as a
            // launch failure.
            check(component != null && bindSucceeded) {
                "component=$component bindSucceeded=$bindSucceeded"
            }
            Logger.info("CustomMediaUpload", LogMessages.format("Service", "已发起前台启动与绑定；source=$launchSource"))
        }.exceptionOrNull()
        if (launchFailure != null) {
            Logger.error(
                "CustomMediaUpload",
                LogMessages.format(
                    "Service",
                    "前台启动失败；source=$launchSource，异常=${launchFailure.javaClass.simpleName}: ${launchFailure.message}"
                )
            )
            stopServiceInternal(appContext, "前台启动失败；source=$launchSource")
        }
    }
}

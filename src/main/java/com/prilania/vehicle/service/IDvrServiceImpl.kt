/*
 * Starts and binds a local service when its scan details in DvrPreparationCache are still valid,
 * and releases the binding on request or when the system reports it dead. openDvr moves to the
 * main thread, startDvrService checks the cache and starts the service, then bind registers a
 * single BindConnection. The connection and bound service live in the companion, so all instances
 * share one binding. Callbacks and unbind compare against the stored connection so that replaced
 * connections are ignored.
 */
package com.prilania.vehicle.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import androidx.annotation.RequiresApi
import com.jalsania.base.base.BaseApplication
import com.jalsania.base.utils.ToastUtils
import com.prilania.vehicle.helper.DvrPreparationCache
import logging.Logger

class IDvrServiceImpl : IDvrService {
    override fun init(context: Context?) {

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun openDvr() {
        val context = BaseApplication.getInstance().applicationContext
        // Posting makes startDvrService and bind run on the main thread, which unbind checks for.
        Handler(Looper.getMainLooper()).post {
            startDvrService(context)
        }
    }

    companion object {
        val LOG_TAG = "myReceiver";
        private var connection: ServiceConnection? = null
        private var boundService: VehicleDVRService2? = null
        private fun startDvrService(context: Context) {
            // A null map means the scan is missing or expired, and readMap has already queued the
            // expiry toast.
            if (DvrPreparationCache.readMap(showMessage = true) == null) return
            try {
                val intent = Intent(context, VehicleDVRService2::class.java)
                // startService returns null when the component cannot be found, and throwing sends
                // that case through the same failure handling as any exception.
                val startedService = context.startService(intent)
                        ?: throw IllegalStateException("DVR Service component not found")
                Logger.info(
                    LOG_TAG,
                    "DVR服务启动请求已受理 " + startedService.className
                )
                bind(context, intent)
            } catch (e: Exception) {
                Logger.error(LOG_TAG, "DVR服务启动失败 " + e.javaClass.simpleName)
                ToastUtils.show("连接失败，请重新扫码")
                // Clearing the cache forces a new scan before the next attempt.
                DvrPreparationCache.clearStore()
            }
        }

        private fun bind(context: Context, intent: Intent) {
            // For example, calling openDvr twice starts the service twice but binds once, because
            // the first call already stored a connection here.
            if (connection != null) {
                Logger.info(
                    LOG_TAG,
                    "DVR跳过重复绑定 pid=" + Process.myPid() + " service=" + boundService
                )
                return
            }
            val bindConnection = BindConnection()
            // Stored before bindService so that callbacks arriving for this binding pass their
            // identity check.
            connection = bindConnection
            try {
                val accepted = context.bindService(intent, bindConnection, Context.BIND_AUTO_CREATE)
                Logger.info(
                    LOG_TAG,
                    "DVR绑定请求 accepted=$accepted pid=${Process.myPid()} connection=$bindConnection"
                )
                // unbind clears connection, so a later openDvr can try to bind again.
                if (!accepted) unbind("bind rejected")
            } catch (e: Exception) {
                Logger.error(LOG_TAG, "DVR绑定异常 ${e.stackTraceToString()}")
                unbind("bind exception")
            }
        }

        private class BindConnection : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                if (connection !== this) {
                    Logger.info(
                        LOG_TAG,
                        "DVR忽略过期绑定回调 connection=$this"
                    )
                    return
                }
                // The cast expects the binder to be VehicleDVRService2.LocalBinder, which holds
                // only when the service runs in this process.
                boundService = (binder as VehicleDVRService2.LocalBinder).service
                Logger.info(
                    LOG_TAG,
                    "DVR绑定成功 pid=${Process.myPid()} service=$boundService connection=${this@BindConnection}"
                )
            }

            override fun onServiceDisconnected(name: ComponentName) {
                if (connection !== this) return
                Logger.warn(
                    LOG_TAG,
                    "DVR绑定连接断开 service=$boundService connection=${this@BindConnection}，等待系统重连"
                )
                // connection is kept, so bind still treats the binding as live and skips rebinding
                // while the system reconnects.
                boundService = null
            }

            override fun onBindingDied(name: ComponentName) {
                // Dead or null bindings release the connection, so the next bind starts fresh.
                if (connection === this) unbind("binding died")
            }

            override fun onNullBinding(name: ComponentName) {
                if (connection === this) unbind("null binding")
            }
        }

        fun isNetworkAvailable(): Boolean {
            val connectivityManager = BaseApplication.getInstance().applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: Network? = connectivityManager.activeNetwork
            if (activeNetwork == null) {
                return false
            }
            Logger.info(LOG_TAG, "当前activeNetwork为 $activeNetwork")

            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities == null) {
                return false
            }

            // Only asks whether the active network reports internet capability, not whether that
            // network was validated.
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        fun unbind(reason: String, owner: VehicleDVRService2? = null) {
            // Throws IllegalStateException when called off the main thread.
            check(Looper.myLooper() == Looper.getMainLooper())
            // A service instance asking to unbind is ignored when a different instance is bound.
            // With nothing bound or no owner given, the request goes ahead.
            if (owner != null && boundService != null && boundService !== owner) {
                Logger.warn(
                    LOG_TAG,
                    "DVR忽略旧服务解绑 owner=$owner current=$boundService reason=$reason"
                )
                return
            }
            val target = connection ?: return
            Logger.info(
                LOG_TAG,
                "DVR解绑 pid=${Process.myPid()} service=$boundService owner=$owner reason=$reason connection=$target"
            )
            // Fields are reset before unbindService, so even if it throws, the state already shows
            // no binding.
            connection = null
            boundService = null
            try {
                BaseApplication.getInstance().applicationContext.unbindService(target)
            } catch (t: Throwable) {
                Logger.error(LOG_TAG, "DVR解绑异常 reason=$reason ${t.stackTraceToString()}")
            }
        }

    }
}

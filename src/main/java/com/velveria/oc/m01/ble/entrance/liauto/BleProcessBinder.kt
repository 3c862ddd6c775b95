/*
 * Forwards BleAidlInterface calls from this process to BleKeyService in the "com.velveria.oc.m01"
 * package over a bound binder, binding again when needed. Every forwarded call goes through
 * callBinderMethod, which first tries to rebind when the service is running but not connected, and
 * turns an unreachable or failing remote into null, which each override maps to a default.
 * startBleKey and stopBleKey record a pending request when the binder is not ready.
 * onServiceConnected first pushes the current foreground status and then replays the pending stop,
 * then the pending start. A disconnect, or a stop that succeeds, unbinds through recycle and drops
 * any pending request.
 */
package com.velveria.oc.m01.ble.entrance.liauto

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.DeadObjectException
import android.os.IBinder
import android.util.ArrayMap
import bindtask.BleBinderBindTask
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.BleAidlInterface
import com.velveria.oc.m01.ble.BleKeyService
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.utils.AppBgActiveUtils
import com.velveria.oc.m01.ble.lib.utils.ServiceUtils
import com.velveria.oc.m01.common.service.IVehicleService
import com.prilania.android.log.logcat.LogTrace
import logging.Logger

class BleProcessBinder(mContext: Context) : BleAidlInterface {

    private var mMConnection: ServiceConnection
    private var mBleAIDLInterface: BleAidlInterface? = null
    private var isConnect: Boolean = false
    private val mBleBinderBindTask: BleBinderBindTask

    /**
     * Latch for reporting: set by a failed bind or by the first reported disconnect. Nothing in
     * this class sets it back to false, so later disconnects are not reported again.
     */
    private var isCurrentProcessError = false

    /**
     * Volatile because callers set it and the connection callback reads it, and the two may run on
     * different threads. startBleKey and stopBleKey each clear the other flag, so normally at most
     * one of the two is set.
     */
    @Volatile
    private var pendingStartBleKey = false

    @Volatile
    private var pendingStopBleKey = false

    val mContext: Context

    companion object {
        const val TAG = "BleProcessBinder"
    }


    init {
        this.mContext = mContext
        // The connection callback is the only place where isConnect becomes true and the binder
        // proxy is stored; ensureServiceConnected and callBinderMethod depend on these two fields.
        mMConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                Logger.info(TAG, "onServiceConnected()")
                isConnect = true
                mBleAIDLInterface = BleAidlInterface.Stub.asInterface(binder)
                mBleBinderBindTask.setBound(true)
                // The status is synced before any pending start or stop is replayed, so the
                // service has the foreground state before it acts on them.
                syncCurrentApplicationStatus("onServiceConnected")
                flushPendingStopBleKey()
                flushPendingStartBleKey()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                Logger.info(TAG, "onServiceDisconnected()")
                isConnect = false
                mBleBinderBindTask.setBound(false)
                // A report is sent only while the latch is unset and mBleBinderBindTask.hasBound()
                // is still true right after setBound(false).
                if (!isCurrentProcessError && mBleBinderBindTask.hasBound()) {
                    isCurrentProcessError = true
                    trackReport("onServiceDisconnected() name = $name")
                }
                // Unbinding here lets a later init() bind afresh. Through clearData it also drops
                // any request that was still pending.
                recycle()
            }
        }
        mBleBinderBindTask = BleBinderBindTask()
    }

    /**
     * Resets the bind task and forgets both deferred requests, so a later connection replays
     * nothing.
     */
    fun clearData() {
        mBleBinderBindTask.reset()
        pendingStartBleKey = false
        pendingStopBleKey = false
    }

    /**
     * Binding is asynchronous: this only starts it, and the binder arrives later in
     * onServiceConnected. BIND_AUTO_CREATE lets the system create the service for this binding. A
     * false result from bindService sets the latch and sends a report.
     */
    fun init() {
        Logger.info(TAG, "bindService init")
        var intent = Intent()
        intent.`package` = "com.velveria.oc.m01"
        intent.component = ComponentName(
            "com.velveria.oc.m01",
            BleKeyService::class.java.name
        )
        if (!isConnect) {
            var bindService =
                mContext.bindService(intent, mMConnection, Context.BIND_AUTO_CREATE)
            Logger.info(TAG, "bindService bindService = $bindService")
            if (!bindService) {
                isCurrentProcessError = true
                trackReport("bind error")
            }
        }
    }

    /**
     * unbindService throws when the connection is not currently bound, for example after an
     * earlier recycle. That exception is caught and logged, so calling recycle twice is harmless.
     */
    fun recycle() {
        Logger.warn(TAG, "recycle()")
        mBleBinderBindTask.setBound(false)
        isConnect = false
        mBleAIDLInterface = null
        try {
            mContext.unbindService(mMConnection)
        } catch (e: Exception) {
            Logger.error(e.message)
        }
        clearData()
    }

    /**
     * Returns null in three cases: no usable binder, the remote process has died
     * (DeadObjectException), or any other RuntimeException from the call. It also returns null
     * when invoke itself yields null, which is why callers check for null or fall back with ?:.
     */
    private fun <T> callBinderMethod(invoke: () -> T?): T? {
        if (!ensureServiceConnected()) {
            return null
        }
        return try {
            invoke()
        } catch (e: DeadObjectException) {
            Logger.errorTraced(TAG, "callBinderMethod DeadObjectException", LogTrace.current())
            e.printStackTrace()
            null
        } catch (e: RuntimeException) {
            Logger.errorTraced(TAG, "callBinderMethod RuntimeException", LogTrace.current())
            Logger.exception(e)
            null
        }
    }

    /**
     * Rebinds only when BleKeyService is already running. Because binding is asynchronous, a call
     * that starts the rebind still gets false here, and that call is skipped.
     */
    private fun ensureServiceConnected(): Boolean {
        if ((!isConnect || mBleAIDLInterface == null) && ServiceUtils.isServiceRunning(
                mContext,
                BleKeyService::class.java.name
            )
        ) {
            init()
        }
        return isConnect && mBleAIDLInterface != null
    }

    private fun flushPendingStartBleKey() {
        if (!pendingStartBleKey) {
            return
        }
        pendingStartBleKey = false
        Logger.info(TAG, "flush pending startBleKey onServiceConnected")
        callBinderMethod {
            mBleAIDLInterface?.startBleKey()
        }
    }

    private fun flushPendingStopBleKey() {
        if (!pendingStopBleKey) {
            return
        }
        pendingStopBleKey = false
        Logger.info(TAG, "flush pending stopBleKey onServiceConnected")
        // If the replayed stop succeeds, the connection is torn down right away, just as in
        // stopBleKey.
        val isStopped = callBinderMethod {
            mBleAIDLInterface?.stopBleKey() ?: false
        } ?: false
        if (isStopped) {
            clearData()
            recycle()
        }
    }

    // 1 when the main process runs in the foreground, otherwise 0
    private fun resolveCurrentApplicationStatus(): Int {
        val applicationContext = BaseApplication.getInstance()
        if (!AppBgActiveUtils.isMainProcessRunning(applicationContext)) {
            return 0
        }
        // A true "app_is_background_status" preference means background, so the result is 0; a
        // running main process without that flag gives 1.
        return if (BlePreferencesHelper.getInstance(applicationContext).getBool("app_is_background_status")) {
            0
        } else {
            1
        }
    }

    private fun syncCurrentApplicationStatus(reason: String?) {
        // The binder is read once into a local, so this check and the call below use the same
        // proxy even if recycle clears the field in between.
        val binderInterface = mBleAIDLInterface
        if (!isConnect || binderInterface == null) {
            Logger.info(
                TAG,
                "syncApplicationStatus skip current sync, binder unavailable reason:$reason"
            )
            return
        }
        val status = resolveCurrentApplicationStatus()
        Logger.info(
            TAG, "syncApplicationStatus sync current status:$status reason:$reason"
        )
        callBinderMethod {
            binderInterface.syncApplicationStatus(status)
        }
    }

    /**
     * Returns null because this object is only a local facade; the real remote binder is
     * mBleAIDLInterface.
     */
    override fun asBinder(): IBinder? {
        return null
    }

    override fun checkProblem(vin: String?) {
        Logger.info("BleProcessBinder", "checkProblem")
        callBinderMethod {
            mBleAIDLInterface?.checkProblem(vin)
        }
    }

    override fun getConnectStatus(vin: String?): Int {
        Logger.info("BleProcessBinder", "getConnectStatus")
        // Falls back to 2 both when the remote returns nothing and when callBinderMethod fails.
        return callBinderMethod {
            mBleAIDLInterface?.getConnectStatus(vin) ?: 2
        } ?: 2
    }

    override fun sendBleData(vin: String?, bleData: ByteArray?, level: Int) {
        Logger.info("BleProcessBinder", "sendBleData")
        callBinderMethod {
            mBleAIDLInterface?.sendBleData(vin, bleData, level)
        }
    }

    override fun sendControl(vin: String?, code: Int) {
        Logger.info("BleProcessBinder", "sendControl")
        callBinderMethod {
            mBleAIDLInterface?.sendControl(vin, code)
        }
    }

    override fun startBleKey() {
        Logger.infoTraced(TAG, "startBleKey", LogTrace.current())
        // When the proxy exists, startBleKey() gives Unit, which is non-null, so a non-null result
        // means the call reached the service.
        if (callBinderMethod { mBleAIDLInterface?.startBleKey() } != null) {
            pendingStartBleKey = false
            return
        }
        // A request is kept for later only when the service is running; otherwise it is dropped,
        // and nothing replays it.
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.name)) {
            Logger.info(TAG, "startBleKey skip pending, service is not running")
            return
        }
        // Clears the opposite request, so only the latest of start or stop is replayed when the
        // connection comes up.
        pendingStopBleKey = false
        pendingStartBleKey = true
        init()
    }

    override fun stopBleKey(): Boolean {
        Logger.infoTraced(TAG, "stopBleKey", LogTrace.current())
        val isStopped = callBinderMethod {
            mBleAIDLInterface?.stopBleKey() ?: false
        } ?: false
        if (isStopped) {
            clearData()
            recycle()
            return true
        }
        if (!ServiceUtils.isServiceRunning(mContext, BleKeyService::class.java.name)) {
            Logger.info(TAG, "stopBleKey skip pending, service is not running")
            return false
        }
        pendingStartBleKey = false
        pendingStopBleKey = true
        init()
        // Returns true even though the stop is only scheduled; a later replay that fails does not
        // reach this caller.
        return true
    }

    override fun syncApplicationStatus(status: Int) {
        Logger.info(TAG, "syncApplicationStatus")
        // The status argument is only logged: syncCurrentApplicationStatus sends a value worked
        // out by resolveCurrentApplicationStatus instead.
        if (!ensureServiceConnected()) {
            Logger.info(TAG, "syncApplicationStatus skip, binder unavailable status:$status")
            return
        }
        syncCurrentApplicationStatus("syncApplicationStatus")
    }

    override fun unwrapBusinessData(
        vin: String?,
        isDecrypt: Boolean,
        data: ByteArray?
    ): ByteArray {
        Logger.info("BleProcessBinder", "unwrapBusinessData")
        // An unreachable service gives an empty array, which callers cannot tell apart from an
        // empty result.
        return callBinderMethod {
            mBleAIDLInterface?.unwrapBusinessData(
                vin,
                isDecrypt,
                data
            ) ?: ByteArray(0)
        } ?: ByteArray(0)
    }

    override fun updateConnect(bundle: Bundle) {
        Logger.info("BleProcessBinder", "updateConnect")
        callBinderMethod {
            mBleAIDLInterface?.updateConnect(bundle)
        }
    }

    override fun wrapBusinessData(
        vin: String?,
        isEncrypt: Boolean,
        businessId: Byte,
        businessData: ByteArray?
    ): ByteArray {
        Logger.info("BleProcessBinder", "wrapBusinessData")
        return callBinderMethod {
            mBleAIDLInterface?.wrapBusinessData(
                vin,
                isEncrypt,
                businessId,
                businessData
            ) ?: ByteArray(0)
        } ?: ByteArray(0)
    }

    private fun trackReport(msg: String) {
        // Looks up the vehicle service through its ARouter route and sends msg under a fixed event
        // id.
        val vehicleService = ARouter.getInstance().build("/vehicle_service/main").navigation()
        (vehicleService as IVehicleService).trackEvent(
            "show_GBPpTr5980",
            ArrayMap<String, String>().also {
                it["msg"] = msg
            })
    }
}

/*
 * Binds to BleKeyService in this app's package and forwards BLE sends and business-data wrap and
 * unwrap calls to it through ParkingStatusInterface. sendBleData enqueues each send on
 * mBleBinderBindTask, whose ready flag follows the connection state. The wrap and unwrap calls run
 * at once and return an empty array while disconnected, starting a bind instead. On disconnect the
 * queue is marked not ready, one status report is sent through the router's vehicle service, and
 * recycle unbinds and drops queued sends. The next call made through this class binds again.
 */
package com.velveria.oc.m01.ble.entrance.liauto

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.ble.BleKeyService
import com.velveria.oc.m01.ble.ParkingStatusInterface
import com.velveria.oc.m01.common.service.IVehicleService
import logging3.AppLogger
import taskqueue.TaskQueue

class BleDataSender(val mContext: Context) {

    private val TAG = "BleDataSender"
    private var isConnect = false

    private var mBleAIDLInterface: ParkingStatusInterface? = null
    private var isCurrentProcessError = false

    private val mMConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            AppLogger.infoFormat("BleDataSender onServiceConnected()")
            isConnect = true
            mBleAIDLInterface = ParkingStatusInterface.ParkingStatusStub.asInterface(service)

            // The interface is assigned before the queue is marked ready, so queued sends see a
            // non-null interface.
            mBleBinderBindTask.setReady(true)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            AppLogger.infoFormat("BleDataSender onServiceDisconnected()")
            isConnect = false
            mBleBinderBindTask.setReady(false)
            // The report is sent only if sends were still waiting, and at most once per instance.
            if (!isCurrentProcessError && mBleBinderBindTask.hasPendingTasks()) {
                isCurrentProcessError = true
                trackReport("onServiceDisconnected() name = $name")
            }
            recycle()
        }
    }

    /**
     * Declared after mMConnection, but it is only read in the callbacks, which run after
     * construction.
     */
    private val mBleBinderBindTask = TaskQueue()

    private fun trackReport(msg: String) {
        val service = ARouter.getInstance()
            .build("/vehicle_service/main")
            .navigation() as IVehicleService
        val map = ArrayMap<String, String>()
        map["msg"] = msg
        service.updateVehicleStatus(
            "show_GBPpTr5980", map
        )
    }

    fun clearData() {
        mBleBinderBindTask.clearPendingTasks()
    }

    fun init() {
        AppLogger.infoFormat("BleDataSender bindService init")
        val intent = Intent()
        intent.setPackage("com.velveria.oc.m01")
        intent.component = ComponentName(
            "com.velveria.oc.m01",
            BleKeyService::class.java.name
        )
        // isConnect becomes true only in onServiceConnected, so calls made while a bind is still
        // pending call bindService again.
        if (isConnect) {
            return
        }
        var bindService = mContext.bindService(
            intent,
            mMConnection,
            Context.BIND_AUTO_CREATE
        )

        AppLogger.infoFormat("BleDataSender bindService bindService = $bindService")
        if (!bindService) {
            isCurrentProcessError = true
            trackReport("bind error")
        }
    }


    fun recycle() {
        AppLogger.error(TAG, "recycle()")
        mBleBinderBindTask.setReady(false)
        isConnect = false
        try {
            mContext.unbindService(mMConnection)
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
        }
        // Any sends queued before recycle are discarded and will not be delivered after rebinding.
        clearData()
    }

    fun sendBleData(data: String?, type: Int) {
        // Null, empty or whitespace-only data is ignored and nothing is enqueued.
        if (data.isNullOrBlank()) {
            return
        }
        if (!isConnect) {
            init()
        }
        // The send is enqueued even while disconnected. If the interface is null when it runs, the
        // send is skipped silently; remote exceptions are only printed.
        mBleBinderBindTask.enqueue {
            AppLogger.info(TAG, "sendBleData() data = $data")
            try {
                mBleAIDLInterface?.sendBleData(data, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * decrypt
     */
    fun unwrapBusinessData(isDecrypt: Boolean, data: ByteArray): ByteArray {
        AppLogger.info(TAG, "unwrapBusinessData()")
        // The first call while disconnected only starts the bind and returns an empty array, so
        // the caller must call again later. An empty result also stands for a null interface or a
        // remote failure.
        if (!isConnect) {
            init()

            return ByteArray(0)
        }
        return try {
            mBleAIDLInterface?.unwrapBusinessData(isDecrypt, data) ?: ByteArray(0)
        } catch (e: Exception) {
            e.printStackTrace()
            ByteArray(0)
        }
    }

    fun wrapBusinessData(isEncrypt: Boolean, businessId: Byte, businessData: ByteArray): ByteArray {
        AppLogger.info(TAG, "wrapBusinessData()")
        // Same contract as unwrapBusinessData: an empty array while disconnected, when the
        // interface is null, or on a remote exception.
        if (!isConnect) {
            init()
            return ByteArray(0)
        }
        return try {
            mBleAIDLInterface?.wrapBusinessData(isEncrypt, businessId, businessData) ?: ByteArray(0)
        } catch (e: Exception) {
            e.printStackTrace()
            ByteArray(0)
        }
    }
}

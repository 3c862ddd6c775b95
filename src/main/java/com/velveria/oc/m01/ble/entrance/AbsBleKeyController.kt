/*
 * Base BLE key controller that passes connection, data, problem and heartbeat events to listeners
 * registered under string keys, and sends custom data to observers whose business ids match.
 * Subclasses call the on* methods. Five of them notify listeners at once on the caller's thread,
 * while custom data and heartbeats move to the IO dispatcher to filter or parse, then to the main
 * dispatcher to notify. Heartbeats replace vehicleStatus under a lock and keep the previous value
 * in lastVehicleStatus.
 */
package com.velveria.oc.m01.ble.entrance

import com.jalsania.base.base.BaseApplication
import com.velveria.lib.ble.tools.verify.model.VehicleStatus
import com.velveria.oc.m01.ble.lib.fastble.utils.HexUtil
import com.velveria.oc.m01.ble.lib.java.utils.toHexArray
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem
import com.prilania.android.log.logcat.ErrorLogWriter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * Other dispatchers can be passed in to change where custom data and heartbeats are processed and
 * delivered.
 */
abstract class AbsBleKeyController(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : IBleKeyController {

    /**
     * Each launch names a dispatcher, so those jobs run on ioDispatcher rather than on this
     * scope's own main dispatcher.
     */
    private val mCoroutineScope = MainScope()
    /**
     * Adding a listener under a key that is already present replaces the earlier one.
     */
    private val mBleControlListener = ConcurrentHashMap<String, IBleControlListener>()
    private val mBleCustomDataObserver = ConcurrentHashMap<String, BleCustomDataObserver>()

    final override var lastVehicleStatus: VehicleStatus? = null
        private set

    final override var vehicleStatus: VehicleStatus? = null
        private set

    /**
     * Holds the last value passed to onConnectStatus, and is 0 until then; it is volatile so reads
     * on other threads see the latest write.
     */
    @Volatile
    var currentStatus = 0
    private var selectedVin = ""

    override fun addBleControlListener(key: String, listener: IBleControlListener?) {
        // A null listener is ignored, so any entry already under this key stays.
        if (listener != null) {
            AppLogger.infoConfigured(
                TAG,
                "addBleControlListener() key:$key listener:$listener",
                ErrorLogWriter.getInstance()
            )
            mBleControlListener[key] = listener
        }
    }

    override fun addCustomDataObserver(key: String, observer: BleCustomDataObserver?) {
        if (observer != null) {
            AppLogger.infoConfigured(
                TAG,
                "addCustomDataObserver() key:$key observer:$observer",
                ErrorLogWriter.getInstance()
            )
            mBleCustomDataObserver[key] = observer
        }
    }

    /**
     * Only control listeners are removed; custom data observers stay registered.
     */
    override fun clear() {
        mBleControlListener.clear()
    }

    override val currentVin: String
        get() {
            val context = BaseApplication.getInstance()
            return BlePreferencesHelper.getInstance(context).getVin()
        }

    override fun removeBleControlListener(key: String) {
        mBleControlListener.remove(key)
    }

    override fun removeCustomDataObserver(key: String) {
        mBleCustomDataObserver.remove(key)
    }

    override fun startBleKey(params: BleParams?): Int {
        // Null params keep the earlier selectedVin; the result is 0 in every case.
        if (params != null) {
            selectedVin = params.vin
        }
        return 0
    }

    fun onConnectStatus(status: Int) {
        currentStatus = status
        AppLogger.infoConfigured(
            TAG,
            "onConnectStatus status:$status",
            ErrorLogWriter.getInstance()
        )
        // Keys are looked up again one by one, so a listener removed during the loop gives null
        // and is skipped by the safe call.
        mBleControlListener.keys.forEach {
            val listener = mBleControlListener[it]
            AppLogger.infoConfigured(
                TAG,
                "onConnectStatus key:$it listener:$listener",
                ErrorLogWriter.getInstance()
            )
            listener?.onConnectStatus(status)
        }
    }

    fun onStandardData(value: ByteArray?) {
        mBleControlListener.keys.forEach {
            mBleControlListener[it]?.onStandardData(value)
        }
    }

    fun onStandardResult(value: ByteArray?, isSuccess: Boolean) {
        mBleControlListener.keys.forEach {
            mBleControlListener[it]?.onStandardResult(value, isSuccess)
        }
    }

    fun onBleProblemResult(bleProblem: BleProblem?) {
        mBleControlListener.keys.forEach {
            mBleControlListener[it]?.onBleProblemResult(bleProblem)
        }
    }

    fun onReceiveCustomData(businessId: Byte, customData: ByteArray, allData: ByteArray) {
        mCoroutineScope.launch(ioDispatcher) {
            AppLogger.info(
                TAG,
                "onReceiveCustomData businessId:$businessId customData:${
                    HexUtil.encodeHexStr(
                        customData
                    )
                }"
            )
            AppLogger.info(TAG, "onReceiveCustomData mBleCustomDataObserver: $mBleCustomDataObserver}")
            // Builds a new map of the matching observers, so an observer whose ids are [1, 3] is
            // picked when businessId is 3.
            val receivedCustomObservers =
                mBleCustomDataObserver.filter { (_, observer) ->
                    observer.observerBusinessId().contains(businessId)
                }
            // Each callback waits for its turn on the main dispatcher, so observers are called one
            // after another in map order.
            receivedCustomObservers.forEach { (_, observer) ->
                withContext(mainDispatcher) {
                    observer.customDataCallback(
                        businessId,
                        customData,
                        allData
                    )
                }
            }
        }
    }

    fun onStartBleKeySuccess(vin: String) {
        mBleControlListener.keys.forEach {
            mBleControlListener[it]?.onStartBleKeySuccess(vin)
        }
    }

    fun onHeartbeatBack(heartbeatData: String?) {
        mCoroutineScope.launch(ioDispatcher) {
            // The lock makes shifting and parsing one step, so lastVehicleStatus always holds the
            // value that vehicleStatus had just before.
            synchronized(this@AbsBleKeyController) {
                lastVehicleStatus = vehicleStatus
                // A null heartbeat is parsed as an empty byte array.
                vehicleStatus = VehicleStatus.parseHeartBeat(heartbeatData?.toHexArray() ?: byteArrayOf())
            }
            AppLogger.info(TAG, "receive heartbeat, vehicle status:$vehicleStatus")
            // Listeners get no payload and must read vehicleStatus themselves.
            withContext(mainDispatcher) {
                mBleControlListener.keys.forEach {
                    mBleControlListener[it]?.onHeartbeatBack()
                }
            }
        }
    }

    companion object {
        const val TAG = "AbsBleKeyController"
    }
}

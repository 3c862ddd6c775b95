/*
 * Keeps per-vehicle BLE state and routes results back to callers through callbacks. initBasicData
 * must run first: it stores the vin, module code and terminal capabilities, and it wires
 * VehicleStatusHelper's change hook to the state subscriptions. Vehicle-state subscribers are
 * grouped per changed key. One-shot operation callbacks wait in callbackMap until
 * executeBleOperation or syncData answers them. Control callbacks wait in controlCallbackMap until
 * either a heartbeat that satisfies the control's check or a delay timer removes and answers them.
 * Whichever path removes an entry first is the one that calls back.
 */
package com.velveria.lib.vehicle.ble

import com.velveria.lib.ble.tools.verify.model.VehicleStatus
import com.velveria.lib.ble.tools.verify.utils.toHexArray
import com.velveria.lib.vehicle.ble.constant.CacheConst
import com.velveria.lib.vehicle.ble.constant.ConfigConst
import com.velveria.lib.vehicle.ble.constant.ControlConst
import com.velveria.lib.vehicle.ble.helper.VehicleStatusHelper
import com.velveria.lib.vehicle.ble.model.BleConfigParams
import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BleConfigDataManager(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    companion object {
        /**
         * A synchronized lazy singleton built with the default IO and Main dispatchers; other
         * instances can be given other dispatchers through the constructor.
         */
        val instance: BleConfigDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BleConfigDataManager() }
    }

    /**
     * Set only by initBasicData; checkControlCallback reads it, and any earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vin: String
    private lateinit var moduleCode: String
    lateinit var terminalCapable: TerminalCapable
    /**
     * forward and suspend keep this list free of duplicates.
     */
    val loopReasonList: MutableList<LoopReasonConst> = mutableListOf()

    private val mCoroutineScope = CoroutineScopeUtil.getMainScope()
    /**
     * Maps a state key to its subscribers, and each subscriber by its keyId to a callback.
     */
    private val vehicleStateCallbackMap: MutableMap<String, MutableMap<String, CallbackFunParams1<List<String>>>> =
        mutableMapOf()
    private val callbackMap: MutableMap<String, CallbackFunParams2<Boolean, InvokeError>> = mutableMapOf()

    /**
     * This is a var because checkControlCallback swaps in a new map holding only the entries that
     * are still pending.
     */
    private var controlCallbackMap: MutableMap<String, CallbackFunParams2<Boolean, InvokeError>> = mutableMapOf()

    fun initBasicData(newVin: String, newModuleCode: String, newTerminalCapable: TerminalCapable) {
        // A vin differing only in letter case counts as the same vehicle, and the first call never
        // resets status.
        if (this::vin.isInitialized && !newVin.equals(this.vin, ignoreCase = true)) {
            VehicleStatusHelper.vehicleChange()
        }
        this.vin = newVin
        this.moduleCode = newModuleCode
        this.terminalCapable = newTerminalCapable
        BleConfigParams.init(this.vin, this.terminalCapable)

        // Collects the changed keys per callback so each callback is called once. For example, a
        // callback subscribed to "door" and "trunk" gets one call with both keys when both change,
        // not two calls. Keys come in the iteration order of vehicleStateCallbackMap, which is a
        // LinkedHashMap and so keeps insertion order.
        VehicleStatusHelper.dataChangedCallback = { changedData ->
            val callbackMap = mutableMapOf<CallbackFunParams1<List<String>>, MutableList<String>>()
            vehicleStateCallbackMap.filterKeys { changedData.contains(it) }
                .forEach { (key, value) ->
                    value.entries.forEach { (_, callback) ->
                        callbackMap.computeIfAbsent(callback) { mutableListOf() }.add(key)
                    }
                }
            callbackMap.entries.forEach { (callback, changedList) ->
                callback.callback(changedList)
            }
        }
    }

    fun suspend(reason: LoopReasonConst) {
        loopReasonList.remove(reason)
    }

    fun forward(reason: LoopReasonConst) {
        // Adding a reason that is already present does nothing, so one suspend call always removes
        // it.
        if (loopReasonList.contains(reason)) return
        loopReasonList.add(reason)
    }

    fun subscribeVehicleStateWithKey(
        keys: Array<String>,
        params: LinkedHashMap<String, Any>,
        subVars: LinkedHashMap<String, Any>,
        callback: CallbackFunParams1<List<String>>,
        keyId: String
    ) {
        // If a keyId subscribes to the same state again, its earlier callback for that state is
        // replaced.
        keys.forEach { state ->
            vehicleStateCallbackMap.computeIfAbsent(state) { mutableMapOf() }
                .put(keyId, callback)
        }
    }

    fun isSlideDoor(params: LinkedHashMap<String, Any>): Boolean {
        if (params.isEmpty() || !params.containsKey("is_slide_door")) {
            return false
        }
        // The cast throws if the value is present but is not a Boolean.
        return params["is_slide_door"] as Boolean
    }

    fun getTimeOut(params: LinkedHashMap<String, Any>): Int {
        if (params.isEmpty() || !params.containsKey("TimeOut_V2")) {
            return 0
        }
        // The cast throws if the value is present but is not an Int. A missing key yields 0.
        return params["TimeOut_V2"] as Int
    }

    private fun checkControlCallback() {
        // With no vehicle status yet, all control callbacks stay pending.
        val vehicleStatus = VehicleStatusHelper.vehicleStatus ?: return
        val tempMap = mutableMapOf<String, CallbackFunParams2<Boolean, InvokeError>>()
        controlCallbackMap.entries.toList().forEach {
            // The BLE version comes from the per-vin cache, and 3 is used when the entry is
            // missing or not numeric.
            val bleVersion =
                terminalCapable.cacheCapable.getString(CacheConst.BLE_VERSION(vin)).toIntOrNull()
                    ?: 3
            // The check is looked up by the control key with its timestamp suffix removed. A
            // missing check gives null, so the entry is kept.
            val callback =
                ControlConst.CONTROL_RESULT_CHECK_MAP.get(getControlKey(it.key))?.invoke(
                    vehicleStatus,
                    bleVersion
                )
            if (callback == true) {
                // The entry is removed before the callback runs, so a timer that fires later finds
                // nothing to answer.
                getControlCallbackAndRemoved(it.key)?.callback(true, InvokeError(0, ""))
            } else {
                tempMap.put(it.key, it.value)
            }
        }
        // Only the unsatisfied entries survive. Iteration runs over a copied list because the loop
        // removes entries from the live map.
        controlCallbackMap = tempMap
    }

    private fun getCallbackAndRemoved(key: String): CallbackFunParams2<Boolean, InvokeError>? =
        callbackMap.remove(key)

    private fun getControlCallbackAndRemoved(key: String): CallbackFunParams2<Boolean, InvokeError>? =
        controlCallbackMap.remove(key)

    private fun getControlKey(controlResultDispatcherKey: String): String {
        return if (controlResultDispatcherKey.contains("_")) {
            // Keeps the part before the first underscore. For example, "lock_1234" gives "lock".
            controlResultDispatcherKey.split("_")[0]
        } else {
            controlResultDispatcherKey
        }
    }

    private fun getControlResultDispatcherKey(key: String): String {
        // The timestamp suffix keeps repeated sends of the same key apart. Two sends in the same
        // millisecond would share one entry.
        return "${key}_${System.currentTimeMillis()}"
    }

    private fun preControlCheck(
        key: Int,
        params: LinkedHashMap<String, Any>
    ): InvokeError? {
        // Only control 2 is checked; every other key passes with no error.
        if (key != 2) {
            return null
        }
        try {
            val isSlideDoor = isSlideDoor(params)
            val vehicle = LXVehicleHelper.instance
            val vehicleDoorOpenStatus = vehicle.getVehicleDoorState()
            val trunkCloseStatus = vehicle.getTrunkState()
            val trunkAutoCloseStatus =
                trunkCloseStatus == 2 || trunkCloseStatus == 0
            val isDoorOpen = vehicle.getMainDoorState() == 1
                    || vehicle.getCopilotDoorState() == 1
                    || !trunkAutoCloseStatus
            val isClassicDoorOpen: Any = if (isSlideDoor) isDoorOpen else vehicleDoorOpenStatus
            val flAutoManual = vehicle.getFLDoorAutoManuFdk()
            val frAutoManual = vehicle.getFRDoorAutoManuFdk()
            // When both front-door auto/manual feedback values are 1, the door check is skipped.
            if (flAutoManual == 1 && frAutoManual == 1) {
                return null
            }
            //经典门 经典门状态开关判断
            if (isClassicDoorOpen == 1) {
                return InvokeError(
                    ConfigConst.Error.DOOR_OPEN.first,
                    ConfigConst.Error.DOOR_OPEN.second
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun resetBleKeyStatus(key: String) {
        // Resets the vehicle status and then reports success to the caller that is waiting under
        // this key.
        VehicleStatusHelper.vehicleChange()
        getCallbackAndRemoved(key)?.callback(true, InvokeError(0, ""))
    }

    private fun syncData(key: String, params: LinkedHashMap<String, Any>) {
        when (params["sync_data_key"]) {
            "ble_key_connect_status" -> {
                // Reports false with code 0 after updating the connection status.
                VehicleStatusHelper.syncConnectStatus(params["sync_data_data"] as Int?)
                getCallbackAndRemoved(key)?.callback(
                    false,
                    InvokeError(0, "sync connect status success")
                )
            }

            "heartbeat_data" -> {
                val heartBeat = params["sync_data_data"] as String
                // The heartbeat arrives as a hex string. It is parsed into a VehicleStatus, and
                // then pending control checks run against the new status.
                VehicleStatusHelper.syncVehicleStatus(VehicleStatus.parseHeartBeat(heartBeat.toHexArray()))
                checkControlCallback()
                getCallbackAndRemoved(key)?.callback(true, InvokeError(0, ""))
            }

            else -> {}
        }
        // The branches above already removed their callback, so this reaches a caller only for an
        // unknown or missing sync_data_key.
        getCallbackAndRemoved(key)?.callback(
            false,
            InvokeError(
                ConfigConst.Error.INVALID_PARAMS.first,
                ConfigConst.Error.INVALID_PARAMS.second
            )
        )
    }

    fun executeBleOperation(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        // Stored first so the helpers below can take it by key. A second call with the same key
        // before an answer replaces the earlier callback.
        callbackMap[key] = callback
        when (key) {
            "rest_ble_key_status" -> resetBleKeyStatus(key)
            "sync_status" -> {
                syncData(key, params)
            }

            else -> {
                getCallbackAndRemoved(key)?.callback(
                    false,
                    InvokeError(
                        ConfigConst.Error.INVALID_PARAMS.first,
                        ConfigConst.Error.INVALID_PARAMS.second
                    )
                )
                // Fires after the caller has already received INVALID_PARAMS.
                LXVehicleDelegate.UN_SUPPORT.invoke()
            }
        }
    }

    fun sendControlWithKey(
        key: String,
        bleKeyWithExecuteTimeMills: Pair<Int, Int>,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        //  若配置延时执行时间，则优先使用配置执行时间
        val bleExecuteTime = params.get("ble_execute_time").toString().toLongOrNull()
        val delayTime: Any = bleExecuteTime ?: bleKeyWithExecuteTimeMills.second
        terminalCapable.logCapable.i("myLog","delayTime = $delayTime",true)

        // The control code is sent to BLE before any delay handling, so it goes out even when the
        // caller is answered at once.
        terminalCapable.bleCapable.syncDataToBle(
            Pair(
                "send_control_with_key",
                bleKeyWithExecuteTimeMills.first.toString()
            )
        )

        // A zero delay answers success at once and registers nothing.
        if((delayTime as Number).toLong() == 0L) {
            callback.callback(true, InvokeError(0, ""))
            return
        }

        val controlResultDispatcherKey = getControlResultDispatcherKey(key)
        controlCallbackMap[controlResultDispatcherKey] = callback

        // Operations 17 and 2 report success after the delay; the others report a timeout
        if (bleKeyWithExecuteTimeMills.first == 17 || bleKeyWithExecuteTimeMills.first == 2) {
            mCoroutineScope.launch(ioDispatcher) {
                // These two controls wait for ble_execute_time or 3000 ms, and ignore the pair's
                // second value.
                delay(bleExecuteTime ?: 3000L)
                withContext(mainDispatcher) {
                    getControlCallbackAndRemoved(controlResultDispatcherKey)?.callback(true, InvokeError(0, ""))
                }
            }
        } else {
                mCoroutineScope.launch(ioDispatcher) {
                    // If a matching heartbeat in checkControlCallback answers first, this timer
                    // finds no entry and does nothing.
                    delay(delayTime.toLong())
                    withContext(mainDispatcher) {
                        getControlCallbackAndRemoved(controlResultDispatcherKey)?.callback(
                            false,
                            InvokeError.TIME_OUT_ERROR
                        )
                    }
                }
        }
    }


    fun unSubscribeVehicleWithKeyId(keyId: String) {
        // Removes this keyId from every state. Inner maps left empty stay in the outer map.
        vehicleStateCallbackMap.forEach { (_, value) ->
            value.remove(keyId)
        }
    }
}

/*
 * Acts as the single hub for one vehicle, identified by `vin`. It keeps subscriptions to
 * vehicle-state keys, sends control commands to the manager objects, and runs a polling loop for
 * vehicle state. Each subscription is stored twice: by key in `vehicleStateCallbackMap`, which
 * `forward` reads, and by subscription id in `subscribeCallbackMap`, which `callbackChangedGroup`
 * reads. Polling starts in `initBasicData` and in MinusScreen refreshes, and it follows the reason
 * list kept by `forward` and `suspend`. `initBasicData` must run before anything else, because
 * `terminalCapable` is `lateinit` and almost every method logs through it.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.constant.XInvokeError
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.ktexpand.GsonExtraMsgUpdater
import com.velveria.lib.vehicle.m.constant.MCacheKeyConst
import com.velveria.lib.vehicle.m.constant.NetApiConst
import com.velveria.lib.vehicle.m.manager.MVehicleAcManger
import com.velveria.lib.vehicle.m.manager.MVehicleChangerManager
import com.velveria.lib.vehicle.m.manager.MVehicleControlManager
import com.velveria.lib.vehicle.m.manager.MVehicleMcpControlManager
import com.velveria.lib.vehicle.m.manager.MVehicleStateManager
import com.velveria.lib.vehicle.m.manager.MVehicleSvmManger
import com.velveria.lib.vehicle.m.manager.MVehicleWakeupManager
import com.velveria.lib.vehicle.m.model.SubScribeModel
import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.model.NetResponse
import com.velveria.lib.vehicle.m.model.control.VehicleControlModel
import com.velveria.lib.vehicle.m.model.subdata.LxMSubDataManager
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.MCPInvokeResult
import com.velveria.lib.vehicle.model.interfaces.MCPCallback
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.velveria.lib.vehicle.utils.LXJsonUtil
import com.velveria.lib.vehicle.utils.LoopUtil
import com.velveria.lib.vehicle.utils.StringUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MDataManager {

    private const val TAG = "LxMDataManager"
    /**
     * 5 * 1000 = 5000 is the interval handed to `LoopUtil`. `loopRunnable` runs on each tick.
     */
    private val intervalTime: Int = 5 * 1000
    internal val loopUtils: LoopUtil = LoopUtil(intervalTime, ::loopRunnable)
    /**
     * Every command model and state request is built from this value. It stays empty until
     * `initBasicData` sets it.
     */
    var vin: String = ""
    /**
     * Maps a subscription id to its keys and callback. `subVars` is filled only when
     * `handleSubData` accepted the parameters, so it marks which entries need a `stop` call.
     */
    private val subscribeCallbackMap: MutableMap<String, SubScribeModel> = mutableMapOf()
    internal val coroutineScope = CoroutineScopeUtil.getMainScope()

    /**
     * Maps a state key to (subscription id -> callback). One callback can sit under several keys,
     * and `forward` groups it back together.
     */
    internal val vehicleStateCallbackMap: MutableMap<String, MutableMap<String, CallbackFunParams1<List<String>>>> = mutableMapOf()
    /**
     * Holds each reason at most once, because `forward` checks `contains` before adding. The loop
     * runs while this list is non-empty.
     */
    private val vehicleLoopReasonList: MutableList<LoopReasonConst> = mutableListOf()
    /**
     * Callbacks queued by MinusScreen refreshes, in arrival order.
     */
    internal val vehicleRefreshStateCallbackList: MutableList<CallbackFunParams2<Boolean, InvokeError>> = mutableListOf()
    /**
     * Reading this before `initBasicData` throws `UninitializedPropertyAccessException`.
     */
    lateinit var terminalCapable: TerminalCapable

    val instance = MDataManager

    /**
     * list 为空时回调全部订阅，否则只回调包含变化 key 的订阅。
     */
    internal fun callbackChangedGroup(list: List<String>?) {
        // A null or empty list notifies every subscription. Each callback receives its own full
        // key list, never the changed keys.
        if (list == null || list.isEmpty()) {
            subscribeCallbackMap.forEach { entry ->
                terminalCapable.logCapable.d(TAG, "callback changed result: ${entry.value.keys}", false)
                entry.value.callback?.callback(entry.value.keys)
            }
        } else {
            subscribeCallbackMap.forEach { entry ->
                terminalCapable.logCapable.d(TAG, "callback subscribeCallbackMap result: ${entry.value.keys}", false)
                // A subscription is notified when it shares at least one key with the change. For
                // example, A with [Door] and B with [Lock], given [Door], calls only A, with
                // [Door].
                if (list.any { entry.value.keys.contains(it) }) {
                    entry.value.callback?.callback(entry.value.keys)
                }
            }
        }
    }

    /**
     * 将订阅的key列表回调给调用方
     */
    private fun callbackVehicleState(list: List<String>, params: CallbackFunParams1<List<String>>) {
        params.callback(list)
    }

    /**
     * 全部 key 都是蓝牙相关时返回 true
     */
    private fun isBleSubscribe(keys: List<String>): Boolean {
        // Mixed lists are not BLE-only. [BLE, Door] gives false. An empty list would give true,
        // but the caller rejects empty lists first.
        return keys.all { it == "LXVehicleInfoKeyBLE" || it == "LXVehicleInfoKeyBLEConfig" }
    }

    /**
     * @param subscribeId subscription id, also used to unsubscribe
     * @param keys key name list of a base group
     * @param keyVars sub parameters used when subVars has no sub_key
     * @param subVars sub parameters, may carry sub_key and isQueryData
     * @param invokeResult invoke result, InvokeError(0, "") means success
     * @param callback call back for the vehicle state result
     * @return subscribeId, or an empty string when nothing was subscribed
     */
    fun subscribeVehicleStateMapWithKey(
        subscribeId: String,
        keys: List<String>,
        keyVars: LinkedHashMap<String, Any>,
        subVars: LinkedHashMap<String, Any>,
        invokeResult: CallbackFunParams1<InvokeError>,
        callback: CallbackFunParams1<List<String>>
    ): String {
        terminalCapable.logCapable.d(
            TAG,
            "subscribeVehicleStateWithKey() ${keys.joinToString()} $keyVars $subVars",
            false
        )
        if (keys.isEmpty()) {
            return ""
        }

        // BLE-only requests return before anything is registered, so they never receive callbacks.
        if (isBleSubscribe(keys)) {
            return ""
        }

        // The callback is registered per key before the isQueryData branch. Query-only calls
        // therefore stay in this map until `unSubscribeVehicleWithKeyId` removes them.
        keys.forEach { key ->
            val allCallbackMap =
                vehicleStateCallbackMap.computeIfAbsent(key) { mutableMapOf() }
            allCallbackMap[subscribeId] = callback
        }
        // Reusing a subscription id stops the previous data subscription first, so the new one
        // replaces it instead of running alongside it.
        subscribeCallbackMap.remove(subscribeId)?.subVars?.let { oldSubVars ->
            LxMSubDataManager.instance.stop(oldSubVars)
        }
        // The value must be exactly Boolean true. The caller gets success and its keys at once.
        // Nothing is stored in `subscribeCallbackMap`, so later changes never reach it, and the
        // return is "".
        if (subVars["isQueryData"] == true) {
            invokeResult.callback(InvokeError(0, ""))
            callbackVehicleState(keys, callback)
            return ""
        }
        // 有 sub_key 时用 subVars 订阅，否则用 keyVars
        var subParams = if (subVars.containsKey("sub_key")) {
            subVars
        } else {
            keyVars
        }
        // Empty parameters skip `handleSubData` and leave `canSubscribe` false. The subscription
        // is still stored below and still receives changes from the state-manager observer.
        val canSubscribe = if (subParams.isEmpty()) false else {
            LxMSubDataManager.instance.handleSubData(
                subParams as LinkedHashMap<String, Any?>
            ) { partialResult ->
                terminalCapable.logCapable.d(TAG, "handleSubData: $partialResult", false)
                // This empty check matters, because `callbackChangedGroup` treats an empty list as
                // "notify everyone".
                if (!partialResult.isNullOrEmpty()) {
                    callbackChangedGroup(partialResult)
                }
            }
        }
        terminalCapable.logCapable.d(TAG, "subKey match, params: $subParams $canSubscribe", false)
        // 订阅成功才记录 subVars，取消订阅时据此停止
        val subModel = SubScribeModel().apply {
            this.keys = keys
            this.callback = callback
            if (canSubscribe) {
                this.subVars = subParams
            }
        }
        subscribeCallbackMap[subscribeId] = subModel
        if (keys.isNotEmpty()) {
            invokeResult.callback(InvokeError(0, ""))
            // This notifies every stored subscription sharing any of these keys, not only the one
            // just added, so other subscribers are called back too.
            callbackChangedGroup(keys)
        }
        terminalCapable.logCapable.d(TAG, "subKey match, done: $keys $canSubscribe", false)

        return subscribeId
    }

    /**
     * 按订阅 id 取消订阅
     */
    fun unSubscribeVehicleWithKeyId(subscribeId: String?) {
        subscribeId?.let {
            terminalCapable.logCapable.i(
                TAG,
                "callbackChangedVehicleState delete, keyId:${subscribeId}",
                false
            )
            // `stop` runs only for entries that recorded `subVars`, which means entries whose
            // `handleSubData` call succeeded.
            subscribeCallbackMap[subscribeId]?.apply {
                this.subVars?.let { subVars ->
                    LxMSubDataManager.instance.stop(subVars)
                }
            }
            subscribeCallbackMap.remove(subscribeId)
            // The id is removed under every key. Per-key maps left empty stay in
            // `vehicleStateCallbackMap`.
            vehicleStateCallbackMap.values.forEach { it.remove(subscribeId) }
        }
    }

    /**
     * Result of `validateParams`. When `isValid` is true, `resultMap` holds the parsed JSON;
     * otherwise `error` holds a prepared failure.
     */
    data class ValidationResult(
        val isValid: Boolean,
        val resultMap: Map<String, Any>? = null,
        val error: MCPInvokeResult? = null
    )

    internal fun createResult(code: Int, error: String, jobId: String): MCPInvokeResult {
        /**
         * A null extra message from the updater becomes "". The `jobId` argument goes into the
         * last constructor slot.
         */
        val extraMsg = GsonExtraMsgUpdater.updateExtraMsg(code, "", error) ?: ""
        return MCPInvokeResult(code, "", error, extraMsg, jobId)
    }

    /**
     * 校验参数是否为可解析的json
     */
    private fun validateParams(params: String): ValidationResult {
        // Empty input and unparseable JSON both yield code 5003, with a job id of
        // "mcp_json_parse_error_" plus the current time in milliseconds.
        return if (StringUtils.isEmpty(params)) {
            ValidationResult(
                false,
                error = createResult(
                    5003,
                    XInvokeError.nonNetERROR(),
                    "mcp_json_parse_error_${System.currentTimeMillis()}",
                )
            )
        } else {
            val resultMap = LXJsonUtil.parseToMap(params) ?: return ValidationResult(
                false,
                error = createResult(
                    5003,
                    XInvokeError.nonNetERROR(),
                    "mcp_json_parse_error_${System.currentTimeMillis()}"
                )
            )
            ValidationResult(true, resultMap)
        }
    }

    /**
     * Always returns "". The outcome goes only to `callback`. Checks run in order: JSON parse,
     * then network, then presence of commandKey, and each failure stops the method after one
     * `onResult(false, ...)`.
     */
    fun sendVehicleControlMCPJson(params: String, callback: MCPCallback): String {
        terminalCapable.logCapable.d(TAG, "sendVehicleControlMCPJson() $params", true)
        // json解析校验
        val (isValid, resultMap) = validateParams(params)
        if (!isValid) {
            // The error held in `ValidationResult` is not used here. A fresh 5003 result with an
            // "mcp_create_" job id is sent instead.
            callback.onResult(
                false,
                createResult(
                    5003,
                    XInvokeError.nonNetERROR(),
                    "mcp_create_${System.currentTimeMillis()}"
                )
            )
            return ""
        }

        // 网络连接校验
        if (!terminalCapable.basicCapable.networkConnected) {
            callback.onResult(
                false,
                createResult(
                    5001,
                    XInvokeError.noNetERROR(),
                    "net_error_${System.currentTimeMillis()}"
                )
            )
            return ""
        }
        // An empty object or a missing "commandKey" fails with 5003 and an "mcp_commandKey_" job
        // id, even though parsing succeeded.
        if (resultMap.isNullOrEmpty() || !resultMap.containsKey("commandKey")) {
            callback.onResult(
                false, createResult(
                    5003,
                    XInvokeError.nonNetERROR(),
                    "mcp_commandKey_${System.currentTimeMillis()}"
                )
            )
            return ""
        }

        // `toString` on the raw parsed value. A non-string commandKey is passed on in its string
        // form.
        val commandKey = resultMap["commandKey"].toString()
        val commandMap = LinkedHashMap<String, Any>()
        if (resultMap.containsKey("commandData")) {
            // commandData is turned back into a string and parsed again into an ordered map. If
            // that parse fails, `commandMap` stays empty and the command is still sent.
            val commandData = resultMap["commandData"].toString()
            val cmdDataMap = LXJsonUtil.parseToLinkedHashMap(commandData)
            commandMap.putAll(cmdDataMap ?: HashMap())
        }

        terminalCapable.logCapable.d(TAG, "sendVehicleControlMCPJson() commandMap $commandMap", false)
        terminalCapable.logCapable.d(TAG, "sendVehicleControlMCPJson() old commandKey $commandKey", false)
        // Known keys are translated through `reverseCommandKeyMap`. Unknown keys pass through
        // unchanged.
        val newCommandKey = VehicleControlModel.reverseCommandKeyMap[commandKey] ?: commandKey
        terminalCapable.logCapable.d(TAG, "sendVehicleControlMCPJson() new commandKey $newCommandKey", false)

        val model = VehicleControlModel.obtainControlModel(vin, newCommandKey, commandMap)
        // Only the second and third handlers receive the caller's MCP callback.
        MVehicleMcpControlManager.instance.sendVehicleControl(model, SendVehicleControlMCPJson1,
            SendVehicleControlMCPJson2(callback), SendVehicleControlMCPJson3(callback))
        return ""
    }

    /**
     * Mutates the caller's map: "TimeOut" is removed before any check. An offline network fails
     * with `NET_INVALID` before any dispatch.
     */
    fun sendControlWithKey(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        // 下发前去掉 TimeOut 字段
        if (params.containsKey("TimeOut")) {
            params.remove("TimeOut")
        }
        val connected = terminalCapable.basicCapable.networkConnected
        terminalCapable.logCapable.d(TAG, "sendControlWithKey() $key $params $connected", true)
        if (!connected) {
            callback.callback(false, InvokeError.NET_INVALID)
            return
        }
        when (key) {
            "LXVehicleControlTypeWakeUp" -> {
                MVehicleWakeupManager.instance.wakeUpVehicle()
                // Success is reported right after `wakeUpVehicle` is called, without waiting for
                // any vehicle response.
                callback.callback(true, InvokeError(0, ""))
                return
            }

            "LXVehicleControlTypeAcAppointment" -> {
                MVehicleAcManger.instance.settingAcAppointment(params, SendControlResultCallback(callback))
                return
            }

            "LXVehicleControlSvm" -> {
                MVehicleSvmManger.instance.refreshVehiclePhoto(SendControlWithKeyCallback(callback))
                return
            }

            "LXVehicleControlTypeStartCharging" -> {
                terminalCapable.logCapable.d(
                    TAG,
                    "sendControlWithKey() params cmdData ${params["cmdData"]}",
                    false
                )
                // If cmdData is missing or not a map, `chargeMap` is null and `controlType` falls
                // back to "0". That sends the command down the generic control path.
                val chargeMap = params["cmdData"] as? Map<String, Any?>
                val controlType = chargeMap?.get("controlType")?.toString() ?: "0"
                terminalCapable.logCapable.d(TAG, "sendControlWithKey() controlType $controlType", false)
                // controlType 为 "0" 时走通用车控
                if ("0" != controlType) {
                    // For example, `controlType` "1" with chargingLimit "20-90" calls
                    // `thresholdUpdate("20-90", ...)`. A missing field passes null.
                    when (controlType) {
                        // 充电上下限
                        "1" -> {
                            val range = chargeMap?.get("chargingLimit")?.toString()
                            MVehicleChangerManager.instance.thresholdUpdate(range, SendControlWithKeyCallback4(callback))
                        }
                        // 电池保温
                        "2" -> {
                            val range = chargeMap?.get("batteryInsulation")?.toString()
                            MVehicleChangerManager.instance.settingBatteryInsulation(range, SendControlWithKeyCallback5(callback))
                        }

                        // 预约充电
                        "3" -> {
                            // Unlike cases 1 and 2, this one passes the whole `params` map, not a
                            // single field of cmdData.
                            MVehicleChangerManager.instance.onOffAppointmentUpdate(params, SendControlMessageCallback(callback))
                        }

                        else -> {
                            // An unrecognised `controlType` is reported with the same
                            // `NET_INVALID` error used for a missing network.
                            callback.callback(false, InvokeError.NET_INVALID)
                        }
                    }
                    return
                }
            }
        }
        // Reached for every key not matched above, and for StartCharging with `controlType` "0".
        sendControlWithKeyElse(key, params, callback)
    }

    private fun sendControlWithKeyElse(
        commandKey: String,
        commandMap: LinkedHashMap<String, Any>,
        params: CallbackFunParams2<Boolean, InvokeError>
    ) {
        terminalCapable.logCapable.d(TAG, "sendControlWithKey() else", false)
        // The model is built with the current `vin`. Commands sent before `initBasicData` use an
        // empty vin.
        val controlModel = VehicleControlModel.obtainControlModel(vin, commandKey, commandMap)
        MVehicleControlManager.instance.sendVehicleControl(
            controlModel, SendControlWithKeyElse1, SendControlWithKeyElse2(params)
        )
    }

    private fun loopRunnable() {
        terminalCapable.logCapable.d(TAG, "loopRunnable() ", false)
        // `GET_VEHICLE_STATE` is called twice: `.first` gives the URL and `.second` gives the
        // body.
        val vehicleStateUrl = NetApiConst.GET_VEHICLE_STATE(vin).first
        val body = NetApiConst.GET_VEHICLE_STATE(vin).second

        // The response is parsed as `NetResponse<DynamicInfoRes>`. `DynamicInfoResponseHandler`
        // receives the URL together with the response.
        terminalCapable.netCapable.requestWithType(
            vehicleStateUrl,
            body,
            type = object : TypeToken<NetResponse<DynamicInfoRes>>() {}.type,
            callback = DynamicInfoResponseHandler(vehicleStateUrl)
        )
    }

    /**
     * Adds a reason once and always re-evaluates the loop. The HOME callback fan-out below happens
     * only when HOME is newly added, not on repeated calls.
     */
    fun forward(reason: LoopReasonConst) {
        terminalCapable.logCapable.i(TAG, "forward() reason = $reason", false)
        if (!vehicleLoopReasonList.contains(reason)) {
            vehicleLoopReasonList.add(reason)
            if (reason == LoopReasonConst.HOME) {
                val homeKeyList = listOf(
                    "LXVehicleInfoKeyBase",
                    "LXVehicleInfoKeyDoor",
                    "LXVehicleInfoKeyWindow",
                    "LXVehicleInfoKeyLock",
                    "LXVehicleInfoKeyBLE",
                    "LXVehicleInfoKeyBLEConfig",
                    "LXVehicleInfoKeyUnity"
                )
                val homeKeyMap =
                    vehicleStateCallbackMap.filterKeys { key -> homeKeyList.contains(key) }
                // Regroups per-key callbacks by callback, so each callback fires once with all the
                // home keys it was registered under. For example, callback C under Door and Lock
                // gets one call, C([Door, Lock]).
                val getValueMap = mutableMapOf<CallbackFunParams1<List<String>>, MutableList<String>>()
                homeKeyMap.forEach { entry ->
                    entry.value.forEach { enterValue ->
                        getValueMap.computeIfAbsent(enterValue.value) {
                            mutableListOf()
                        }.add(entry.key)
                    }
                }
                getValueMap.forEach {
                    it.key.callback(it.value)
                }
            }
        }
        modifyLoopStatus()
    }

    /**
     * Removing a reason that is not present changes nothing. The loop stops only when the last
     * reason is removed.
     */
    fun suspend(reason: LoopReasonConst) {
        terminalCapable.logCapable.i(TAG, "suspend() reason = $reason", false)
        vehicleLoopReasonList.remove(reason)
        modifyLoopStatus()
    }

    private fun modifyLoopStatus() {
        terminalCapable.logCapable.i(TAG, "modifyLoopStatus() size = ${vehicleLoopReasonList.size}", false)
        // Loop state depends only on whether the list is non-empty, not on which reasons it holds.
        if (vehicleLoopReasonList.isNotEmpty()) {
            loopUtils.startLoop()
        } else {
            loopUtils.stopLoop()
        }
    }

    /**
     * Stops polling and clears per-key callbacks and sub-data. `subscribeCallbackMap` and
     * `vehicleLoopReasonList` keep their entries.
     */
    fun clear() {
        loopUtils.stopLoop()
        vehicleStateCallbackMap.clear()
        LxMSubDataManager.instance.clear()
    }

    /**
     * 主动刷新状态信息接口
     */
    fun refreshVehicleState(
        keys: List<String>,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        // Writes the current vin into the caller's map before it is logged or forwarded.
        params["vin"] = vin
        terminalCapable.logCapable.i(
            TAG,
            "refreshVehicleState() ${keys.joinToString()} $params ",
            false
        )
        // A MinusScreen refresh queues the callback and starts polling instead of calling
        // `refresh`. `keys` is not used on this path.
        if ("MinusScreen" == params["sub_key"]) {
            terminalCapable.logCapable.i(TAG, "minus_screen sub_key matched.", false)
            vehicleRefreshStateCallbackList.add(callback)
            loopUtils.startLoop()
            return
        }
        // All other refreshes go through the sub-data manager. `RefreshVehicleStateHandler`
        // receives the callback, this object and the keys.
        LxMSubDataManager.instance.refresh(params, RefreshVehicleStateHandler(callback, this, keys))
    }

    /**
     * Order matters: `vin` and `terminalCapable` are set before the first log call, because
     * logging reads the `lateinit` field.
     */
    fun initBasicData(newVin: String, newModuleCode: String, newTerminalCapable: TerminalCapable) {
        this.vin = newVin
        this.terminalCapable = newTerminalCapable
        terminalCapable.logCapable.i(TAG, "init basic data. vin:${this.vin}", true)
        MVehicleStateManager.instance.resetVehicleState()
        // State-manager changes flow into `callbackChangedGroup` under the observer name `TAG`.
        MVehicleStateManager.instance.registerObserver(TAG) { changedKeys ->
            callbackChangedGroup(changedKeys)
        }
        // `clear` stops the loop and the next line restarts it. Polling therefore runs after init
        // even when no reason has been registered through `forward`.
        this.clear()
        loopUtils.startLoop()
        // A per-vin cached flag decides whether a saved state model is loaded. The load and write
        // run in a coroutine on the main dispatcher, after `initBasicData` returns.
        if (instance.terminalCapable.cacheCapable.getBoolean(
                MCacheKeyConst.M_NEW_BASIC_STATE(
                    this.vin
                )
            )
        ) {
            coroutineScope.launch(Dispatchers.Main) {
                val state = LxMVehicleStateModelUtil.loadVehicleStateModel()
                state?.let {
                    terminalCapable.logCapable.i(
                        TAG,
                        "load vehicle state model. vin:${this@MDataManager.vin}", false
                    )
                    LxMVehicleStateModelUtil.autoWriteVehicleStateModelToModel(it, true)
                }
            }
        }
    }
}

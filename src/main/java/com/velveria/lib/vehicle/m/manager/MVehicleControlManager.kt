/*
 * Sends remote vehicle commands and follows each one until the vehicle confirms it. The outcome is
 * reported once per task through a callback stored under the task id. sendVehicleControl gets the
 * user's permission, which is cached once fetched, and posts the command. If the server returns an
 * operation id, it then polls the result endpoint once a second through getVehicleControlResult
 * and handleResultResponse. When polling ends without confirmation, some commands move to
 * vehicleCheckMap, where each call to checkVehicleStats re-runs a local state check per task until
 * it passes or its count runs out. Callbacks are only fired through getCallbackAndRemoved, so each
 * registered callback runs at most once.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.constant.ErrorConst
import com.velveria.lib.vehicle.m.constant.NetApiConst
import com.velveria.lib.vehicle.m.model.control.VehicleControlModel
import com.velveria.lib.vehicle.m.model.res.ExecuteResultRes
import com.velveria.lib.vehicle.m.model.res.OperateRes
import com.velveria.lib.vehicle.m.model.res.VehiclesPermissionsRes
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.NetResponse
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * One shared object is reached through the companion's instance. Its maps carry per-task state
 * across the send, poll and delayed-check stages.
 */
class MVehicleControlManager {

    companion object {
        /**
         * Built on first access under a lock, so concurrent first callers all get the same object.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MVehicleControlManager()
        }
    }

    /**
     * Pending result callbacks keyed by taskId. A second send with the same taskId replaces the
     * earlier callback, and that earlier callback is then never called.
     */
    private val controlCallbackMap = LinkedHashMap<String, CallbackFunParams2<Boolean, InvokeError?>>()
    /**
     * Cached permission response. It stays null after a failed fetch, so the next send requests it
     * again.
     */
    private var vehiclePermission: VehiclesPermissionsRes? = null
    private val coroutineScope = CoroutineScopeUtil.mainScope
    internal val TAG = "MVehicleControlManager"
    /**
     * Tasks awaiting delayed confirmation: taskId mapped to its state-check function and the
     * number of failed checks so far, starting at 0. checkVehicleStats replaces the whole map on
     * each call.
     */
    private var vehicleCheckMap = ConcurrentHashMap<String, Pair<() -> Boolean, Int>>()
    /**
     * Maps sourceCommandKey to a check reporting whether the vehicle state now matches the
     * command. Commands absent here finish on the server result alone, as handleStatusCheck shows.
     */
    private val commandCheckMap: Map<String, () -> Boolean> = mapOf(
        "LXVehicleControlTypeDoorlock" to MVehicleMcpControlManagerCommandCheckMap1,
        "LXVehicleControlTypeDoorUnlock" to MVehicleMcpControlManagerCommandCheckMap2,
        "LXVehicleControlTypeOpenWindow" to MVehicleMcpControlManagerCommandCheckMap3,
        "LXVehicleControlTypeCloseWindow" to MVehicleMcpControlManagerCommandCheckMap4,
        "LXVehicleControlTypeStartCharging" to MVehicleMcpControlManagerCommandCheckMap5,
        "LXVehicleControlTypeStopCharging" to MVehicleMcpControlManagerCommandCheckMap6,
        "LXVehicleControlTypeRemoteStart" to MVehicleMcpControlManagerCommandCheckMap7,
        "LXVehicleControlTypeOpenAC" to MVehicleMcpControlManagerCommandCheckMap8,
        "LXVehicleControlTypeCloseAC" to MVehicleMcpControlManagerCommandCheckMap9,
        "LXVehicleControlTypeOpenACAuto" to MVehicleMcpControlManagerCommandCheckMap10,
        "LXVehicleControlTypeACRapidCooling" to MVehicleMcpControlManagerCommandCheckMap11,
        "LXVehicleControlTypeACRapidCoolingClose" to MVehicleMcpControlManagerCommandCheckMap12,
        "LXVehicleControlTypeACRapidHeating" to MVehicleMcpControlManagerCommandCheckMap13,
        "LXVehicleControlTypeACRapidHeatingClose" to MVehicleMcpControlManagerCommandCheckMap14,
        "LXVehicleControlTypeACDeicing" to MVehicleMcpControlManagerCommandCheckMap15,
        "LXVehicleControlTypeACDeicingClose" to MVehicleMcpControlManagerCommandCheckMap16,
        "LXVehicleControlTypeSetTemp" to MVehicleMcpControlManagerCommandCheckMap17,
        "LXVehicleControlTypeOpenTrunk" to MVehicleMcpControlManagerCommandCheckMap18,
        "LXVehicleControlTypeCloseTrunk" to MVehicleMcpControlManagerCommandCheckMap19,
        "LXVehicleControlTypeFLSeat" to MVehicleMcpControlManagerCommandCheckMap20,
        "LXVehicleControlTypeFLSeatBlow" to MVehicleMcpControlManagerCommandCheckMap21,
        "LXVehicleControlTypeFRSeat" to MVehicleMcpControlManagerCommandCheckMap22,
        "LXVehicleControlTypeFRSeatBlow" to MVehicleMcpControlManagerCommandCheckMap23,
        "LXVehicleControlTypeMLSeat" to MVehicleMcpControlManagerCommandCheckMap24,
        "LXVehicleControlTypeMRSeat" to MVehicleMcpControlManagerCommandCheckMap25,
        "LXVehicleControlTypeOpenSteeringHeat" to MVehicleMcpControlManagerCommandCheckMap26,
        "LXVehicleControlTypeCloseSteeringHeat" to MVehicleMcpControlManagerCommandCheckMap27,
    )

    /**
     * 获取用户车控权限
     */
    private suspend fun getVehiclePermission(): Pair<VehiclesPermissionsRes?, InvokeError?> =
        suspendCoroutine { cont ->
            vehiclePermission?.run {
                // A cached permission skips the network call. The return keeps the continuation
                // from being resumed a second time, which would throw.
                cont.resume(Pair(this, null))
                return@suspendCoroutine
            }
            MDataManager.instance.terminalCapable.netCapable.requestWithType(
                NetApiConst.GET_VEHICLE_PERMISSION(MDataManager.instance.vin).first,
                NetApiConst.GET_VEHICLE_PERMISSION(MDataManager.instance.vin).second,
                params = mapOf("additionalInfos" to arrayOf("ROLE", "BUSINESS")),
                type = object :
                    TypeToken<NetResponse<VehiclesPermissionsRes>>() {}.type,
                callback = { netResponse: NetResponse<VehiclesPermissionsRes> ->
                    if (netResponse.code == 0 && netResponse.data != null) {
                        //有权限，继续
                        cont.resume(Pair(netResponse.data, null))
                    } else {
                        // A non-zero code or missing data becomes UN_KNOW_ERROR. The caller keeps
                        // only first, so a failure leaves the cache null.
                        cont.resume(
                            Pair(
                                null, InvokeError(
                                    InvokeError.UN_KNOW_ERROR.code,
                                    InvokeError.UN_KNOW_ERROR.msg
                                )
                            )
                        )
                    }
                })
        }

    /**
     * 发送车控
     */
    private suspend fun postVehicleControl(vehicleControlModel: VehicleControlModel): NetResponse<OperateRes>? {
        // Suspends until the network callback fires and returns the raw response, whatever its
        // code. handleControlResponse decides what counts as success.
        return suspendCoroutine { cont ->
            MDataManager.instance.terminalCapable.netCapable.requestWithType(
                NetApiConst.POST_VEHICLE_CONTROL().first,
                NetApiConst.POST_VEHICLE_CONTROL().second,
                params = mapOf(
                    "vin" to vehicleControlModel.vin,
                    "commandKey" to vehicleControlModel.commandKey,
                    "commandData" to vehicleControlModel.commandData
                ),
                type = object : TypeToken<NetResponse<OperateRes>>() {}.type,
                callback = { netResponse: NetResponse<OperateRes> ->
                    cont.resume(netResponse)
                }
            )
        }
    }

    /**
     * 根据返回的OperationId查询车辆返回的控制结果
     */
    private suspend fun getVehicleControlResult(vin: String, vehicleControlModel: VehicleControlModel, operationId: String, loopTimes: Int = 0): Pair<Boolean, InvokeError?> {
        // Each call polls once, and the recursion through handleResultResponse raises loopTimes by
        // one per second. At most 30 requests are made (loopTimes 0 to 29) before the local check
        // below decides the result.
        return suspendCancellableCoroutine { cont ->
            if (loopTimes >= 30) {
                //这里最多判断30次
                val isResultSuccess = commandCheckMap[vehicleControlModel.sourceCommandKey]?.invoke() ?: false
                if (isResultSuccess) {
                    //车辆状态改变成功
                    cont.resume(Pair(true, null))
                } else {
                    //如果是空调、座椅或方向盘加热开关，需要在vehicleCheckMap中插入做延时检查
                    if (isOpenAcSwitch(vehicleControlModel) && commandCheckMap[vehicleControlModel.sourceCommandKey] != null) {
                        // Registered with count 0, the task gets up to 30 more checks from
                        // checkVehicleStats. handleStatusCheck then finds the key and keeps the
                        // callback pending instead of reporting this timeout.
                        vehicleCheckMap[vehicleControlModel.taskId] = Pair(commandCheckMap[vehicleControlModel.sourceCommandKey]!!, 0)
                    }
                    //返回超时
                    cont.resume(Pair(false, InvokeError.TIME_OUT_ERROR))
                }
                // Needed so no request is sent after the continuation has been resumed.
                return@suspendCancellableCoroutine
            }
            MDataManager.instance.terminalCapable.netCapable.requestWithType(
                NetApiConst.GET_VEHICLE_CONTROL_RESULT(vin, operationId).first,
                NetApiConst.GET_VEHICLE_CONTROL_RESULT(vin, operationId).second,
                params = mutableMapOf(),
                type = object : TypeToken<NetResponse<ExecuteResultRes>>() {}.type,
                callback = { netResponse: NetResponse<ExecuteResultRes> ->
                    if (netResponse.code == 0 && netResponse.data != null) {
                        // handleResultResponse resumes cont, either directly or with the result of
                        // the next poll.
                        handleResultResponse(netResponse, vin, vehicleControlModel, operationId, loopTimes, cont)
                    } else {
                        MDataManager.instance.terminalCapable.logCapable.d(
                            TAG,
                            "sendVehicleControl() operationId step6",
                            false
                        )
                        // A failed poll ends the loop at once with code -999, using the vehicle's
                        // respMessage when present and the server msg otherwise.
                        cont.resume(
                            Pair(
                                false, InvokeError(
                                    -999,
                                    netResponse.data?.respMessage ?: netResponse.msg
                                )
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * 车控result回复处理
     */
    private fun handleResultResponse(response: NetResponse<ExecuteResultRes>, vin: String, vehicleControlModel: VehicleControlModel, operationId: String, loopTimes: Int = 0, cont: CancellableContinuation<Pair<Boolean, InvokeError?>>) {
        // These respCode values end polling as success before state is read, even when state holds
        // the failure value.
        if (response.data?.respCode == 48 ||
            response.data?.respCode == 55 ||
            response.data?.respCode == 62) {
            // 这几种respCode视为成功，结束当前流程
            cont.resume(Pair(true, null))
            return
        }
        // Any state other than 7 or 5, including null, falls through to another poll.
        when (response.data?.state) {
            7 -> {
                //车控失败
                cont.resume(Pair(false, InvokeError(-999, response.data?.respMessage ?: "")))
                return
            }
            5 -> {
                //车控成功
                cont.resume(Pair(true, null))
                return
            }
        }
        if (response.code == 0 && response.data != null) {
            //1s后重新获取状态
            coroutineScope.launch {
                delay(1000)
                // The recursive call's result resumes this continuation, so the original caller
                // receives the outcome of the last poll in the chain. For example, state 5 on the
                // third poll passes (true, null) back through three nested continuations.
                cont.resume(getVehicleControlResult(vin, vehicleControlModel, operationId, loopTimes + 1))
            }
        } else {
            cont.resume(Pair(false, InvokeError(-999, response.data?.respMessage ?: response.msg)))
        }
    }

    /**
     * Returns true only when the post succeeded with data. Otherwise it fires and removes the
     * task's callback with an error and returns false, so sendVehicleControl stops.
     */
    private fun handleControlResponse(postVehicleControlRes: NetResponse<OperateRes>?, vehicleControlModel: VehicleControlModel): Boolean {
        if (postVehicleControlRes?.code == 0 && postVehicleControlRes.data != null) {
            return true
        } else if (242053 == postVehicleControlRes?.code) {
            MDataManager.instance.terminalCapable.logCapable.e(TAG, "242053 == postVehicleControlRes?.code", true)
            // Code 242053 is reported as ErrorConst.REQUIRE_MFA_CHECK instead of the server
            // message.
            getCallbackAndRemoved(vehicleControlModel.taskId)?.callback(false, InvokeError(ErrorConst.REQUIRE_MFA_CHECK.first, ErrorConst.REQUIRE_MFA_CHECK.second))
            return false
        } else {
            // A null response falls back to UN_KNOW_ERROR for both code and message. Only the
            // message reaches the callback, under code -999.
            val code = postVehicleControlRes?.code ?: InvokeError.UN_KNOW_ERROR.code
            val msg = postVehicleControlRes?.msg ?: InvokeError.UN_KNOW_ERROR.msg
            MDataManager.instance.terminalCapable.logCapable.e(TAG, "default error: code = $code, $msg", true)
            getCallbackAndRemoved(vehicleControlModel.taskId)?.callback(false, InvokeError(-999, msg))
        }
        return false
    }

    /**
     * Turns the polled result into either the final callback or a delayed check. onResult(true)
     * means the task stays pending in vehicleCheckMap; onResult(false) means it failed and its
     * callback has already run.
     */
    private fun handleStatusCheck(pair: Pair<Boolean, InvokeError?>, model: VehicleControlModel, onResult: (Boolean) -> Unit) {
        if (!pair.first) {
            MDataManager.instance.terminalCapable.logCapable.d(TAG, "sendVehicleControl() operationId step2", false)
            // A failed result with a delayed check registered for this task leaves the callback
            // pending, and checkVehicleStats reports success or timeout for it later.
            if (vehicleCheckMap.containsKey(model.taskId)) {
                onResult(true)
                return
            }
            getCallbackAndRemoved(model.taskId)?.callback(pair.first, pair.second)
            onResult(false)
            return
        }
        val action: (() -> Boolean)? = commandCheckMap[model.sourceCommandKey]
        // Without a local check, the server result is final.
        if (action == null) {
            MDataManager.instance.terminalCapable.logCapable.d(TAG, "sendVehicleControl() operationId step3", false)
            getCallbackAndRemoved(model.taskId)?.callback(pair.first, pair.second)
            return
        }
        // Server success is confirmed only if the local state check also passes; otherwise the
        // task moves to delayed checking.
        val isSuccess: Boolean = action.invoke()
        if (isSuccess) {
            MDataManager.instance.terminalCapable.logCapable.d(TAG, "sendVehicleControl() operationId step4", false)
            vehicleCheckMap.remove(model.taskId)
            getCallbackAndRemoved(model.taskId)?.callback(pair.first, pair.second)
            return
        }
        /** 进入循环检测
         *
         */
        MDataManager.instance.terminalCapable.logCapable.d(TAG, "sendVehicleControl() operationId step5", false)
        // The count starts at 0, giving checkVehicleStats up to 30 checks before it reports a
        // timeout.
        vehicleCheckMap[model.taskId] = Pair(action, 0)
        onResult(true)
    }

    /**
     * 空调、方向盘加热的开启指令或座椅指令
     */
    private fun isOpenAcSwitch(vehicleControlModel: VehicleControlModel): Boolean {
        // Only these commands get a delayed check after a polling timeout. All other commands
        // report the timeout directly.
        return "LXVehicleControlTypeOpenAC" == vehicleControlModel.sourceCommandKey ||
            "LXVehicleControlTypeOpenACAuto" == vehicleControlModel.sourceCommandKey ||
            "LXVehicleControlTypeACRapidCooling" == vehicleControlModel.sourceCommandKey ||
            "LXVehicleControlTypeACRapidHeating" == vehicleControlModel.sourceCommandKey ||
            "LXVehicleControlTypeOpenSteeringHeat" == vehicleControlModel.sourceCommandKey ||
            isSeatCommand(vehicleControlModel)
    }

    private fun isSeatCommand(vehicleControlModel: VehicleControlModel): Boolean {
        return "LXVehicleControlTypeFLSeat" == vehicleControlModel.sourceCommandKey ||
            "LXVehicleControlTypeFLSeatBlow" == vehicleControlModel.sourceCommandKey ||
            "LXVehicleControlTypeFRSeat" == vehicleControlModel.sourceCommandKey ||
            "LXVehicleControlTypeFRSeatBlow" == vehicleControlModel.sourceCommandKey ||
            "LXVehicleControlTypeMLSeat" == vehicleControlModel.sourceCommandKey ||
            "LXVehicleControlTypeMRSeat" == vehicleControlModel.sourceCommandKey
    }

    /**
     * 检查待确认的车控状态，成功则回调成功，计数满30次仍未成功则回调超时，返回是否还有待检查的车控
     */
    fun checkVehicleStats() : Boolean {
        // With nothing pending, returns false without replacing the map.
        if (vehicleCheckMap.isEmpty()) {
            return false
        }
        // Unfinished tasks are copied into a new map that replaces the old one, so finished tasks
        // drop out without being removed during iteration.
        val newVehicleCheckMap = ConcurrentHashMap<String, Pair<() -> Boolean, Int>>()
        for (currentPair in vehicleCheckMap.entries) {
            val isSuccess: Boolean = currentPair.value.first.invoke()
            // Example: an entry added with count 0 that keeps failing is carried forward as 1, 2
            // and so on up to 29. The failing check at count 29 fires TIME_OUT_ERROR, after 30
            // checks in all.
            if (!isSuccess && currentPair.value.second < 29) {
                val newPair = Pair(currentPair.value.first, (currentPair.value.second + 1))
                newVehicleCheckMap[currentPair.key] = newPair
            } else if (isSuccess) {
                // A task whose callback was already removed is dropped quietly, since ?. skips a
                // null callback.
                getCallbackAndRemoved(currentPair.key)?.callback(true, null)
            } else {
                getCallbackAndRemoved(currentPair.key)?.callback(false, InvokeError.TIME_OUT_ERROR)
            }
        }
        vehicleCheckMap = newVehicleCheckMap
        // True tells the caller that more checks remain.
        return vehicleCheckMap.isNotEmpty()
    }

    /**
     * Registers controlCallback under taskId before launching, so every later stage can find it.
     * commandResultCallback is only reached through handleStatusCheck.
     */
    fun sendVehicleControl(vehicleControlModel: VehicleControlModel, commandResultCallback: (Boolean) -> Unit, controlCallback: CallbackFunParams2<Boolean, InvokeError?>) {
        controlCallbackMap[vehicleControlModel.taskId] = controlCallback
        // An exception thrown inside the coroutine ends it and is logged through this handler.
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            MDataManager.instance.terminalCapable.logCapable.e(TAG, "sendVehicleControl() error: ${throwable.message}", true)
        }) {
            //获取车控权限
            vehiclePermission = getVehiclePermission().first

            // 发送车控
            val postVehicleControlRes = postVehicleControl(vehicleControlModel)
            // When this returns false, handleControlResponse has already fired the callback.
            if (!handleControlResponse(postVehicleControlRes, vehicleControlModel)) {
                return@launch
            }

            //如果车控请求返回成功，则通过OperationId轮询车辆状态
            postVehicleControlRes?.data?.run {
                MDataManager.instance.terminalCapable.logCapable.d(TAG, "sendVehicleControl() operationId : $operationId", false)
                MDataManager.instance.terminalCapable.logCapable.d(TAG, "sendVehicleControl() commandKey :  ${vehicleControlModel.commandKey} ", false)

                //如果车控请求返回成功，则通过OperationId轮询车辆状态
                if (operationId.isNullOrBlank()) {
                    // Without an operation id there is nothing to poll, so the task ends as a
                    // failure with no error object.
                    getCallbackAndRemoved(vehicleControlModel.taskId)?.callback(false, null)
                    return@launch
                }
                // Suspends through up to 30 polls, one second apart.
                val result = getVehicleControlResult(MDataManager.instance.vin, vehicleControlModel, operationId)
                handleStatusCheck(result, vehicleControlModel, commandResultCallback)
            }
        }
    }

    /**
     * Fetching and removing in one step is what limits each callback to a single call.
     */
    private fun getCallbackAndRemoved(key: String): CallbackFunParams2<Boolean, InvokeError?>? {
        return controlCallbackMap.remove(key)
    }
}

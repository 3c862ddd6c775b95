/*
 * Sends a remote control command for a vehicle and reports the outcome through callbacks keyed by
 * the command's taskId. sendVehicleControl launches on the shared main scope and runs these steps
 * in order: load and cache the vehicle permission, post the command, then poll for the execution
 * result about once a second up to 30 times. The final result goes to handleStatusCheck. The
 * per-task control callback is stored in controlCallbackMap at the start and removed by whichever
 * step reports a final result, so it fires at most once. Network calls take callbacks, and these
 * are turned into suspend functions by resuming a continuation from the response callback.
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
import com.velveria.lib.vehicle.model.MCPMInvokeResult
import com.velveria.lib.vehicle.model.NetResponse
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode

/**
 * One shared instance holds the permission cache and the pending-callback tables, so every command
 * sent through it shares that state.
 */
class MVehicleMcpControlManager {

    companion object {
        /**
         * Created lazily under a lock, so concurrent first callers all get the same manager.
         */
        val instance: MVehicleMcpControlManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MVehicleMcpControlManager()
        }
    }

    /**
     * Tag passed to every log call in this class.
     */
    val TAG = "MVehicleControlManager"

    /**
     * Written on every sendVehicleControl run from the permission lookup, including null when that
     * lookup fails; getVehiclePermission skips the request while it is non-null.
     */
    private var vehiclePermission: VehiclesPermissionsRes? = null

    /**
     * Pending final-result callbacks keyed by taskId; an entry lives from sendVehicleControl until
     * the first step that reports a final result removes it.
     */
    private val controlCallbackMap: MutableMap<String, CallbackFunParams2<Boolean, MCPMInvokeResult?>> =
        mutableMapOf()

    /**
     * Every launch here, including each one-second polling retry, runs on this shared main scope.
     */
    private val coroutineScope: CoroutineScope = CoroutineScopeUtil.mainScope

    //检测设备状态表, 已完成的状态将会被移除掉
    private var vehicleCheckMap: ConcurrentHashMap<String, Pair<(() -> Boolean), Int>> =
        ConcurrentHashMap()

    /**
     * Removing while reading is what makes each stored callback fire at most once; a second call
     * for the same key returns null, and the ?. at call sites then skips the callback.
     */
    private fun getCallbackAndRemoved(key: String): CallbackFunParams2<Boolean, MCPMInvokeResult?>? {
        return controlCallbackMap.remove(key)
    }

    /**
     * 检测表: 检测下指令后大写key和车辆状态对应好
     * true: 成功 false:返回错误状态
     */
    private val commandCheckMap: Map<String, () -> Boolean> = mutableMapOf(
        "LXVehicleControlTypeDoorlock" to { true },
        "LXVehicleControlTypeDoorUnlock" to { true },
        "LXVehicleControlTypeOpenWindow" to { true },
        "LXVehicleControlTypeCloseWindow" to { true },

        "LXVehicleControlTypeStartCharging" to { true },
        "LXVehicleControlTypeStopCharging" to { true },
        "LXVehicleControlTypeRemoteStart" to { true },

        "LXVehicleControlTypeOpenAC" to { true },
        "LXVehicleControlTypeCloseAC" to { true },
        "LXVehicleControlTypeOpenACAuto" to { true },

        "LXVehicleControlTypeACRapidCooling" to { true },
        "LXVehicleControlTypeACRapidCoolingClose" to { true },
        "LXVehicleControlTypeACRapidHeating" to { true },
        "LXVehicleControlTypeACRapidHeatingClose" to { true },
        "LXVehicleControlTypeACDeicing" to { true },
        "LXVehicleControlTypeACDeicingClose" to { true },
        "LXVehicleControlTypeSetTemp" to { true },

        "LXVehicleControlTypeOpenTrunk" to { true },
        "LXVehicleControlTypeCloseTrunk" to { true },

        "LXVehicleControlTypeFLSeat" to { true },
        "LXVehicleControlTypeFLSeatBlow" to { true },
        "LXVehicleControlTypeFRSeat" to { true },
        "LXVehicleControlTypeFRSeatBlow" to { true },
        "LXVehicleControlTypeMLSeat" to { true },
        "LXVehicleControlTypeMRSeat" to { true },

        "LXVehicleControlTypeOpenSteeringHeat" to { true },
        "LXVehicleControlTypeCloseSteeringHeat" to { true }
    )

    /**
     * controlCallback receives the final result, and creatingCallback is told when the server
     * accepted the command and returned an operation id. commandResultCallback gets true or false
     * from some paths of handleStatusCheck. Reusing a taskId while an earlier task is pending
     * replaces the earlier callback.
     */
    fun sendVehicleControl(
        vehicleControlModel: VehicleControlModel,
        commandResultCallback: (out :Boolean)->Unit,
        controlCallback: CallbackFunParams2<Boolean, MCPMInvokeResult?>,
        creatingCallback: CallbackFunParams2<Boolean, MCPMInvokeResult?>
    ) {
        // Registered before any network work, so every failure path below can find and complete it
        // by taskId.
        controlCallbackMap[vehicleControlModel.taskId] = controlCallback
        // The handler only logs the exception message; it does not complete the stored control
        // callback.
        coroutineScope.launch(CoroutineExceptionHandler { _, throwable ->
            MDataManager.instance.terminalCapable.logCapable.e(
                TAG,
                "sendVehicleControl() exception: " + throwable.message,
                true
            )
        }) {
            // Only the permission half of the pair is kept; its error half is not checked, and the
            // command is posted either way.
            val vehiclePermissionRes = getVehiclePermission(vehicleControlModel.taskId)
            vehiclePermission = vehiclePermissionRes.first

            // Suspends until the POST callback fires; the response may carry a non-zero code,
            // which handleControlResponse sorts out.
            val postVehicleControlRes = postVehicleControl(vehicleControlModel)

            // A false result means handleControlResponse has already completed the control
            // callback with an error.
            if (!handleControlResponse(postVehicleControlRes, vehicleControlModel)) {
                return@launch
            }

            // After a true result the response is non-null, so this elvis only narrows the type.
            val data = postVehicleControlRes ?: return@launch

            // handleControlResponse returned true only with non-null data, so this block runs, and
            // operationId inside it is the OperateRes field.
            data.data?.run {
                MDataManager.instance.terminalCapable.logCapable.d(
                    TAG,
                    "sendVehicleControl() operationId : " + operationId,
                    false
                )
                MDataManager.instance.terminalCapable.logCapable.d(
                    TAG,
                    "sendVehicleControl() commandKey :  " + vehicleControlModel.commandKey + " ",
                    false
                )
                // Without an operation id there is nothing to poll, so the task ends as a failure
                // with no result object.
                if (operationId.isNullOrBlank()) {
                    getCallbackAndRemoved(vehicleControlModel.taskId)?.callback(false, null)
                    return@launch
                }

                // Reports the in-progress code and message from ErrorConst.CODE_CREATE_ING. The
                // control callback stays pending until polling ends.
                creatingCallback.callback(
                    true,
                    MCPMInvokeResult(
                        ErrorConst.CODE_CREATE_ING.first,
                        ErrorConst.CODE_CREATE_ING.second, jobId = vehicleControlModel.taskId
                    )
                )

                // 步骤2 轮询请求结果，最多30次
                val getVehicleControlResultFinal = getVehicleControlResult(
                    MDataManager.instance.vin,
                    vehicleControlModel,
                    operationId
                )
                // A true pair means success, which can also come from a passing check after the
                // timeout; a false pair carries the error to report.
                handleStatusCheck(getVehicleControlResultFinal, vehicleControlModel, commandResultCallback)
            }
        }
    }

    /**
     * Final stage for a polled command. On success it looks up sourceCommandKey in
     * commandCheckMap. With no entry, it completes the control callback at once. With a passing
     * check, it clears vehicleCheckMap and completes. With a failing check, it parks the check
     * with count 0 and reports true through commandResultCallback. On failure, it clears the task
     * from both maps and reports false.
     */
    private fun handleStatusCheck(
        pair: Pair<Boolean, MCPMInvokeResult?>,
        vehicleControlModel: VehicleControlModel,
        commandResultCallback: (out :Boolean)->Unit
    ) {
        // 请求成功
        if (pair.first) {
            //请求执行状态
            val checkStatus = commandCheckMap[vehicleControlModel.sourceCommandKey]

            //如果没配置指令检测表和行车状态检测, 直接成功
            if (checkStatus == null) {
                MDataManager.instance.terminalCapable.logCapable.d(
                    TAG,
                    "sendVehicleControl() operationId step3",
                    false
                )
                // Commands with no check entry complete with the polling result as is, and
                // commandResultCallback is not called on this path.
                getCallbackAndRemoved(vehicleControlModel.taskId)
                    ?.callback(pair.first, pair.second)
                return
            }

            // 执行一次
            if (checkStatus.invoke()) {
                MDataManager.instance.terminalCapable.logCapable.d(
                    TAG,
                    "sendVehicleControl() operationId step4",
                    false
                )
                // Clears any check parked earlier for this task, for example by the timeout branch
                // of getVehicleControlResult, before completing.
                vehicleCheckMap.remove(vehicleControlModel.taskId)
                getCallbackAndRemoved(vehicleControlModel.taskId)?.callback(
                    pair.first,
                    pair.second
                )
                return
            }
            MDataManager.instance.terminalCapable.logCapable.d(
                TAG,
                "sendVehicleControl() operationId step5",
                false
            )
            // The counter starts at 0. The control callback for this task is left in
            // controlCallbackMap and is not completed here.
            vehicleCheckMap[vehicleControlModel.taskId] = Pair(checkStatus, 0)
            commandResultCallback.invoke(true)
        } else {
            MDataManager.instance.terminalCapable.logCapable.d(
                TAG,
                "sendVehicleControl() operationId step2",
                false
            )
            // Clears any parked check for the task before the failure is reported, so the failed
            // task leaves no entry in vehicleCheckMap.
            vehicleCheckMap.remove(vehicleControlModel.taskId)
            getCallbackAndRemoved(vehicleControlModel.taskId)?.callback(
                pair.first,
                pair.second
            )

            commandResultCallback.invoke(false)
        }
    }


    /**
     * 查询车控执行结果, loopTimes 达到30次视为超时
     */
    private suspend fun getVehicleControlResult(
        vin: String,
        vehicleControlModel: VehicleControlModel,
        operationId: String,
        loopTimes: Int = 0
    ): Pair<Boolean, MCPMInvokeResult?> =
        suspendCancellableCoroutine { cancellableContinuation ->

            //不再轮询
            if (loopTimes >= 30) {
                // 如果轮询到最后，行车状态正常，即视为成功
                // 如果轮询到最后，行车状态不正常，即视为异常
                // 轮询次数超时也要检测状态正常
                val checkStatus = commandCheckMap[vehicleControlModel.sourceCommandKey]
                // Worked example: calls with loopTimes 0 to 29 each send one result request, with
                // a 1000 ms wait between rounds, so this branch is reached after 30 requests. A
                // passing check then turns the timeout into success with no result object.
                if (checkStatus?.invoke() == true) {
                    cancellableContinuation.resume(Pair(true, null))
                } else {
                    //如果是空调或座椅的开启，检测下状态
                    if (isOpenAcSwitch(vehicleControlModel) && commandCheckMap[vehicleControlModel.sourceCommandKey] != null) {
                        // Only opening commands for the AC, steering heat and seats that also have
                        // a check entry are parked, with count 0, before the timeout error is
                        // returned.
                        vehicleCheckMap[vehicleControlModel.taskId] =
                            Pair(commandCheckMap[vehicleControlModel.sourceCommandKey]!!, 0)
                    }

                    // The timeout error takes its code and message from
                    // MCPMInvokeResult.TIME_OUT_ERROR and the taskId as its third argument.
                    cancellableContinuation.resume(
                        Pair(
                            false, MCPMInvokeResult(
                                MCPMInvokeResult.TIME_OUT_ERROR.code,
                                MCPMInvokeResult.TIME_OUT_ERROR.msg, vehicleControlModel.taskId
                            )
                        )
                    )
                }
                // Returning here ensures no further result request is sent once the cap is
                // reached.
                return@suspendCancellableCoroutine
            }


            // Every round queries the same endpoint for this vin and operationId. The continuation
            // is resumed once from this response callback, either directly or through
            // handleResultResponse.
            MDataManager.instance.terminalCapable.netCapable.requestWithType(
                NetApiConst.GET_VEHICLE_CONTROL_RESULT(vin, operationId).first,
                NetApiConst.GET_VEHICLE_CONTROL_RESULT(vin, operationId).second,
                params = mutableMapOf(),
                type = object : TypeToken<NetResponse<ExecuteResultRes>>() {}.type,
            ) { res: NetResponse<ExecuteResultRes> ->
                // 处理成功的请求
                if (res.code == 0 && res.data != null) {
                    // A valid response is classified there, which either resumes now or starts the
                    // next round.
                    handleResultResponse(res,vin,vehicleControlModel,operationId,loopTimes,cancellableContinuation)
                } else {
                    MDataManager.instance.terminalCapable.logCapable.d(
                        TAG,
                        "sendVehicleControl() operationId step6",
                        false
                    )

                    // 提前返回错误信息
                    val msg = res.data?.respMessage ?: res.msg
                    // The code prefers respCode from the data, otherwise ErrorConst.CODE_CREATE's
                    // code converted with toInt(). The message likewise prefers respMessage over
                    // the envelope msg.
                    cancellableContinuation.resume(
                        Pair(
                            false, MCPMInvokeResult(
                                res.data?.respCode ?: ErrorConst.CODE_CREATE.first.toInt(),
                                msg, vehicleControlModel.taskId
                            )
                        )
                    )
                }
            }
        }


    /**
     * A cached non-null permission resumes at once without a request. A failed request resumes
     * with a null permission and an error built from the response code and msg.
     */
    private suspend fun getVehiclePermission(taskId: String): Pair<VehiclesPermissionsRes?, MCPMInvokeResult?> =
        suspendCoroutine { continuation ->
            //已缓存的权限直接返回
            val permission = vehiclePermission
            if (permission != null) {
                continuation.resume(Pair(permission, null))
                return@suspendCoroutine
            }

            // Asks for the ROLE and BUSINESS additional infos for the VIN held by MDataManager.
            MDataManager.instance.terminalCapable.netCapable.requestWithType(
                NetApiConst.GET_VEHICLE_PERMISSION(MDataManager.instance.vin).first,
                NetApiConst.GET_VEHICLE_PERMISSION(MDataManager.instance.vin).second,
                params = mutableMapOf(
                    "additionalInfos" to arrayOf("ROLE", "BUSINESS")
                ),
                type = object : TypeToken<NetResponse<VehiclesPermissionsRes>>() {}.type,
            ){ res: NetResponse<VehiclesPermissionsRes> ->
                if (res.code == 0 && res.data != null) {
                    // Success needs both code 0 and non-null data; anything else goes to the error
                    // branch.
                    continuation.resume(Pair(res.data, null))
                } else {
                    continuation.resume(Pair(null, MCPMInvokeResult(res.code, res.msg, taskId)))
                }
            }
        }

    /**
     * Posts vin, commandKey and commandData from the model and resumes with the raw response
     * whatever its code, so callers must check code and data themselves.
     */
    private suspend fun postVehicleControl(vehicleControlModel: VehicleControlModel):NetResponse<OperateRes>? =
        suspendCoroutine { continuation ->
            MDataManager.instance.terminalCapable.netCapable.requestWithType(
                NetApiConst.POST_VEHICLE_CONTROL().first,
                NetApiConst.POST_VEHICLE_CONTROL().second,
                params = mutableMapOf(
                    "vin" to vehicleControlModel.vin,
                    "commandKey" to vehicleControlModel.commandKey,
                    "commandData" to vehicleControlModel.commandData
                ),
                type = object : TypeToken<NetResponse<OperateRes>>() {}.type,
            ){ res: NetResponse<OperateRes> ->
                continuation.resume(res)
            }
        }

    /**
     * 处理请求结果
     * respCode 为 48、55、62 或 state 为 5 时视为成功，state 为 7 时视为失败，
     * 其他情况下响应正常则延时后继续轮询
     */
    private fun handleResultResponse(
        response: NetResponse<ExecuteResultRes>,
        vin: String,
        vehicleControlModel: VehicleControlModel,
        operationId: String,
        loopTimes: Int = 0,
        cancellableContinuation: CancellableContinuation<Pair<Boolean, MCPMInvokeResult?>>
    ) {
        // The !! uses below all rely on this null check of response.data.
        if (response.data == null) {
            MDataManager.instance.terminalCapable.logCapable.e(
                TAG,
                "sendVehicleControl() handleResultResponse data is null",
                false
            )
            cancellableContinuation.resume(
                Pair(
                    false, MCPMInvokeResult(
                        response.code, response.msg, vehicleControlModel.taskId
                    )
                )
            )
            return
        }

        // respCode is checked before state, so a response with respCode 48 and state 7 still
        // counts as success.
        when (response.data?.respCode) {
            48, 55, 62 -> {
                // Success is reported with code 0 and the server's respMessage.
                val invokeResultCode = MCPMInvokeResult(
                    0, response.data!!.respMessage, vehicleControlModel.taskId
                )
                cancellableContinuation.resume(Pair(true, invokeResultCode))
            }

            else -> {
                when (response.data?.state) {
                    // State 5 is success even when respCode is not one of the three above.
                    5 -> {
                        cancellableContinuation.resume(
                            Pair(
                                true, MCPMInvokeResult(
                                    0, response.data!!.respMessage, vehicleControlModel.taskId
                                )
                            )
                        )
                    }

                    // Worked example: state 7 with respCode 12 reports 129012, while respCode 230
                    // is reported unchanged as 230.
                    7 -> {
                        // 错误码小于100时加上129000
                        if (response.data!!.respCode < 100) {
                            cancellableContinuation.resume(
                                Pair(
                                    false,
                                    MCPMInvokeResult(
                                        response.data!!.respCode + 129000,
                                        response.data!!.respMessage,
                                        vehicleControlModel.taskId
                                    )
                                )
                            )
                        } else {
                            cancellableContinuation.resume(
                                Pair(
                                    false,
                                    MCPMInvokeResult(
                                        response.data!!.respCode, response.data!!.respMessage,
                                        vehicleControlModel.taskId
                                    )
                                )
                            )
                        }
                    }
                    //5、7以外视为执行中
                    else -> {
                        // Any state other than 5 or 7 on a response with code 0 and data is
                        // treated as still running.
                        if (response.code == 0 && response.data != null) {
                            //异步轮询, 需要多1000ms的时间再次执行轮询
                            coroutineScope.launch {
                                // Waits 1000 ms before the next round, so the server is asked
                                // about once per second until the 30-round cap.
                                delay(1000L)
                                // The recursive call with loopTimes + 1 runs in a new coroutine,
                                // and its result is forwarded into this continuation, so the first
                                // caller sees only the last round's outcome.
                                val res = getVehicleControlResult(
                                    vin, vehicleControlModel, operationId, loopTimes + 1
                                )
                                cancellableContinuation.resume(res)
                            }
                        } else {
                            // The message prefers the data's respMessage and falls back to the
                            // envelope msg.
                            val msg = response.data?.respMessage ?: response.msg
                            val respCode = response.data?.respCode ?: 0

                            // 响应码小于100时错误码加上129000
                            if (response.code < 100) {
                                // Here the offset is chosen by the envelope code, not respCode.
                                // With code 3 and respCode 12 the result is 129012; with no data
                                // it is 129000.
                                cancellableContinuation.resume(
                                    Pair(
                                        false,
                                        MCPMInvokeResult(respCode + 129000, msg, vehicleControlModel.taskId)
                                    )
                                )
                            } else {
                                // Without data the reported code falls back to 129002.
                                cancellableContinuation.resume(
                                    Pair(
                                        false,
                                        MCPMInvokeResult(
                                            response.data?.respCode ?: 129002, msg,
                                            vehicleControlModel.taskId
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 是不是打开空调开关的控制
     */
    private fun isOpenAcSwitch(vehicleControlModel: VehicleControlModel): Boolean {
        // Also true for the six seat keys through isSeatCommand; used only to decide whether a
        // timed-out command gets its check parked.
        return  vehicleControlModel.sourceCommandKey in arrayOf(
            "LXVehicleControlTypeOpenAC",
            "LXVehicleControlTypeOpenACAuto",
            "LXVehicleControlTypeACRapidCooling",
            "LXVehicleControlTypeACRapidHeating",
            "LXVehicleControlTypeOpenSteeringHeat"
        ) || isSeatCommand(vehicleControlModel)
    }

    /**
     * 是不是一键打开座椅
     */
    private fun isSeatCommand(vehicleControlModel: VehicleControlModel): Boolean {
        // Matches sourceCommandKey exactly, the same key used for commandCheckMap lookups, not the
        // commandKey that is posted.
        return  vehicleControlModel.sourceCommandKey in arrayOf(
            "LXVehicleControlTypeFLSeat",
            "LXVehicleControlTypeFLSeatBlow",
            "LXVehicleControlTypeFRSeat",
            "LXVehicleControlTypeFRSeatBlow",
            "LXVehicleControlTypeMLSeat",
            "LXVehicleControlTypeMRSeat"
        )
    }


    /**
     * 处理车控请求
     * @param postVehicleControlRes
     * @param vehicleControlModel
     * @return true则继续执行接口，false 直接return,不执行下面逻辑
     */
    private fun handleControlResponse(
        postVehicleControlRes: NetResponse<OperateRes>?,
        vehicleControlModel: VehicleControlModel
    ): Boolean {

        // Three outcomes: code 0 with data continues; code 242053 and every other case complete
        // the control callback with a failure and stop the flow.
        when {
            postVehicleControlRes?.code == 0 && postVehicleControlRes.data != null -> {
                return true
            }
            // For 242053 both the code and the message come from ErrorConst.CODE_CREATE.
            242053 == postVehicleControlRes?.code -> {
                MDataManager.instance.terminalCapable.logCapable.e(TAG,"242053 == postVehicleControlRes?.code", true)
                getCallbackAndRemoved(vehicleControlModel.taskId)?.callback(
                    false,
                    MCPMInvokeResult(
                        ErrorConst.CODE_CREATE.first,
                        ErrorConst.CODE_CREATE.second,
                        jobId = vehicleControlModel.taskId
                    )
                )
                return false
            }

            else -> {
                // A null response also lands here. The code worked out here is only logged, while
                // the callback gets CODE_CREATE's code with the server msg, or the UN_KNOW_ERROR
                // message if the response is null.
                val code = postVehicleControlRes?.code
                    ?: MCPMInvokeResult.UN_KNOW_ERROR.code
                val msg = postVehicleControlRes?.msg ?: MCPMInvokeResult.UN_KNOW_ERROR.msg

                MDataManager.instance.terminalCapable.logCapable.e(TAG,"default error: code = $code, $msg", true)
                getCallbackAndRemoved(vehicleControlModel.taskId)?.callback(
                    false,
                    MCPMInvokeResult(
                        ErrorConst.CODE_CREATE.first,
                        msg,
                        jobId = vehicleControlModel.taskId
                    )
                )
                return false
            }
        }
    }


}

/*
 * Sends three vehicle charging settings to a remote API through one shared singleton: the charge
 * appointment, the battery warming switch and the charge threshold. Each method builds a parameter
 * map keyed by the current `vin` from `MDataManager` and logs it. It then launches the request on
 * the IO dispatcher and reports the outcome through `refreshCallBack`. The callback gets (0, "")
 * on success, or the server's non-zero code and message on failure.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.constant.NetApiConst
import com.velveria.lib.vehicle.m.model.res.VehicleTxRes
import com.velveria.lib.vehicle.model.NetResponse
import com.velveria.lib.vehicle.utils.CoroutineScopeUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 设置管理类
 */
class MVehicleChangerManager {
    private val coroutineScope = CoroutineScopeUtil.mainScope

    private val TAG = "MVehicleChangerManager"

    companion object {

        /**
         * Synchronized lazy init creates exactly one instance, even when first accessed from
         * several threads.
         */
        val instance: MVehicleChangerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MVehicleChangerManager() }
    }


    /**
     * 充电计划更新
     */
    fun onOffAppointmentUpdate(commandData: Map<String, Any>, refreshCallBack: (code: Int, message: String) -> Unit) {
        val (url, method) = NetApiConst.chargeAppointmentUpdate()
        val command = commandData["cmdData"]
        // If "cmdData" is missing or not a map, this cast throws before anything is logged or
        // sent.
        command as Map<String, Any>
        val reserveStartTime = command["reserveStartTime"]
        val reserveFinishTime = command["NewReserveFinishTime"]
        val orderChargingSwitch = command["OrderChargingSwitch"]
        val isContinue = command["isContinue"] ?: 0
        val orderChargingIsContinue = isContinue.toString().toDouble() > 0

        // Missing command keys leave null values in this map, and they are passed on unchanged.
        val params = mapOf(
            "vin" to MDataManager.instance.vin,                 //车辆ID
            "startTime" to reserveStartTime,              //开始充电时间
            "endTime" to reserveFinishTime,              //结束充电时间
            "chargeOnOff" to orderChargingSwitch,
            "isContinue" to orderChargingIsContinue
        )

        MDataManager.instance.terminalCapable.logCapable.d(TAG, "onOffAppointmentUpdate: $params", false)

        // Running on `Dispatchers.IO` keeps the network call off the main thread that owns this
        // scope.
        coroutineScope.launch(Dispatchers.IO) {
            MDataManager.instance.terminalCapable.netCapable.requestWithType(
                url, method,
                params = params as Map<String, Any>,
                type = object : TypeToken<NetResponse<VehicleTxRes>>() {}.type
            ) { netResponse: NetResponse<VehicleTxRes> ->

                if (netResponse.code != 0) {
                    refreshCallBack.invoke(netResponse.code, netResponse.msg)
                    return@requestWithType
                }
                refreshCallBack.invoke(0, "")
            }

        }
    }

    /**
     * 电池保温开关
     */
    fun settingBatteryInsulation(switchState: String?, refreshCallBack: (code: Int, message: String) -> Unit) {
        val (url, method) = NetApiConst.chargeWarmSwitch()

        // `switchState` is nullable and is sent as-is, null included.
        val params = mapOf(
            "vin" to MDataManager.instance.vin,                 //车辆ID
            "switchState" to switchState,          //开关状态
        )

        MDataManager.instance.terminalCapable.logCapable.d(TAG, "settingBatteryInsulation: $params", false)

        coroutineScope.launch(Dispatchers.IO) {
            MDataManager.instance.terminalCapable.netCapable.requestWithType(
                url, method,
                params = params as Map<String, Any>,
                type = object : TypeToken<NetResponse<VehicleTxRes>>() {}.type
            ) { netResponse: NetResponse<VehicleTxRes> ->

                if (netResponse.code != 0) {
                    refreshCallBack.invoke(netResponse.code, netResponse.msg)
                    return@requestWithType
                }
                refreshCallBack.invoke(0, "")
            }

        }
    }

    /**
     * 充电阈值设置
     */
    fun thresholdUpdate(target: String?, refreshCallBack: (code: Int, message: String) -> Unit) {
        // Only the raw target is logged here, before the request parameters are built.
        MDataManager.instance.terminalCapable.logCapable.d(TAG, "thresholdUpdate: $target", false)

        val (url, method) = NetApiConst.chargeThresholdUpdate()

        val params = mapOf(
            "vin" to MDataManager.instance.vin,                 //车辆ID
            "target" to target,          //目标值
        )

        coroutineScope.launch(Dispatchers.IO) {
            MDataManager.instance.terminalCapable.netCapable.requestWithType(
                url, method,
                params = params as Map<String, Any>,
                type = object : TypeToken<NetResponse<VehicleTxRes>>() {}.type
            ) { netResponse: NetResponse<VehicleTxRes> ->

                if (netResponse.code != 0) {
                    refreshCallBack.invoke(netResponse.code, netResponse.msg)
                    return@requestWithType
                }
                refreshCallBack.invoke(0, "")
            }

        }
    }
}

/*
 * Checks BLE vehicle-control requests for one vin against shared state and forwards those that
 * pass to BleConfigDataManager.instance. sendControlWithKey runs its checks in a fixed order: key
 * status, cached vehicle status, computed power mode, key version for window commands, a HOME loop
 * reason, and a known control key. Only then does it build the instruction pair it sends. Every
 * rejection goes through LXVehicleDelegate.UN_SUPPORT.invoke(), which does not return normally,
 * since it is the whole body of the String-returning sendVehicleControlMCPJson.
 */
package com.velveria.lib.vehicle.ble.delegate

import com.velveria.lib.vehicle.ble.BleConfigDataManager
import com.velveria.lib.vehicle.ble.constant.CacheConst
import com.velveria.lib.vehicle.ble.constant.ControlConst
import com.velveria.lib.vehicle.ble.core.utils.VehicleStatusUtils
import com.velveria.lib.vehicle.ble.helper.VehicleStatusHelper
import com.velveria.lib.vehicle.constant.LoopReasonConst
import com.velveria.lib.vehicle.delegate.LXVehicleControlDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.interfaces.MCPCallback

/**
 *
 * 控车
 */
class LXBLEControlDelegate(
    override val vin: String,
    override val moduleCode: String,
    override val terminalCapable: TerminalCapable
) : LXVehicleControlDelegate {

    private val TAG: String = "LXBLEControlDelegate"

    /**
     * Only these two keys pass executeBleOperation; any other key is rejected before it reaches
     * the manager.
     */
    private val bleOperationSupportList = listOf<String>(
        "rest_ble_key_status",
        "sync_status"
    )


    override fun executeBleOperation(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        terminalCapable.logCapable.i(TAG, "executeBleOperation() $key params = $params", true)
        if (!bleOperationSupportList.contains(key)) {
            //不支持的指令
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        BleConfigDataManager.instance.executeBleOperation(key, params, callback)
    }


    override fun sendControlWithKey(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {

        // Control is accepted only while the shared BLE key status equals 2.
        if (VehicleStatusHelper.bleKeyStatus.status != 2) {
            terminalCapable.logCapable
                .i(
                    TAG,
                    "sendControlWithKey() status is ${VehicleStatusHelper.bleKeyStatus.status}",
                    true
                )
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }

        if (VehicleStatusHelper.vehicleStatus == null){
            terminalCapable.logCapable
                .i(
                    TAG,
                    "sendControlWithKey() VehicleStatusHelper.vehicleStatus is null",
                    true
                )
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }

        // 缓存中没有蓝牙版本时按版本3处理
        val bleVersion = terminalCapable.cacheCapable.getString(CacheConst.BLE_VERSION(vin)).toIntOrNull()
            ?: 3
        // The !! relies on the null check above to stop the call. For example, with version 3,
        // BCM_PowerMode 2 and BCM_PowerModeFlag 0 give 2, and that mode is rejected below.
        val powerMode = VehicleStatusUtils.getVehPowerMode(
            bleVersion,
            VehicleStatusHelper.vehicleStatus!!
        )
        if (powerMode == 2) {
            terminalCapable.logCapable
                .i(
                    TAG,
                    "sendControlWithKey() powerMode is $powerMode",
                    true
                )
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        val version = LXVehicleHelper.instance.getBLEKeyVersion()
        terminalCapable.logCapable
            .i(
                TAG,
                "sendControlWithKey() powerMode is $powerMode version is $version",
                true
            )
        // Window open and close are refused only when power mode 1 is combined with BLE key
        // version 2; other keys pass this check in that mode.
        if (powerMode == 1 && version == 2 && ("LXVehicleControlTypeOpenWindow" == key || "LXVehicleControlTypeCloseWindow" == key)){
            terminalCapable.logCapable
                .i(
                    TAG,
                    "sendControlWithKey() powerMode is $powerMode version is $version",
                    true
                )
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }

        // Control is allowed only while BleConfigDataManager's loopReasonList contains
        // LoopReasonConst.HOME.
        if (!BleConfigDataManager.instance.loopReasonList
                .contains(LoopReasonConst.HOME)
        ) {
            terminalCapable.logCapable.i(
                TAG,
                "sendControlWithKey() loopReason not contains home",
                true
            )
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        var info = ControlConst.CONTROL_KEY_MAP[key]
        if (info == null){
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // A positive timeout from params replaces the second element of the mapped pair and keeps
        // its first. Otherwise, only a door-lock command for which isSlideDoor(params) is true
        // gets the fixed pair (2, 10000). Every other key keeps its mapped pair unchanged.
        val timeOut = BleConfigDataManager.instance.getTimeOut(params)
        if (timeOut > 0){
            info = Pair(info!!.first, timeOut)
        } else {
            if ("LXVehicleControlTypeDoorlock" == key && BleConfigDataManager.instance
                    .isSlideDoor(params)
            ) {
                info = Pair(2, 10000)
            }
        }
        terminalCapable.logCapable.i(
            TAG,
            "sendControlWithKey() bleInstruct ${info!!.first}:${info.second}",
            false
        )

        BleConfigDataManager.instance.sendControlWithKey(key, info, params, callback)
    }

    /**
     * 发送控车指令消息体
     * @param params String
     * @param callback MCPCallback
     * @return String
     */
    override fun sendVehicleControlMCPJson(params: String, callback: MCPCallback): String {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }


}

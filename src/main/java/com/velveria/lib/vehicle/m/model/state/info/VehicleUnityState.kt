/*
 * Turns each DynamicInfoRes snapshot into flat flags for the case cover, charge-port lid, mirrors,
 * position light and skylight, plus a speed, a tank-lock flag and a discharge flag. In
 * parseVehicleState a null section leaves its fields as they were, while the tank-lock, speed and
 * discharge fields get a fixed value on every call. Every new value goes through modifyField
 * together with the current one. The position-light value also depends on the power mode read from
 * LXVehicleHelper. resetVehicleState puts all fields back to their declared defaults.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState

/**
 * 车辆通用的数据属性
 */
class VehicleUnityState : AbsVehicleState() {

    var vehicleCaseCoverStatus: Boolean = false
    var vehicleVehicleSpd: Float = 0f
    var vehicleChrgPorLidSts: Boolean = false //充电口开关状态（充电口盖子）
    var vehicleTankLockDrvSts: Boolean = false //油箱盖锁止状态
    var vehiclePositionIndicatorStatus: Boolean = false //位置灯 true：打开，false：关闭
    var vehicleDischargeState: Boolean = false //放电状态
    var vehicleSkylightWindowState: Int = 0 //天窗状态 0 表示关闭，1 表示打开
    var vehicleLRearMirro: Boolean = false   //左后视镜
    var vehicleRRearMirro: Boolean = false   //右后视镜

    override fun parseVehicleState(res: DynamicInfoRes) {
        //case cover状态
        res.caseCoverStatus?.let {
            // Only switchState "1" or "3" counts as true; "2", any other text or null gives false.
            vehicleCaseCoverStatus = modifyField(vehicleCaseCoverStatus, "1" == it.switchState || "3" == it.switchState)
        }

        //充电口状态

        res.chargeSetting?.let {
            it.chargeStatus?.let { chargeStatus ->
                if (isInvalidValue(chargeStatus.chargeStatus)) {
                    //无操作
                } else {
                    // The lid counts as open for every valid chargeStatus except 10. For example,
                    // 10 gives false and 3 gives true.
                    vehicleChrgPorLidSts = modifyField(vehicleChrgPorLidSts, !(10 == chargeStatus.chargeStatus))
                }
            }
        }
        //后视镜
        res.rearviewMirrorFoldStatus?.let {
            // Both mirror flags come from the same single status, so they always match.
            vehicleLRearMirro = modifyField(vehicleLRearMirro, "1" == it.status)
            vehicleRRearMirro = modifyField(vehicleRRearMirro, "1" == it.status)
        }
        //油箱盖锁止状态
        vehicleTankLockDrvSts = modifyField(vehicleTankLockDrvSts, false)

        //位置灯状态
        res.ringLightStatus?.let {
            val vehPowerMode = LXVehicleHelper.instance.getVehPowerMode()
            // In power modes 0 and 4 the light is forced off whatever the ring-light status says.
            // Any other mode uses status "1".
            when (vehPowerMode) {
                0,
                4      //这两种电源模式下位置灯视为关闭
                -> {
                    vehiclePositionIndicatorStatus = modifyField(vehiclePositionIndicatorStatus, false)
                }
                else -> {
                    vehiclePositionIndicatorStatus = modifyField(vehiclePositionIndicatorStatus, "1" == it.status)
                }
            }
        }

        //速度
        vehicleVehicleSpd = modifyField(vehicleVehicleSpd, 0f)


        //放电状态
        vehicleDischargeState = modifyField(vehicleDischargeState, false)

        //天窗状态
        res.windowSwitchStatus?.let {
            // A missing skylight entry is read as "0", which means closed. A value that passes
            // isInvalidValue must be numeric, because toInt is called on it.
            val openStatus = it.skylightWindow?.openStatus ?: "0"
            if (!isInvalidValue(openStatus)) {
                vehicleSkylightWindowState = modifyField(vehicleSkylightWindowState, if (openStatus.toInt() == 0) 0 else 1)
            }
        }
    }

    override fun resetVehicleState() {
        vehicleCaseCoverStatus = false
        vehicleVehicleSpd = 0f
        vehicleChrgPorLidSts = false
        vehicleTankLockDrvSts = false
        vehicleLRearMirro = false
        vehicleRRearMirro = false
        vehiclePositionIndicatorStatus = false
        vehicleDischargeState = false
        vehicleSkylightWindowState = 0
    }
}

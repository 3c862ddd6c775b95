/*
 * Tracks heat/ventilation states for four seats and the steering wheel heater from a
 * DynamicInfoRes. parseVehicleState checks power mode first: "0" sets every current state to its
 * off value and skips the rest. Otherwise the seat and wheel blocks update their fields only when
 * present. The target fields are not changed by parse or reset here.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState

class VehicleSeatState : AbsVehicleState() {
    var vehicleMainSeatStatus = 0 //驾驶主驾座椅状态
    var vehicleViceSeatStatus = 0 //驾驶副驾座椅状态
    var vehicleTwoLeftSeatStatus = 0 //二排左座椅状态
    var vehicleTwoRightSeatStatus = 0 //二排右座椅状态
    var vehicleSteeringWheelSwitch = false //方向盘加热按钮状态

    var targetVehicleMainSeatStatus = 0 //驾驶主驾期望座椅状态
    var targetVehicleViceSeatStatus = 0 //驾驶副驾期望座椅状态
    var targetVehicleTwoLeftSeatStatus = 0 //二排左期望座椅状态
    var targetVehicleTwoRightSeatStatus = 0 //二排右期望座椅状态

    override fun parseVehicleState(res: DynamicInfoRes) {
        // A null vehPowerMode or powerMode makes this comparison false, so parsing goes on as if
        // the vehicle were powered.
        if (res.vehPowerMode?.powerMode == "0") {
            vehicleMainSeatStatus = modifyField(vehicleMainSeatStatus, 0)
            vehicleViceSeatStatus = modifyField(vehicleViceSeatStatus, 0)
            vehicleTwoLeftSeatStatus = modifyField(vehicleTwoLeftSeatStatus, 0)
            vehicleTwoRightSeatStatus = modifyField(vehicleTwoRightSeatStatus, 0)
            vehicleSteeringWheelSwitch = modifyField(vehicleSteeringWheelSwitch, false)
            return
        }

        val seatStatus = res.seatStatus
        if (seatStatus != null) {
            // Each seat uses ?.value, so a missing per-seat state passes null to modifyField
            // rather than skipping that seat.
            vehicleMainSeatStatus =
                modifyField(vehicleMainSeatStatus, seatStatus.flSeatHeatVentState?.value)
            vehicleViceSeatStatus =
                modifyField(vehicleViceSeatStatus, seatStatus.frSeatHeatVentState?.value)
            vehicleTwoLeftSeatStatus =
                modifyField(vehicleTwoLeftSeatStatus, seatStatus.rlSeatHeatVentState?.value)
            vehicleTwoRightSeatStatus =
                modifyField(vehicleTwoRightSeatStatus, seatStatus.rrSeatHeatVentState?.value)
        }
        val wheelWarmStatus = res.wheelWarmStatus
        if (wheelWarmStatus != null) {
            // Any warmOnOff other than "0", including null, reads as on; for example, "1" gives
            // true.
            vehicleSteeringWheelSwitch =
                modifyField(vehicleSteeringWheelSwitch, wheelWarmStatus.warmOnOff != "0")
        }
    }

    /**
     * Reset clears only the current states; the target fields keep their values.
     */
    override fun resetVehicleState() {
        vehicleMainSeatStatus = 0
        vehicleViceSeatStatus = 0
        vehicleTwoLeftSeatStatus = 0
        vehicleTwoRightSeatStatus = 0
        vehicleSteeringWheelSwitch = false
    }
}

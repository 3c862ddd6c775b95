/*
 * Keeps the realtime alarm count from each DynamicInfoRes, leaves it unchanged when the alarm
 * section is null, and sets it back to zero on reset.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState

/**
 * 车辆通用的数据属性: 车辆告警state
 */
class VehicleWarningState : AbsVehicleState() {

    var vehicleAlarmCount: Int = 0 //告警数量

    override fun parseVehicleState(res: DynamicInfoRes) {
        res.vehRealtimeAlarm?.let {
            vehicleAlarmCount = modifyField(vehicleAlarmCount, it.alarmCount)
        }
    }


    override fun resetVehicleState() {
        vehicleAlarmCount = 0

    }
}

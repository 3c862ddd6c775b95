/*
 * Copies the realtime alarm count and the expired maintenance item count from two independent
 * sections of a DynamicInfoRes. Each count updates only when its own section is present, so one
 * count can change while the other keeps its old value; resetVehicleState sets both to 0.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState

/**
 * 车-保养状态
 */
class VehicleMaintainState : AbsVehicleState() {
    /**
     * 已过期保养项数量
     */
    var vehicleExpireCount = 0

    /**
     * 车辆实时报警数量
     */
    var vehicleRealTimeAlarm = 0

    override fun parseVehicleState(res: DynamicInfoRes) {
        res.vehRealtimeAlarm?.also {
            vehicleRealTimeAlarm = modifyField(vehicleRealTimeAlarm, it.alarmCount)
        }

        res.vehRealtimeMaint?.also {
            vehicleExpireCount = modifyField(vehicleExpireCount, it.expireItemCount)
        }
    }

    override fun resetVehicleState() {
        vehicleExpireCount = 0
        vehicleRealTimeAlarm = 0
    }
}

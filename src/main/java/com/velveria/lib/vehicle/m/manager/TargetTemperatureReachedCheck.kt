/*
 * Condition that holds when the air-conditioning target temperature equals the setting target
 * temperature in the shared state.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import function.Action

/**
 * @Description: 空调目标温度
 */
internal object TargetTemperatureReachedCheck : Action<Boolean> {
    /**
     * Each value comes from a separate lookup; for example, 22 and 22 yield true, while 22 and 23
     * yield false.
     */
    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleTargetTemperature ==
                MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleSettingTargetTemperature
    }
}

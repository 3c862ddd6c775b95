/*
 * Condition that holds once the front passenger seat's reported status equals its target status in
 * the shared seat state.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleSeatState
import function.Action

/**
 * @Description: 副驾座椅
 */
internal object ViceSeatStatusMatchAltCheck : Action<Boolean> {
    /**
     * Compares target and reported status with Kotlin ==, which calls equals(); each side does its
     * own state lookup.
     */
    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).targetVehicleViceSeatStatus ==
                MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleViceSeatStatus
    }
}

/*
 * Condition that holds once the driver seat's reported status equals its target status in the
 * shared seat state.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleSeatState
import function.Action

/**
 * @Description: 主驾座椅
 */
internal object MainSeatStatusMatchCheck : Action<Boolean> {
    /**
     * Compares target and reported status with Kotlin ==, which calls equals(); each side does its
     * own state lookup.
     */
    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).targetVehicleMainSeatStatus ==
                MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleMainSeatStatus
    }
}

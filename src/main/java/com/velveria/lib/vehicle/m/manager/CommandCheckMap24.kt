/*
 * Returns true when the seat state's targetVehicleTwoLeftSeatStatus equals its
 * vehicleTwoLeftSeatStatus, meaning the requested value has been reached.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleSeatState

internal object CommandCheckMap24 : () -> Boolean {

    override fun invoke(): Boolean {
        val manager = MVehicleStateManager.Companion
        // The seat state is fetched from the manager twice, once for each side of the comparison.
        return manager.instance.getVehicleState(VehicleSeatState::class.java).targetVehicleTwoLeftSeatStatus ==
                manager.instance.getVehicleState(VehicleSeatState::class.java).vehicleTwoLeftSeatStatus
    }

}

/*
 * Compares the vice seat's target status with its reported status from VehicleSeatState, returning
 * true on equality; both values come from separate lookups.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleSeatState
import functions.Action

object MVehicleMcpControlManagerCommandCheckMap23 : Action<Boolean> {
    override fun invoke(): Boolean =
        (MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).targetVehicleViceSeatStatus ==
                MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleViceSeatStatus)
}

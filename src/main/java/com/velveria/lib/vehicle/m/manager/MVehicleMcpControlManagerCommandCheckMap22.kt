/*
 * True when the vice seat's target status equals its current status; each operand does its own
 * VehicleSeatState lookup on MVehicleStateManager per call.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleSeatState
import functions.Action

object MVehicleMcpControlManagerCommandCheckMap22 : Action<Boolean> {
    override fun invoke(): Boolean =
        (MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).targetVehicleViceSeatStatus ==
                MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleViceSeatStatus)

}

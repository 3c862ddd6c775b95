/*
 * True when the main seat's target status equals its current status; each operand does its own
 * VehicleSeatState lookup on MVehicleStateManager per call.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleSeatState
import functions.Action

object MVehicleMcpControlManagerCommandCheckMap20 : Action<Boolean> {
    override fun invoke(): Boolean =
            MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).targetVehicleMainSeatStatus ==
                    MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleMainSeatStatus
}

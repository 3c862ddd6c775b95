/*
 * Returns true only when the trunk state in the current VehicleDoorState equals 1; any other value
 * gives false.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleDoorState
import functions.Action

object MVehicleMcpControlManagerCommandCheckMap18 : Action<Boolean> {
    override fun invoke(): Boolean = MVehicleStateManager.instance.getVehicleState(VehicleDoorState::class.java).vehicleTrunkState == 1
}

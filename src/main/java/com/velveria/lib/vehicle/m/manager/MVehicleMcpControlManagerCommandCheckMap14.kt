/*
 * Inverse of the rapid-heat check: returns true when the current VehicleAcState's rapid-heat
 * switch flag is false.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import functions.Action

object MVehicleMcpControlManagerCommandCheckMap14 : Action<Boolean> {
    override fun invoke(): Boolean = MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleRapidHeatSwitch.not()
}

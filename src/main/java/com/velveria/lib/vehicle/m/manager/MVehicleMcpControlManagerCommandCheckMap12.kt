/*
 * Inverse of the rapid-cool check: returns true when the current VehicleAcState's rapid-cool
 * switch flag is false.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import functions.Action

object MVehicleMcpControlManagerCommandCheckMap12 : Action<Boolean> {
    override fun invoke(): Boolean = MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleRapidCoolSwitch.not()
}

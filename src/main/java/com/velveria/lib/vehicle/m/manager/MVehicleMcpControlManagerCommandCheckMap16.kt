/*
 * Inverse of the defrost check: returns true when the current VehicleAcState's defrost switch flag
 * is false.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import functions.Action

object MVehicleMcpControlManagerCommandCheckMap16 : Action<Boolean> {
    override fun invoke(): Boolean = MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleAcDefrostSwitch.not()
}

/*
 * Returns the rapid-cool switch flag straight from the VehicleAcState that MVehicleStateManager
 * currently holds.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import functions.Action

object MVehicleMcpControlManagerCommandCheckMap11 : Action<Boolean> {
    override fun invoke(): Boolean = MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleRapidCoolSwitch
}

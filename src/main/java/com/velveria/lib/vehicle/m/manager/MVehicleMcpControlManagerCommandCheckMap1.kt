/*
 * Returns the door-lock switch flag from the VehicleLockState that MVehicleStateManager currently
 * holds, as a Boolean check.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleLockState
import functions.Action

object MVehicleMcpControlManagerCommandCheckMap1 : Action<Boolean> {
    override fun invoke(): Boolean = MVehicleStateManager.instance.getVehicleState(VehicleLockState::class.java).vehicleDoorLockSwitch
}

/*
 * Inverse of the door-lock check: returns true when the current VehicleLockState's door-lock
 * switch flag is false.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleLockState
import functions.Action

object MVehicleMcpControlManagerCommandCheckMap2 : Action<Boolean> {
    override fun invoke(): Boolean = MVehicleStateManager.instance.getVehicleState(VehicleLockState::class.java).vehicleDoorLockSwitch.not()
}

/*
 * True when the AC target temperature equals the setting target temperature; each operand does its
 * own VehicleAcState lookup on MVehicleStateManager.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import functions.Action

object MVehicleMcpControlManagerCommandCheckMap17 : Action<Boolean> {
    override fun invoke(): Boolean = MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleTargetTemperature ==
            MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleSettingTargetTemperature
}

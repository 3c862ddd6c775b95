/*
 * Returns true only when the AC state's switch-sending value is exactly 0; any other integer gives
 * false.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import functions.Action

object MVehicleMcpControlManagerCommandCheckMap10 : Action<Boolean> {
    override fun invoke(): Boolean =
        MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleAcSwitchSendingState == 0
}

/*
 * Passes only when the AC state's vehicleAcSwitchSendingState is 0; any other value fails.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState

internal object CommandCheckMap8 : () -> Boolean {

    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java)
                .vehicleAcSwitchSendingState == 0
    }

}

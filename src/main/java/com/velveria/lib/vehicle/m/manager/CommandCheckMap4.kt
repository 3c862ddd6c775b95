/*
 * Passes only when vehicleWindowState is exactly 0; 1 and any other value fail, unlike
 * CommandCheckMap3.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleWindowState

internal object CommandCheckMap4 : () -> Boolean {

    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleWindowState::class.java)
                .vehicleWindowState == 0
    }

}

/*
 * Passes only when the window state's vehicleWindowState is exactly 1; every other value, 0
 * included, fails.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleWindowState

internal object CommandCheckMap3 : () -> Boolean {

    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleWindowState::class.java)
                .vehicleWindowState == 1
    }

}

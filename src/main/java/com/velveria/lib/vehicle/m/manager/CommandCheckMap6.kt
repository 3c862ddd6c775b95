/*
 * Passes for every vehicleChargingStatus except 50, so it is always the opposite of
 * CommandCheckMap5.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleChargeState

internal object CommandCheckMap6 : () -> Boolean {

    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java)
                .vehicleChargingStatus != 50
    }

}

/*
 * Passes only when the charge state's vehicleChargingStatus is exactly 50; any other value, such
 * as 49, fails.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleChargeState

internal object CommandCheckMap5 : () -> Boolean {

    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java)
                .vehicleChargingStatus == 50
    }

}

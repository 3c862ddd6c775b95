/*
 * Returns the seat state's vehicleSteeringWheelSwitch flag as it is, so the check passes while the
 * switch is true.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleSeatState

internal object CommandCheckMap26 : () -> Boolean {

    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java)
                .vehicleSteeringWheelSwitch
    }

}

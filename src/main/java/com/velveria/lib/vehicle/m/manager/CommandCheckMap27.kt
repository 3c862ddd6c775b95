/*
 * Returns the negation of vehicleSteeringWheelSwitch, so it is always the opposite of
 * CommandCheckMap26 for the same state.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleSeatState

internal object CommandCheckMap27 : () -> Boolean {

    override fun invoke(): Boolean {
        return !MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java)
                .vehicleSteeringWheelSwitch
    }

}

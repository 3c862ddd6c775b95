/*
 * Passes when the base state's vehicleRemoteStartStatus is any nonzero value, whether positive or
 * negative, and fails on 0.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleBaseState

internal object CommandCheckMap7 : () -> Boolean {

    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleBaseState::class.java)
                .vehicleRemoteStartStatus != 0
    }

}

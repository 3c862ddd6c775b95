/*
 * Condition object reporting that rapid heating is on, read from the shared vehicle state store.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import function.Action

/**
 * @Description: 速热打开条件
 */
internal object RapidHeatSwitchOnCheck : Action<Boolean> {
    /**
     * Returns the stored rapid heating flag unchanged, looked up afresh on each call.
     */
    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleRapidHeatSwitch
    }
}

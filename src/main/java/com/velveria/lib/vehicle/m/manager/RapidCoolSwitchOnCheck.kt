/*
 * Condition object reporting that rapid cooling is on, read from the shared vehicle state store.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import function.Action

/**
 * @Description: 速冷打开条件
 */
internal object RapidCoolSwitchOnCheck : Action<Boolean> {
    /**
     * Returns the stored rapid cooling flag unchanged, looked up afresh on each call.
     */
    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleRapidCoolSwitch
    }
}

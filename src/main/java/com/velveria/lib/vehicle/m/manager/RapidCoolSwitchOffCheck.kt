/*
 * Condition object reporting that rapid cooling is off, read from the shared vehicle state store.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import function.Action

/**
 * @Description: 速冷关闭条件
 */
internal object RapidCoolSwitchOffCheck : Action<Boolean> {
    /**
     * Inverts the stored rapid cooling flag, so false yields true.
     */
    override fun invoke(): Boolean {
        return !MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleRapidCoolSwitch
    }
}

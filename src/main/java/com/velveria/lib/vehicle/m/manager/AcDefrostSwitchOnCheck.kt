/*
 * Condition object reporting that defrost is on, read from the shared vehicle state store.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import function.Action

/**
 * @Description: 除霜打开条件
 */
internal object AcDefrostSwitchOnCheck : Action<Boolean> {
    /**
     * Returns the stored defrost flag unchanged, looked up afresh on each call.
     */
    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleAcDefrostSwitch
    }
}

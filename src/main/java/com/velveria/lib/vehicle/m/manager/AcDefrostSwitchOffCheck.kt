/*
 * Condition object reporting that defrost is off, read from the shared vehicle state store.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import function.Action

/**
 * @Description: 除霜关闭条件
 */
internal object AcDefrostSwitchOffCheck : Action<Boolean> {
    /**
     * Inverts the stored defrost flag, so false yields true.
     */
    override fun invoke(): Boolean {
        return !MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleAcDefrostSwitch
    }
}

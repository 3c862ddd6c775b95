/*
 * Condition object reporting the trunk as opened, read from the shared door state.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleDoorState
import function.Action

/**
 * @Description: 后备箱打开条件
 */
internal object TrunkOpenedCheck : Action<Boolean> {
    /**
     * True only for state code 1; code 0 or any other code yields false.
     */
    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleDoorState::class.java).vehicleTrunkState == 1
    }
}

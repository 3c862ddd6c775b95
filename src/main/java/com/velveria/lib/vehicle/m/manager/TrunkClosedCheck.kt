/*
 * Condition object reporting the trunk as closed, read from the shared door state.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleDoorState
import function.Action

/**
 * @Description: 后备箱关闭条件
 */
internal object TrunkClosedCheck : Action<Boolean> {
    /**
     * True only for state code 0; code 1 or any other code yields false.
     */
    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleDoorState::class.java).vehicleTrunkState == 0
    }
}

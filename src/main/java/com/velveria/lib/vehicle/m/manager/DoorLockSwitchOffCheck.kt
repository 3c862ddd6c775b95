/*
 * Condition object reporting the central door lock flag as off, from the shared vehicle state.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleLockState
import function.Action

/**
 * @Description: 中控锁关闭条件
 */
internal object DoorLockSwitchOffCheck : Action<Boolean> {
    /**
     * Inverts the stored lock flag, so false yields true.
     */
    override fun invoke(): Boolean {
        return !MVehicleStateManager.instance.getVehicleState(VehicleLockState::class.java).vehicleDoorLockSwitch
    }
}

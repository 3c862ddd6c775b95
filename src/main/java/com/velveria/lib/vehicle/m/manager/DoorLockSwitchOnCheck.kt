/*
 * Condition object reporting the central door lock flag as on, from the shared vehicle state.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleLockState
import function.Action

/**
 * @Description: 中控锁打开条件
 */
internal object DoorLockSwitchOnCheck : Action<Boolean> {
    /**
     * Returns the stored lock flag unchanged, looked up afresh on each call.
     */
    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleLockState::class.java).vehicleDoorLockSwitch
    }
}

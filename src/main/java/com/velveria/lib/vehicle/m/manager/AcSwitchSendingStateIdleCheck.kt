/*
 * Condition object checking the air-conditioning switch sending state held in the shared vehicle
 * state store.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import function.Action

/**
 * @Description: 空调空闲状态
 */
internal object AcSwitchSendingStateIdleCheck : Action<Boolean> {
    /**
     * True only when the code is 0; every other code yields false.
     */
    override fun invoke(): Boolean {
        return MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleAcSwitchSendingState == 0
    }
}

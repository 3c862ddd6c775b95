/*
 * Stores the getWaitUpdateOTA value from a manager in the constructor's holder.
 */
package com.velveria.lib.vehicle.entrance

import kotlin.jvm.internal.Ref

/**
 * 待更新OTA状态读取器
 */
class WaitUpdateOtaReader(private val returnValue: Ref.ObjectRef<Int?>) : (LXVehicleManager) -> Unit {
    /**
     * Sets null when the manager has no state delegate, replacing any earlier value.
     */
    override fun invoke(manager: LXVehicleManager) {
        returnValue.element = manager.lxVehicleStateDelegate?.getWaitUpdateOTA()
    }

}

/*
 * Stores the getViceSeatStatus value from a manager in the constructor's holder.
 */
package com.velveria.lib.vehicle.entrance

import kotlin.jvm.internal.Ref

/**
 * 副驾座椅状态信息读取器
 */
class ViceSeatStatusReader(private val returnValue: Ref.ObjectRef<Int?>) : (LXVehicleManager) -> Unit {
    /**
     * Sets null when the manager has no state delegate, replacing any earlier value.
     */
    override fun invoke(manager: LXVehicleManager) {
        returnValue.element = manager.lxVehicleStateDelegate?.getViceSeatStatus()
    }

}

/*
 * Looks up a state map by the constructor's key and stores it in the constructor's holder.
 */
package com.velveria.lib.vehicle.entrance

import kotlin.jvm.internal.Ref

/**
 * 按key读取车辆状态
 */
class VehicleStateDelegateReader(private val returnValue: Ref.ObjectRef<Map<String, Any>?>, private val key: String) : (LXVehicleManager) -> Unit {
    /**
     * The key passes unchanged; null results when the manager has no state delegate.
     */
    override fun invoke(manager: LXVehicleManager) {
        returnValue.element = manager.lxVehicleStateDelegate?.getVehicleStateDelegate(key)
    }

}

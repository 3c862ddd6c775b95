/*
 * Stores a manager's vehicle location, typed Any, in the holder given at construction.
 */
package com.velveria.lib.vehicle.entrance

import kotlin.jvm.internal.Ref

/**
 * 车辆位置信息读取器
 */
class VehicleLocationReader(private val returnValue: Ref.ObjectRef<Any?>) : (LXVehicleManager) -> Unit {
    /**
     * Sets null when the manager has no state delegate, replacing any earlier value.
     */
    override fun invoke(manager: LXVehicleManager) {
        returnValue.element = manager.lxVehicleStateDelegate?.getVehicleLocation()
    }

}

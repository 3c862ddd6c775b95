/*
 * Stores a manager's vehicle OGC type in the holder given at construction.
 */
package com.velveria.lib.vehicle.entrance

import kotlin.jvm.internal.Ref

/**
 * 车OGC类型信息读取器
 */
class VehicleOGCTypeReader(private val returnValue: Ref.ObjectRef<Int?>) : (LXVehicleManager) -> Unit {
    /**
     * Sets null when the manager has no state delegate, replacing any earlier value.
     */
    override fun invoke(manager: LXVehicleManager) {
        returnValue.element = manager.lxVehicleStateDelegate?.getVehicleOGCType()
    }

}

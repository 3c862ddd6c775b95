/*
 * Stores a manager's door state in the holder given at construction.
 */
package com.velveria.lib.vehicle.entrance

import kotlin.jvm.internal.Ref

/**
 * 车门状态信息读取器
 */
class VehicleDoorStateReader(private val returnValue: Ref.ObjectRef<Int?>) : (LXVehicleManager) -> Unit {
    /**
     * Sets null when the manager has no state delegate, replacing any earlier value.
     */
    override fun invoke(manager: LXVehicleManager) {
        returnValue.element = manager.lxVehicleStateDelegate?.getVehicleDoorState()
    }

}

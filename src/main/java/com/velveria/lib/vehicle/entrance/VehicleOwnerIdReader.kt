/*
 * Stores a manager's vehicle owner ID string in the constructor's holder.
 */
package com.velveria.lib.vehicle.entrance

import kotlin.jvm.internal.Ref

/**
 * 车主ID读取器
 */
class VehicleOwnerIdReader(private val ownerId: Ref.ObjectRef<String?>) : (LXVehicleManager) -> Unit {
    /**
     * Sets null when the manager has no state delegate, replacing any earlier value.
     */
    override fun invoke(manager: LXVehicleManager) {
        ownerId.element = manager.lxVehicleStateDelegate?.getVehicleOwnerID()
    }

}

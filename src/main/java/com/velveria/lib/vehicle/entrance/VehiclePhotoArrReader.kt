/*
 * Stores the getVehiclePhotoArr string from a manager in the constructor's holder.
 */
package com.velveria.lib.vehicle.entrance

import kotlin.jvm.internal.Ref

/**
 * 车身照片信息读取器
 */
class VehiclePhotoArrReader(private val returnValue: Ref.ObjectRef<String?>) : (LXVehicleManager) -> Unit {
    /**
     * Sets null when the manager has no state delegate, replacing any earlier value.
     */
    override fun invoke(manager: LXVehicleManager) {
        returnValue.element = manager.lxVehicleStateDelegate?.getVehiclePhotoArr()
    }

}

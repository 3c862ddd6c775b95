/*
 * Stores a manager's Long photo time in the holder given at construction.
 */
package com.velveria.lib.vehicle.entrance

import kotlin.jvm.internal.Ref

/**
 * 车身照片时间戳读取器
 */
class VehiclePhotoTimeReader(private val returnValue: Ref.ObjectRef<Long?>) : (LXVehicleManager) -> Unit {
    /**
     * Sets null when the manager has no state delegate, replacing any earlier value.
     */
    override fun invoke(manager: LXVehicleManager) {
        returnValue.element = manager.lxVehicleStateDelegate?.getVehiclePhotoTime()
    }

}

/*
 * Stores the Float from getVehicleSpd in the holder given at construction.
 */
package com.velveria.lib.vehicle.entrance

import kotlin.jvm.internal.Ref

/**
 * 车辆速度信息读取器
 */
class VehicleSpdReader(private val returnValue: Ref.ObjectRef<Float?>) : (LXVehicleManager) -> Unit {
    /**
     * Sets null when the manager has no state delegate, replacing any earlier value.
     */
    override fun invoke(manager: LXVehicleManager) {
        returnValue.element = manager.lxVehicleStateDelegate?.getVehicleSpd()
    }

}

/*
 * Fallback BleCapable whose connection status and data sync both delegate to
 * LXVehicleDelegate.UN_SUPPORT().
 */
package com.velveria.lib.vehicle.demand.undefined

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.BleCapable

class DefaultBleCapable: BleCapable {

    override val connectStatus: Int get() = LXVehicleDelegate.UN_SUPPORT()
    override  fun syncDataToBle(dataPair: Pair<String, String>): Unit = LXVehicleDelegate.UN_SUPPORT()

}

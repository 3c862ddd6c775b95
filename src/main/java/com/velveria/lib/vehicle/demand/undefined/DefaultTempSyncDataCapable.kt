/*
 * Default TempSyncDataCapable: both methods end in LXVehicleDelegate.UN_SUPPORT(), so no
 * family-vehicle answer is given and the data passed in is never synced.
 */
package com.velveria.lib.vehicle.demand.undefined

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.TempSyncDataCapable

class DefaultTempSyncDataCapable : TempSyncDataCapable {
    override fun isFamilyVehicle(): Boolean {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun syncTempData(data: Any, type: Int) {
        LXVehicleDelegate.UN_SUPPORT()
    }

}

/*
 * Default TrackCapable whose two toEventTrack overloads, with and without params, both end in
 * LXVehicleDelegate.UN_SUPPORT(), so no event is tracked.
 */
package com.velveria.lib.vehicle.demand.undefined

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.TrackCapable
import java.util.HashMap

class DefaultTrackCapable: TrackCapable {
    override fun toEventTrack(key: String) {
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun toEventTrack(key: String, params: HashMap<String, String>) {
        LXVehicleDelegate.UN_SUPPORT()
    }

}

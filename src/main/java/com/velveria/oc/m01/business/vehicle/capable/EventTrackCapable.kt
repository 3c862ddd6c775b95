/*
 * Adapts TrackCapable to EventTracker, sending either a bare event key or a key with parameters.
 */
package com.velveria.oc.m01.business.vehicle.capable

import android.util.ArrayMap
import com.velveria.lib.vehicle.demand.TrackCapable
import tracking.EventTracker

/**
 * desc   :  埋点
 */
class EventTrackCapable : TrackCapable {

    override fun toEventTrack(key: String) {
        EventTracker.trackEvent(key)
    }

    override fun toEventTrack(key: String, params:  HashMap<String, String>) {
        // Entries are copied one by one into an ArrayMap before tracking, keeping every key and
        // value unchanged.
        val map = ArrayMap<String, String>()
        params.forEach {
            map[it.key] = it.value
        }
        EventTracker.trackEventWithParams(key, map)
    }
}

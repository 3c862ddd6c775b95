/*
 * Serializable event holder: a key string and optional EventData carrying a Long time and result
 * string, defaulting to empty or null.
 */
package com.velveria.oc.m01.vehicle.util.monitir.business

import java.io.Serializable

class LxVehicleEvent : Serializable {
    var key: String = ""
        set(value) {
            field = value
        }

    var data: EventData? = null

    class EventData : Serializable {
        var Time: Long = 0
        var Result: String = ""
            set(value) {
                field = value
            }
    }
}

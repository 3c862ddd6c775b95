/*
 * Declares event-tracking calls taking an event name, optionally with string parameters.
 */
package com.velveria.lib.vehicle.demand

import java.util.HashMap

interface TrackCapable {
        fun toEventTrack(event:String)
        fun toEventTrack(event:String, params:HashMap<String,String>)
}

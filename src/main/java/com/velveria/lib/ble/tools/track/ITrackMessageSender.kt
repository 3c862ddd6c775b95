package com.velveria.lib.ble.tools.track

import android.content.Context

/**
 * Event parameter maps take only non-null String values, so callers convert other types before
 * sending.
 */
interface ITrackMessageSender {
    /*
     * init
     * */
    fun init(context: Context)

    fun recycle()
    /*
     * EventTrack
     * params :event name
     * */
    fun toEventTrack(event: String)

    fun toPeopleVar(key: String, value: String)

    /**
     *  ble track
     *  @param map covert map:Map<String,String>
     */
    fun toEventTrackParams(event: String, map: Map<String, String>)

    /**
     * 上报ble故障码
     */
    fun sendBleFaults(type: Int)

}

/*
 * Mutable holder for a start time, an end time and a Long count, all three printed by toString.
 */
package com.velveria.oc.m01.vehicle.li.bean

class HeatPreservationBean {
    var showNumber: Long = 0
    var startTime: String? = ""
    var endTime: String? = ""

    override fun toString(): String {
        return "HeatPreservationBean(startTime=$startTime, endTime=$endTime, showNumber=$showNumber)"
    }
}

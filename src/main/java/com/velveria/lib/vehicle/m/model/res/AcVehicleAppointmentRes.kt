/*
 * Mutable response holder whose fields default to empty strings, false or zero, so unset values
 * never read as null.
 */
package com.velveria.lib.vehicle.m.model.res

/**
 * description: 空调预约
 */
class AcVehicleAppointmentRes {

    var temp: String = ""

    var startTime: String = ""

    var workingDay: Boolean = false

    var battWarmUp: Boolean = false

    var switchOn: Boolean = false

    var flLevel = 0
    var frLevel = 0
    var rlLevel = 0
    var rrLevel = 0

    var steerSet = 0
}

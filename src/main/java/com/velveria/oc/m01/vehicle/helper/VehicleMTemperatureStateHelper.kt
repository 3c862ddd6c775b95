package com.velveria.oc.m01.vehicle.helper

import com.velveria.lib.vehicle.entrance.LXVehicleHelper

/**
 * The climate screen's own view of the climate: seat gears (heating 1..3, ventilation -1, off 0),
 * steering-wheel heating and the target temperature. The screen changes it at once on a tap and
 * sends it after; until a tap, the target temperature is the car's own.
 */
object VehicleMTemperatureStateHelper {
    var leftTopGear = 0
    var rightTopGear = 0
    var leftBottomGear = 0
    var rightBottomGear = 0
    var isSteeringHeatOn = false
    private var target: Float? = null

    var targetTemperature: Float
        get() = target ?: LXVehicleHelper.instance.getTargetTemperature()
        set(value) {
            target = value
        }
}

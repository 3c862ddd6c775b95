package com.velveria.oc.m01.vehicle.helper

/**
 * Temperature readings from the car: a value outside -40..85 °C (the sensor's range) or NaN is
 * no reading.
 */
object TemperatureUtils {
    @JvmStatic
    fun isInvalid(value: Float): Boolean = value.isNaN() || value < -40f || value > 85f
}

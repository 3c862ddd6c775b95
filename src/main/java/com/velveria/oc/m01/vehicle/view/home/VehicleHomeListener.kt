/*
 * Declares a callback contract through which vehicle home state is pushed to an implementer, with
 * one setter per value: integers for levels and readings, booleans for on/off states, and strings
 * for title and status text. Every member returns Unit, so updates flow one way into the
 * implementer, and the interface itself sets no call order or value ranges.
 */
package com.velveria.oc.m01.vehicle.view.home

interface VehicleHomeListener {

    fun setProgress(progress: Int)
    fun setTitle(title: String)
    fun setNavigationVisible(visible: Boolean)

    fun setAirConditionOn(on: Boolean)
    fun setFanSpeed(speed: Int)

    fun setTemperature(temperature: Int)
    fun setMirrorFolded(folded: Boolean)
    fun setBrightness(brightness: Int)
    fun setVolume(volume: Int)
    fun setHeadlightsHigh(high: Boolean)
    fun setEngineRunning(running: Boolean)
    fun setRange(range: Int)
    fun setLocked(locked: Boolean)
    fun setGear(gear: Int)
    fun setAlarmArmed(armed: Boolean)
    fun setFuelLevel(level: Int)
    fun setWiperOn(on: Boolean)
    fun setSeatbeltFastened(fastened: Boolean)
    fun setSunroofOpen(open: Boolean)
    fun setHornActive(active: Boolean)
    fun setLightsOn(on: Boolean)
    fun setWindowLevel(level: Int)
    fun setStatusText(text: String)
    fun setTirePressure(pressure: Int)
    fun setDoorOpen(open: Boolean)
    fun setMileage(mileage: Int)
    fun setSpeed(speed: Int)
    fun setChargingVisible(visible: Boolean)
    fun setBatteryLevel(level: Int)
    fun setAutoParkEnabled(enabled: Boolean)

}

package com.velveria.oc.m01.service

import android.util.ArrayMap
import com.velveria.oc.m01.service.model.status.IVehicleStatus

/** The vehicle's statuses by their class, as VehicleStatusService holds and reports them. */
typealias VehicleStatusMap = ArrayMap<Class<out IVehicleStatus?>, IVehicleStatus>

/** Hears the statuses that a vehicle report or a command changed (empty map: nothing changed). */
interface VehicleStatusProvider {
    fun applyStatus(statusMap: VehicleStatusMap, hasChanged: Boolean)
}

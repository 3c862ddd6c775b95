/*
 * Builds one shared TerminalCapable from the nine capability implementations, in the order the
 * base constructor takes them, and exposes it as a lazily created singleton.
 */
package com.velveria.oc.m01.business.vehicle.capable

import com.velveria.lib.vehicle.demand.TerminalCapable
import kotlin.LazyThreadSafetyMode

/**
 * RN与车之间交互通用方法
 *
 */
class VehicleTerminalCapable private constructor() : TerminalCapable(
        VehicleNetCapable(),
        PreferenceCacheCapable(),
        AccountTokenCapable(),
        VehicleLogCapable(),
        VehicleBleCapable(),
        EventTrackCapable(),
        VehicleBasicCapable(),
        VehicleMeshBasicCapable(),
        TempSyncCapable()
) {

    companion object {

        val tag: String
            get() = TAG

        private const val TAG = "VehicleTerminalCapable"

        /**
         * SYNCHRONIZED makes concurrent first callers of instance all receive the same object, and
         * the private constructor prevents any other instance from being made.
         */
        private val instanceLazy: Lazy<VehicleTerminalCapable> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VehicleTerminalCapable()
        }

        val instance: VehicleTerminalCapable
            get() = instanceLazy.value

    }
}

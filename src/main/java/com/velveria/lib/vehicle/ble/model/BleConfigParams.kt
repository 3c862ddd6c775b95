/*
 * Holds the VIN and TerminalCapable in one companion instance. Call init before reading instance,
 * or lateinit throws. Each init replaces the instance.
 */
package com.velveria.lib.vehicle.ble.model

import com.velveria.lib.vehicle.demand.TerminalCapable

class BleConfigParams(
    val vin: String,
    val terminalCapable: TerminalCapable,
) {
    companion object {
        lateinit var instance: BleConfigParams
        fun init(vin: String, terminalCapable: TerminalCapable) {
            BleConfigParams.instance =
                BleConfigParams(vin = vin, terminalCapable = terminalCapable)
        }
    }
}

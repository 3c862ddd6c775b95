/*
 * Mutable verification progress record; every field starts at zero, null or false.
 */
package com.velveria.oc.m01.ble.multi

import com.velveria.lib.ble.tools.verify.model.VehicleStatus

class VerifyState {
    var step = 0
    var retries = 0
    var payload: ByteArray? = null
    var vehicleStatus: VehicleStatus? = null
    var verified: Boolean = false
    var pending: Boolean = false
}

/*
 * Waits 50 ms, then asks verifyWrapper to request verification.
 */
package com.velveria.oc.m01.ble.multi

import kotlinx.coroutines.delay

internal suspend fun VehicleBLEManager.notifySuccessVerify() {
    delay(50L)
    verifyWrapper.requestVerify()
}

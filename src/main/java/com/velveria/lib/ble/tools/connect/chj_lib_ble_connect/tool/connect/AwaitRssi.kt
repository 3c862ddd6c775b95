/*
 * Awaits the chain's pending RSSI deferred and returns its value; throws NullPointerException if
 * unset.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

internal suspend fun BleOperationChain.awaitRssi(): Int {
    return rssiReadDeferred!!.await()
}

/*
 * Suspends until the chain's service-discovery deferred completes; a null deferred throws
 * NullPointerException.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

internal suspend fun BleOperationChain.awaitServiceDiscovery() {
    serviceDiscoveryDeferred!!.await()
}

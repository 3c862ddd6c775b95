/*
 * Suspends until mtuChangeDeferred completes and returns its Int; the !! throws
 * NullPointerException if that deferred is null.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

internal suspend fun BleOperationChain.awaitMtuChange(): Int = mtuChangeDeferred!!.await()

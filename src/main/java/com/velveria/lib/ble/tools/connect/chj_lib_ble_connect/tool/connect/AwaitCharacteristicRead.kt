/*
 * Suspends until the given deferred completes, rethrowing the exception it failed with.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitCharacteristicRead(deferred: CompletableDeferred<Unit>) {
    deferred.await()
}

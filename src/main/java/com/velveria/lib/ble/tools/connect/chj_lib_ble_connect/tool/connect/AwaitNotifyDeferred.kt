/*
 * Suspends the caller until the notify deferred completes or rethrows its failure.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitNotifyDeferred(deferred: CompletableDeferred<Unit>) {
    deferred.await()
}

/*
 * Suspends the caller until the given deferred completes, rethrowing any exception it was
 * completed with.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitWriteDeferred(deferred: CompletableDeferred<Unit>) {
    deferred.await()
}

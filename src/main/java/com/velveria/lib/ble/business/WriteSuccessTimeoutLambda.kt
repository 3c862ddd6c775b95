/*
 * After five seconds, logs a write timeout with the data length on the main dispatcher; cancelling
 * the coroutine during the delay prevents the log.
 */
package com.velveria.lib.ble.business

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class WriteSuccessTimeoutLambda(
    private val manager: BleManager,
    private val id: String,
    private val data: ByteArray,
) {
    suspend operator fun invoke() {
        delay(5000)
        withContext(manager.mainDispatcher) {
            BleLogger.log("BleManager", id, "write", "timeout", "len:${data.size}")
        }
    }
}

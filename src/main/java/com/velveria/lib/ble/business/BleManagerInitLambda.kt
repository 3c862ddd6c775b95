/*
 * Waits two seconds on the manager's IO dispatcher, then switches to its main dispatcher to run
 * the manager's inner init with the stored vin and terminal capability.
 */
package com.velveria.lib.ble.business

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import capability.TerminalCapability

internal class BleManagerInitLambda(
    private val manager: BleManager,
    private val vin: String,
    private val terminalCapability: TerminalCapability?,
) {
    suspend operator fun invoke() {
        withContext(manager.ioDispatcher) {
            delay(2000)
            withContext(manager.mainDispatcher) {
                manager.runInitInner(vin, terminalCapability)
            }
        }
    }
}

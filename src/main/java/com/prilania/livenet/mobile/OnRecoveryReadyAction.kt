/*
 * Wraps a RecoveryCallback as a no-argument function that triggers onReady.
 */
package com.prilania.livenet.mobile

class OnRecoveryReadyAction(private val callback: RecoveryCallback) : () -> Unit {
    override fun invoke() {
        callback.onReady()
    }
}

/*
 * Wraps the controller's heartbeatRunnable call as a no-argument function value.
 */
package com.velveria.oc.m01.ble.entrance.icce

internal class HeartbeatRunnableAction(val receiver: ICCEBleKeyController) :
    () -> Unit {

    override fun invoke() {
        receiver.heartbeatRunnable()
    }
}

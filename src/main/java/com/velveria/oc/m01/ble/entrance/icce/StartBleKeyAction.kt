/*
 * Runs, in order, the controller's pass card query, key start with null and connection check.
 */
package com.velveria.oc.m01.ble.entrance.icce

internal class StartBleKeyAction(val controller: ICCEBleKeyController) :
    () -> Unit {

    override fun invoke() {
        controller.queryPassCardInfo()
        controller.startBleKey(null)
        controller.isConnected()
    }
}

/*
 * Handles a disconnect reported with a GATT status and message: it cancels any pending disconnect
 * timeout, marks the manager UNCONNECTED, drops its operation chain and passes the status and
 * message to every registered callback.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.constant.ConnectConst
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.LogPrinter

class DisconnectHandler(private val deviceManager: BleDeviceManager) :
    (Int, String) -> Unit {

    override fun invoke(gattStatus: Int, msg: String) {
        val host = deviceManager
        // Cancelling the job first stops the timeout from firing once this disconnect has been
        // handled.
        host.disconnectTimeoutJob?.cancel()
        host.disconnectTimeoutJob = null
        LogPrinter.i(
            host.TAG,
            "disconnect - gattStatus:$gattStatus, msg:$msg",
            true,
        )
        host.currentConnectStatus = ConnectConst.Status.UNCONNECTED
        host.bleOperationChain = null
        host.deviceManagerCallbackMap.values.forEach {
            it.onConnectDisconnect(host.id, msg, gattStatus)
        }
    }

}

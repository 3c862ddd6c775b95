/*
 * Passes disconnect status and message to the handler, then closes the chain, even if the handler
 * throws.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

internal fun BleOperationChain.notifyDisconnect(
    handler: (Int, String) -> Unit,
    status: Int,
    msg: String
) {
    try {
        handler(status, msg)
    } finally {
        close()
    }
}

/*
 * Forwards an RSSI reading synchronously to the given callback on the calling thread.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

internal fun reportRssi(onRssi: (Int) -> Unit, rssi: Int) {
    onRssi(rssi)
}

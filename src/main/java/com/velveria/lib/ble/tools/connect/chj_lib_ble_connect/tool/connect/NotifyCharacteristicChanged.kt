/*
 * Hands the received characteristic bytes directly to the supplied handler, synchronously.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

internal fun notifyCharacteristicChanged(handler: (ByteArray) -> Unit, value: ByteArray) {
    handler(value)
}

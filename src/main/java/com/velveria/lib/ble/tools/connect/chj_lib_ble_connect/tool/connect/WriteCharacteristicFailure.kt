/*
 * Reports a failed write by invoking the callback with false and the given GATT status.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

internal fun notifyWriteFailure(callback: (Boolean, Int) -> Unit, gattStatus: Int) {
    callback(false, gattStatus)
}

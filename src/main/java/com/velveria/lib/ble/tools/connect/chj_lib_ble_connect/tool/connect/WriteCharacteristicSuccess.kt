/*
 * Reports a successful write by invoking the callback with true and status 0.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

internal fun notifyWriteSuccess(callback: (Boolean, Int) -> Unit) {
    callback(true, 0)
}

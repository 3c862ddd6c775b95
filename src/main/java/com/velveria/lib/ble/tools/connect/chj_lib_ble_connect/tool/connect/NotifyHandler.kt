/*
 * Forwards each notification payload to every registered manager callback through
 * onCharacteristicChanged, after logging its length under the manager's id.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.LogPrinter

class NotifyHandler(private val deviceManager: BleDeviceManager) : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        LogPrinter.i(deviceManager.TAG, "vin:${deviceManager.id} stage:notify action:recv len:${data.size}", true)
        // All callbacks get the same array instance, so a change made by one reaches the rest.
        deviceManager.deviceManagerCallbackMap.values.forEach { callback ->
            callback.onCharacteristicChanged(deviceManager.id, data)
        }
    }
}

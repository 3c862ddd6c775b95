/*
 * Read-result callback for the connect_config stage: it logs the result, GATT status and value
 * length under the manager's tag, then returns true whatever the outcome.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.LogPrinter

class ConnectConfigReadHandler(private val deviceManager: BleDeviceManager) :
    (ReadCharacteristicResult, Int, ByteArray) -> Boolean {

    override fun invoke(
        result: ReadCharacteristicResult,
        gattStatus: Int,
        value: ByteArray
    ): Boolean {
        // Only the size of value is logged, not its bytes.
        LogPrinter.i(
            deviceManager.TAG,
            "vin:${deviceManager.id} stage:connect_config action:read result:$result gattStatus:$gattStatus len:${value.size}",
            true
        )
        return true
    }

}

/*
 * Completion callback for one write, bound to the manager, an operation chain captured at
 * construction and the written bytes. When invoked, it first ignores the result if the manager
 * reports that chain as stale. Otherwise it logs success or failure with the GATT status and
 * passes the original bytes to each registered callback's onWriteSuccess or onWriteFailed.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect

import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.LogPrinter

class WriteResultHandler(
    private val deviceManager: BleDeviceManager,
    private val activeOperationChain: BleOperationChain,
    private val data: ByteArray,
) : (Boolean, Int) -> Unit {

    override fun invoke(success: Boolean, gattStatus: Int) {
        if (deviceManager.isStaleChain(activeOperationChain)) {
            LogPrinter.i(
                deviceManager.TAG,
                "vin:${deviceManager.id} stage:write action:drop rsn:stale_cb",
                true
            )
            return
        }
        // Callbacks get the data given at construction, not anything read back from GATT;
        // gattStatus only reaches the log.
        if (success) {
            LogPrinter.i(
                deviceManager.TAG,
                "vin:${deviceManager.id} stage:write action:success gattStatus:$gattStatus",
                true
            )
            deviceManager.deviceManagerCallbackMap.values.forEach { callback ->
                callback.onWriteSuccess(deviceManager.id, data)
            }
        } else {
            LogPrinter.i(
                deviceManager.TAG,
                "vin:${deviceManager.id} stage:write action:failed gattStatus:$gattStatus",
                true
            )
            deviceManager.deviceManagerCallbackMap.values.forEach { callback ->
                callback.onWriteFailed(deviceManager.id, data)
            }
        }
    }
}

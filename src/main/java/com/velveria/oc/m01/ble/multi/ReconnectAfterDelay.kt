/*
 * Reconnects the stored bleDevice after a wait, skipping the connect when no device is stored or
 * connectStatus is already at step 6.
 */
package com.velveria.oc.m01.ble.multi

import com.velveria.oc.m01.ble.lib.fastble.BleManager
import com.velveria.oc.m01.ble.lib.tools.log.Disk
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.writeLog

/**
 * 延迟 1 秒后在 mainDispatcher 上重连当前设备
 */
internal suspend fun VehicleBLEManager.reconnectAfterDelay(callback: VehicleBLEManager.BLEConnectCallback) {
    delay(1000L)
    // State is read only after the wait, so changes made during the delay are seen.
    withContext(mainDispatcher) {
        if (bleDevice == null) {
            connectRetryCount = 0
            writeLog(logTag, "reconnect() currentBleDevice is null", Disk.getSingleton())
            // With no device, this disconnects with code 2 instead of connecting.
            disconnectFor(2)
            return@withContext
        }
        // 状态 6 表示已连接
        if (connectStatus.step == 6) {
            connectRetryCount = 0
            writeLog(logTag, "reconnect() has connected", Disk.getSingleton())
            return@withContext
        }
        // The same callback is handed to BleManager for this connect attempt.
        BleManager.getInstance().connect(bleDevice, callback)
    }
}

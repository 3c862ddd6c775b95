/*
 * After waiting delayMs, checks under the device context's lock whether a connect retry is still
 * wanted, clears the context's retry job slot, then connects outside the lock.
 */
package com.velveria.lib.ble.business

import android.bluetooth.BluetoothDevice

import com.velveria.lib.ble.business.constant.ConnectStatus

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal class ScheduleConnectRetryLambda(
    private val deviceContext: BleManager.DeviceContext,
    private val manager: BleManager,
    private val id: String,
    private val bluetoothDevice: BluetoothDevice,
    private val delayMs: Long,
) {
    suspend operator fun invoke() {
        delay(delayMs)
        val context = deviceContext
        // A retry goes ahead only if a retry job is still recorded, the device is still
        // unconnected, the id is still a scan target, and the context still holds the same device.
        val shouldRetry = synchronized(context) {
            context.retryJob != null &&
                context.status == ConnectStatus.UNCONNECTED &&
                manager.dispatchIsScanTarget(id) &&
                context.bluetoothDevice == bluetoothDevice
        }
        // Release the retry job slot only if it still belongs to this coroutine.
        synchronized(deviceContext) {
            if (deviceContext.retryJob === kotlinx.coroutines.currentCoroutineContext()[Job]) {
                deviceContext.retryJob = null
            }
        }
        if (shouldRetry) {
            manager.accessConnectDevice(id, bluetoothDevice, false)
        }
    }
}

package com.velveria.lib.ble.business

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect.BleDeviceManager
import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.connect.BleDeviceManagerCallback
import com.velveria.lib.ble.tools.verify.wrapper.BleVerifyWrapper
import fault.FaultState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import terminal.TerminalCapability
import terminal.TerminalEvent
import version.VersionTool

internal class BleManager {
    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first accesses still create a
         * single instance.
         */
        val instance: BleManager by lazy { BleManager() }
    }

    private inner class InnerBleDeviceManagerCallback : BleDeviceManagerCallback {
        override fun onCharacteristicChanged(device: String, array: ByteArray) {
            deliverData(device, array)
        }

        override fun onConnectDisconnect(device: String, str: String, i: Int) {
            handleDisconnect(device, str, i)
        }

        override fun onConnectFailed(device: String, str: String, i: Int) {
            handleConnectFailed(device, str, i)
        }

        override fun onConnectSuccess(device: String, str: String) {
            handleConnectSuccess(device, str)
        }

        override fun onRssiRead(device: String, i: Int) {
            dispatchRssi(device, i)
        }

        override fun onWriteFailed(device: String, array: ByteArray) {
            // The failed payload is ignored; only the device id is used to cancel the pending
            // write job.
            dispatchCancelWriteJob(device)
        }

        override fun onWriteSuccess(device: String, array: ByteArray) {
            dispatchWriteSuccess(device, array)
        }
    }

    private inner class BluetoothStateListener : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            onBluetoothStateChanged(p1)
        }
    }

    private inner class GpsStateListener : Function1<Boolean,Unit> {
        override fun invoke(p1: Boolean) {
            onGpsStateChanged(p1)
        }
    }

    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Keyed by vin, one context per vehicle.
     */
    private val deviceContexts = mutableMapOf<String, DeviceContext>()

    private val connectionTracker = ConnectionTracker()

    private fun onBluetoothStateChanged(state: Boolean) {
        dispatchBluetoothState(state)
    }

    private fun onGpsStateChanged(state: Boolean) {
        dispatchGpsState(state)
    }

    private inner class DeviceContextFactory(
        val currentContext: Context,
        val device: BluetoothDevice
    ) : Function1<String, DeviceContext> {
        override fun invoke(vin: String): DeviceContext {
            val manager = BleDeviceManager(currentContext, vin, device, VersionTool.retrieved(vin))
            val wrapper = BleVerifyWrapper()
            val platformCapable = VerifyPlatformCapable(vin)
            // The wrapper and the context share one VerifyPlatformCapable instance per vin.
            wrapper.setPlatformCapable(platformCapable)
            // Each context registers its own callback under the "BleManager" tag, so every device
            // event is routed back into this singleton's handlers.
            manager.addBleDeviceManagerCallback("BleManager", InnerBleDeviceManagerCallback())
            val deviceContext = DeviceContext(vin, manager, wrapper, platformCapable)
            return deviceContext
        }
    }

    private inner class ConnectSuccessLambda(
        val id: String,
        val currentDeviceContext: DeviceContext
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            // Verification starts 50 ms after connect success, and the request and its start
            // timestamp are recorded together on the main dispatcher.
            delay(50L)
            withContext(mainDispatcher) {
                BleLogger.d(
                    "BleManager",
                    id,
                    "verify",
                    "start",
                    "bleVersion:${currentDeviceContext.bleVersion}"
                )
                currentDeviceContext.verifyWrapper.requestVerify()
                connectionTracker.markVerifyStart(id, System.currentTimeMillis())
            }
        }
    }

    private inner class DisconnectLambda(
        val vin: String,
        val terminalCapability: TerminalCapability
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            // With no context for this vin the disconnect call is skipped, but the Disconnected
            // event is still posted.
            deviceContexts[vin]?.deviceManager?.disconnect()
            terminalCapability.eventBus.post(TerminalEvent.Ble.Disconnected(vin))
        }
    }

    private inner class CheckDeviceFaultLambda(
        val vin: String,
        private val callback: (FaultState) -> Unit
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            removeInactiveDevices()
            // The context is looked up only after this 4000 ms wait, so the callback reports the
            // fault state as it stands then, not when the check was requested.
            delay(4000L)
            // Unknown devices are reported with the default fault state.
            val deviceContext = deviceContexts[vin]
            if (deviceContext == null) {
                callback(FaultState.Normal())
            } else {
                callback(deviceContext.faultState)
            }
        }
    }
}

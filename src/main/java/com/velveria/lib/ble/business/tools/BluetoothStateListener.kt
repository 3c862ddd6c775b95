/*
 * Wraps a broadcast receiver that passes Bluetooth adapter power changes to a callback: true on
 * STATE_ON, false on STATE_OFF. An isRegistered flag makes repeated register or unregister calls
 * no-ops, and both calls use the context given at construction.
 */
package com.velveria.lib.ble.business.tools

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** 蓝牙状态监听类 */
internal class BluetoothStateListener(
    private val context: Context,
    private val onStateChanged: (Boolean) -> Unit
) {
    private var isRegistered = false

    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // Transitional states such as turning on or off, and the ERROR default used when
                // the extra is absent, match no branch, so no callback is made.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_ON -> onStateChanged(true)
                    BluetoothAdapter.STATE_OFF -> onStateChanged(false)
                }
            }
        }
    }

    fun register() {
        if (isRegistered) return
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        context.registerReceiver(bluetoothStateReceiver, filter)
        isRegistered = true
    }

    fun unregister() {
        if (isRegistered) {
            // unregisterReceiver throws for a receiver that is not registered, which the flag
            // check avoids.
            context.unregisterReceiver(bluetoothStateReceiver)
            isRegistered = false
        }
    }
}

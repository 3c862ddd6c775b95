/*
 * Listens for screen on/off broadcasts and a permission-protected vendor broadcast carrying a vin,
 * and forwards the current interactive state or a non-blank vin to the two callbacks. Nothing is
 * delivered until register is called. The registered flag makes repeated register and unregister
 * calls do nothing. Receivers are bound to the application context, so the monitor does not keep
 * the caller's context.
 */
package com.velveria.oc.m01.ble.multi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.velveria.oc.m01.ble.lib.utils.AppBgActiveUtils

class BackgroundScanStateMonitor(
    context: Context,
    private val onScreenInteractiveChanged: (Boolean) -> Unit,
    private val onVendorWakeupStateChanged: (String) -> Unit
) {
    private val appContext = context.applicationContext
    /**
     * Guards against double registration and double unregistration; only register and unregister
     * change it.
     */
    private var registered = false

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reads the live interactive state instead of checking the intent action, so screen-on
            // and screen-off both report the current value.
            onScreenInteractiveChanged(AppBgActiveUtils.getIsInteractive(context))
        }
    }

    private val vendorStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val vin = intent.getStringExtra("vin").orEmpty()
            // Broadcasts with a missing or blank vin are dropped, so the callback never receives
            // an empty string.
            if (vin.isNotBlank()) {
                onVendorWakeupStateChanged(vin)
            }
        }
    }

    fun register() {
        if (registered) return
        val screenFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        val vendorFilter = IntentFilter("com.velveria.oc.m01.ble.VENDOR_WAKEUP_STATE_CHANGED")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appContext.registerReceiver(screenReceiver, screenFilter, Context.RECEIVER_EXPORTED)
            // Only senders holding this permission can reach the vendor receiver; the screen
            // receiver has no sender permission.
            appContext.registerReceiver(vendorStateReceiver, vendorFilter, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST", null, Context.RECEIVER_EXPORTED)
        } else {
            appContext.registerReceiver(screenReceiver, screenFilter)
            appContext.registerReceiver(vendorStateReceiver, vendorFilter, "com.velveria.oc.m01.permission.MULTI_PROCESS_BROADCAST", null)
        }
        registered = true
    }

    fun unregister() {
        if (!registered) return
        // Cleared before unregistering so that, even if a call fails, a later register can run
        // again; runCatching swallows errors such as a receiver that is not registered.
        registered = false
        runCatching { appContext.unregisterReceiver(screenReceiver) }
        runCatching { appContext.unregisterReceiver(vendorStateReceiver) }
    }
}

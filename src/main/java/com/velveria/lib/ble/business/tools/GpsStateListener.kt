/*
 * Reports GPS provider on/off to a callback by listening for provider-change broadcasts and
 * re-reading LocationManager each time. isGpsEnabled can also be called directly for the current
 * value, and register/unregister are guarded by an isRegistered flag.
 */
package com.velveria.lib.ble.business.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

/** GPS 状态监听类 */
internal class GpsStateListener(
    private val context: Context,
    private val onStateChanged: (Boolean) -> Unit
) {
    private var isRegistered = false
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val gpsStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                // This broadcast covers every location provider, so the callback can receive the
                // same GPS value several times in a row. The value is read fresh from
                // LocationManager, not from the intent.
                onStateChanged(isGpsEnabled())
            }
        }
    }

    fun isGpsEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun register() {
        if (isRegistered) return
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        context.registerReceiver(gpsStateReceiver, filter)
        isRegistered = true
    }

    fun unregister() {
        if (isRegistered) {
            context.unregisterReceiver(gpsStateReceiver)
            isRegistered = false
        }
    }
}

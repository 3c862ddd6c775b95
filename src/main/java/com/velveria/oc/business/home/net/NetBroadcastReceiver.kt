/*
 * Turns connectivity-change broadcasts into connected or disconnected callbacks on an optional
 * NetworkListener. A caller registers the receiver on an activity and sets the listener, then must
 * unregister on the same activity later. Each broadcast re-reads the active network's capabilities
 * instead of reading the intent extras.
 */
package com.velveria.oc.business.home.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.prilania.android.util.android.AppContextHolder
import network.NetworkListener
import logging3.AppLogger


class NetBroadcastReceiver : BroadcastReceiver() {

    /**
     * When this is null, broadcasts are still checked and logged, but no callback is made.
     */
    private var listener: NetworkListener? = null

    private fun checkNetworkState(context: Context) {

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        // Only Wi-Fi or cellular counts as connected. No active network (null capabilities) or any
        // other transport, such as Ethernet, reports disconnected.
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            AppLogger.infoFormat("NetBroadcastReceiver TRANSPORT_WIFI")
            listener?.onNetworkConnected()
        } else if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            AppLogger.infoFormat("NetBroadcastReceiver TRANSPORT_CELLULAR")
            listener?.onNetworkConnected()
        } else {
            AppLogger.warnFormat("NetBroadcastReceiver 没有网络")
            listener?.onNetworkDisconnected()
        }
    }

    fun registerNetReceiver(activity: FragmentActivity) {
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        activity.registerReceiver(this, filter)
    }

    fun unregisterNetReceiver(activity: FragmentActivity) {
        // Android throws IllegalArgumentException if this receiver was not registered on this
        // activity, so each call must be paired with registerNetReceiver.
        activity.unregisterReceiver(this)
    }

    fun setNetworkListener(listener: NetworkListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Failures are logged and swallowed in release builds but rethrown in debug mode.
        try {
            checkNetworkState(context)
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
            e.printStackTrace()
            if (AppContextHolder.isDebugMode()) {
                throw e
            }
        }
    }

}

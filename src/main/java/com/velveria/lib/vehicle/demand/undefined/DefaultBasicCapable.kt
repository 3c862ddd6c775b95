/*
 * Fallback BasicCapable for when the host provides none: language returns a fixed literal, and
 * every other member routes to LXVehicleDelegate.UN_SUPPORT(), whose result is used as each
 * member's declared type.
 */
package com.velveria.lib.vehicle.demand.undefined

import android.content.Context
import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.BasicCapable

class DefaultBasicCapable:BasicCapable { 
    /**
     * The only member here that answers without going through UN_SUPPORT().
     */
    override val language: String get() = "ch"

    override fun runOnUIThread (runnable :Runnable): Unit =   LXVehicleDelegate.UN_SUPPORT()

    override val application: String get() = LXVehicleDelegate.UN_SUPPORT()

    override val context: Context get() =LXVehicleDelegate.UN_SUPPORT()

    override val deviceID: String get() =LXVehicleDelegate.UN_SUPPORT()

    override val env: String get() =LXVehicleDelegate.UN_SUPPORT()

    override val networkConnected: Boolean get() = LXVehicleDelegate.UN_SUPPORT()

    override fun hasPermissions(vararg permissions:String): Boolean = LXVehicleDelegate.UN_SUPPORT()

    override fun syncCompleted(): Unit = LXVehicleDelegate.UN_SUPPORT()

}

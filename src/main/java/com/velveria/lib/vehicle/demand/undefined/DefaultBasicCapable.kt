package com.velveria.lib.vehicle.demand.undefined

import android.content.Context
import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.BasicCapable

/**
 * UN_SUPPORT() stands in for String, Context, Boolean and Unit alike, so its result type must fit
 * each. Only getLanguage returns its own value.
 */
class DefaultBasicCapable:BasicCapable { 
    override fun getLanguage():String = "ch"

    override fun runOnUIThread (runnable :Runnable): Unit =   LXVehicleDelegate.UN_SUPPORT()

    override fun getApplication(): String = LXVehicleDelegate.UN_SUPPORT()

    override fun getContext(): Context =LXVehicleDelegate.UN_SUPPORT()

    override fun getDeviceID(): String =LXVehicleDelegate.UN_SUPPORT()

    override fun getEnv(): String =LXVehicleDelegate.UN_SUPPORT()

    override fun getNetworkConnected(): Boolean = LXVehicleDelegate.UN_SUPPORT()

    override fun hasPermissions(vararg permissions:String): Boolean = LXVehicleDelegate.UN_SUPPORT()

    override fun syncCompleted(): Unit = LXVehicleDelegate.UN_SUPPORT()

}

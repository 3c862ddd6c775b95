/*
 * Fallback CacheCapable for hosts without storage: every read, write and clear, and the keyed
 * getPrivateCapable, delegate to LXVehicleDelegate.UN_SUPPORT(). The storeCache overloads are
 * picked by the value's static type, so storeCache(k, 5) resolves to the Int one and storeCache(k,
 * null) to the nullable String one.
 */
package com.velveria.lib.vehicle.demand.undefined

import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.CacheCapable
import com.velveria.lib.vehicle.demand.CacheDemand

class DefaultCacheCapable:CacheCapable{

    override fun getString(key:String): String = LXVehicleDelegate.UN_SUPPORT()
    override fun storeCache(key: String, value: String?): Unit = LXVehicleDelegate.UN_SUPPORT()
    override fun getBoolean(key: String): Boolean = LXVehicleDelegate.UN_SUPPORT()
    override fun getLong(key: String): Long = LXVehicleDelegate.UN_SUPPORT()
    override fun getInt(key: String): Int = LXVehicleDelegate.UN_SUPPORT()
    override fun storeCache(key: String, value: Boolean): Unit = LXVehicleDelegate.UN_SUPPORT()
    override fun storeCache(key: String, value: Long): Unit = LXVehicleDelegate.UN_SUPPORT()
    override fun storeCache(key: String, value: Int): Unit = LXVehicleDelegate.UN_SUPPORT()
    /**
     * Unlike the other members, this overload defers to CacheCapable's own default body rather
     * than UN_SUPPORT().
     */
    override fun getPrivateCapable(multiProcess: Boolean): CacheDemand = super.getPrivateCapable(multiProcess)
    override fun clear(): Unit = LXVehicleDelegate.UN_SUPPORT()
    override fun getPrivateCapable(key: String, multiProcess: Boolean): CacheDemand = LXVehicleDelegate.UN_SUPPORT()

}

/*
 * Backs CacheCapable with BlePreferencesHelper, fetching the helper for the application context on
 * every call and mapping each typed get and store onto its matching getter or setter. Clearing is
 * refused through LXVehicleDelegate. getPrivateCapable hands out a separate CacheDemand from
 * PrivateCacheHelper for each key, falling back to this shared cache when the key is blank.
 */
package com.velveria.oc.m01.business.vehicle.capable

import com.jalsania.base.base.BaseApplication
import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.CacheCapable
import com.velveria.lib.vehicle.demand.CacheDemand
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper
import com.velveria.oc.m01.vehicle.callalia.helper.PrivateCacheHelper
import com.prilania.android.log.logcat.ErrorLogWriter
import logging3.AppLogger

/**
 * desc   : Sharepreference 缓存
 */
class PreferenceCacheCapable : CacheCapable {

    override fun getString(key: String): String {
        // A null stored string is turned into an empty string, so callers cannot tell a missing
        // key from a stored empty value.
        return BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getString(key) ?: ""
    }

    override fun getLong(key: String) : Long {
        return BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getLong(key)
    }

    override fun getBoolean(key: String) : Boolean {
        return BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getBool(key)
    }

    override fun getInt(key: String) : Int {
        return BlePreferencesHelper.getInstance(BaseApplication.getInstance()).getInt(key)
    }

    override fun storeCache(key: String, value: String?) {
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(key, value)
    }

    override fun storeCache(key: String, value: Long) {
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setLong(key, value)
    }

    override fun storeCache(key: String, value: Int) {
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setInt(key, value)
    }

    override fun storeCache(key: String, value: Boolean) {
        BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setBool(key, value)
    }

    override fun clear() {
        // Clearing is not supported for this cache
        LXVehicleDelegate.UN_SUPPORT()
    }

    override fun getPrivateCapable(key: String, multiProcess: Boolean) : CacheDemand {
        // A blank key, such as "" or "  ", is logged to both the plain and the configured error
        // log. It is then answered with this shared preference cache instead of a keyed private
        // one, so later reads and writes use the common store.
        if (key.isBlank()) {
            AppLogger.error(VehicleTerminalCapable.tag, "getPrivateCapable() key is blank")
            AppLogger.errorConfigured(VehicleTerminalCapable.tag, "getPrivateCapable() key is blank", ErrorLogWriter.getInstance())
            return this
        }
        return PrivateCacheHelper.getCacheDemand(key, multiProcess)
    }

    override fun getPrivateCapable(multiProcess: Boolean): CacheDemand {
        return super.getPrivateCapable(multiProcess)
    }
}

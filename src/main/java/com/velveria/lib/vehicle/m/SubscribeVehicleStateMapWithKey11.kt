/*
 * Supplies a new empty mutable map from String keys to CallbackFunParams1<List<String>> for an
 * invokeId, unless a PatchProxy check takes over and supplies its own map.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object SubscribeVehicleStateMapWithKey11 :
    (String) -> MutableMap<String, CallbackFunParams1<List<String>>> {
    override fun invoke(invokeId: String): MutableMap<String, CallbackFunParams1<List<String>>> {
        val proxy = PatchProxy.proxy(arrayOf<Any>(invokeId), this, changeQuickRedirect, false, 5021269, arrayOf<Class<*>>(String::class.java), Map::class.java)
        // invokeId plays no part on the normal path, so each call returns a separate empty map. On
        // the patched path the result is cast unchecked, so anything other than a map fails here
        // with a cast exception.
        return if (proxy.isSupported) proxy.result as MutableMap<String, CallbackFunParams1<List<String>>> else mutableMapOf<String, CallbackFunParams1<List<String>>>()
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

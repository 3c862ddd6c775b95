/*
 * Describes the vehicle photo-state request for the AbsSubData framework: it names the status key
 * it handles, takes the URL and HTTP method from the pair that NetApiConst.GET_VEHICLE_PHOTO_STATE
 * builds for the current MDataManager vin, and sends no body parameters. Every override first asks
 * PatchProxy with changeQuickRedirect and its own id, and returns the proxy's result instead of
 * running its own body whenever that result reports isSupported.
 */
package com.velveria.lib.vehicle.m.model.subdata.impl

import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.m.constant.NetApiConst
import com.velveria.lib.vehicle.m.model.subdata.AbsSubData
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class PhotoSubData : AbsSubData() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * A new single-item list is built on each call, so a caller that changes it does not affect
     * later calls.
     */
    override fun getStatusConfigJson(): MutableList<String> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5021905, arrayOf<Class<*>>(), List::class.java)
        if (proxyResult.isSupported) return proxyResult.result as MutableList<String>;
        return mutableListOf("LXVehicleInfoKeyPhoto")
    }

    override fun getUrl(params: Map<String, Any?>?): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(params), this, changeQuickRedirect, false, 5021902, arrayOf<Class<*>>(Map::class.java), String::class.java)
        if (proxyResult.isSupported) return proxyResult.result as String;
        // The pair is rebuilt from the vin at call time. Its first element is the URL, and
        // getMethod reads the second element of the same call.
        return NetApiConst.GET_VEHICLE_PHOTO_STATE(MDataManager.instance.vin).first
    }

    override fun getMethod(params: Map<String, Any?>?): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(params), this, changeQuickRedirect, false, 5021903, arrayOf<Class<*>>(Map::class.java), String::class.java)
        if (proxyResult.isSupported) return proxyResult.result as String;
        return NetApiConst.GET_VEHICLE_PHOTO_STATE(MDataManager.instance.vin).second
    }

    /**
     * The incoming params are ignored, and each unpatched call returns an empty map.
     */
    override fun getParams(params: Map<String, Any?>?): Map<String, Any> {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(params), this, changeQuickRedirect, false, 5021904, arrayOf<Class<*>>(Map::class.java), Map::class.java)
        if (proxyResult.isSupported) return proxyResult.result as Map<String, Any>;
        return mutableMapOf()
    }
}

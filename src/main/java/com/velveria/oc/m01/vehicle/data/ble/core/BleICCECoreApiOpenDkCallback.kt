/*
 * Maps the openDk response onto the (code, message, payload) callback of the ICCE flow. A failure
 * passes the HTTP code and message through with an empty payload. A success first caches the
 * returned pairing data as BleBasicData for the app context, then reports code 3 with the jwe
 * string as payload.
 */
package com.velveria.oc.m01.vehicle.data.ble.core

import com.jalsania.apigetway.listener.RestfulRequestListener as ResponseListener
import com.jalsania.apigetway.response.RestfulBaseResponse
import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.ble.lib.model.BleBasicData
import com.velveria.oc.m01.ble.lib.tools.BleBasicDataCacheHelper
import com.selvinor.ble.model.DkOpenRes
import com.prilania.android.log.logcat.LogcatHelper

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging.Logger2

class BleICCECoreApiOpenDkCallback(
        private val callback: (Int, String, String) -> Unit,
        private val vin: String) : ResponseListener<DkOpenRes?>(null) {
    override fun onFailed(response: RestfulBaseResponse<DkOpenRes?>) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 164019413,
                        arrayOf<Class<*>>(RestfulBaseResponse::class.java), Void.TYPE).isSupported) {
            return
        }

        Logger2.info("BleICCECoreApi", "open dk failed, httpCode:" + response.httpCode + ", message:" + response.message, LogcatHelper.getDefault())
        // The raw httpCode becomes the result code, so a 401 response reaches the caller as 401
        // and not as a fixed failure value.
        callback.invoke(response.httpCode, response.message, "")
    }

    override fun onSucceed(response: RestfulBaseResponse<DkOpenRes?>) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 164019414,
                        arrayOf<Class<*>>(RestfulBaseResponse::class.java), Void.TYPE).isSupported) {
            return
        }

        Logger2.info("BleICCECoreApi", "open dk succeed, httpCode:" + response.httpCode + ", message:" + response.message, LogcatHelper.getDefault())
        // Caching is skipped when the response carries no data. The callback below still runs,
        // with code 3 and an empty payload.
        response.data?.also {
            // If the response has no vin, the constructor's VIN is used. pair_key, pass_id and
            // vehicle_mac are passed as they are and may be null.
            val bleBasicData = BleBasicData(response.data?.vin?:vin, response.data?.pair_key, response.data?.pass_id, response.data?.vehicle_mac)
            BleBasicDataCacheHelper.putCache(BaseApplication.getInstance(), bleBasicData)
        }
        callback.invoke(3, "icce dk, require intent hw wallet.", response.data?.jwe?:"")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Turns the result of an agreement REST request into one Boolean for the given callback. A failure
 * is logged as a warning with the whole response serialized to JSON and reported as false. A
 * success is logged at info level and reported as true.
 */
package com.velveria.oc.m01.vehicle.data.ble.core

import com.jalsania.apigetway.listener.RestfulRequestListener as ResponseListener
import com.jalsania.apigetway.response.RestfulBaseResponse
import com.prilania.android.log.logcat.LogcatHelper
import com.prilania.android.util.java.JsonUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging.Logger2

class BleICCECoreApiAgreementCallback(private val callback: (Boolean) -> Unit) : ResponseListener<Any?>(null) {

    override fun onFailed(response: RestfulBaseResponse<Any?>) {
        // When PatchProxy.proxy reports the call as supported, the method returns at once, so
        // neither the log line nor the callback runs; onSucceed has the same guard.
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 164019411,
                        arrayOf<Class<*>>(RestfulBaseResponse::class.java), Void.TYPE).isSupported) {
            return
        }

        Logger2.warn("BleICCECoreApi", "agreement onFailed response:" + JsonUtils.toJson(response), LogcatHelper.getDefault())
        callback.invoke(false)
    }

    override fun onSucceed(response: RestfulBaseResponse<Any?>) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 164019412,
                        arrayOf<Class<*>>(RestfulBaseResponse::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger2.info("BleICCECoreApi", "agreement onSucceed response:" + JsonUtils.toJson(response), LogcatHelper.getDefault())
        callback.invoke(true)
    }

    companion object {
        /**
         * This is held in the companion object, so one value is shared by every instance and read
         * on each callback.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Subscriber for a blacklist refresh request tied to one BLE id. Both outcomes are only logged
 * together with that id, and the response body is never read. Callers therefore get no result,
 * status or retry from this listener.
 */
package com.velveria.oc.m01.vehicle.data.ble.core

import com.jalsania.apigetway.response.BaseResponse
import com.prilania.android.log.logcat.LogcatHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.jalsania.base.net.HttpResponseSubscriber as AmResponseListener
import logging.Logger2

class BleLiCoreApiRefreshBlackListCallback(private val bleId: String) : AmResponseListener<Any?>() {

    override fun onAmFailed(response: BaseResponse<Any?>) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 164019432,
                        arrayOf<Class<*>>(BaseResponse::class.java), Void.TYPE).isSupported) {
            return
        }

        // Failure and success both log at info level, and the two messages differ only in the
        // method name.
        Logger2.info("BleLiCoreApi", "refreshBlackList.onAmFailed() bleId = $bleId", LogcatHelper.getDefault())
    }

    override fun onAmSucceed(response: BaseResponse<Any?>) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 164019431,
                        arrayOf<Class<*>>(BaseResponse::class.java), Void.TYPE).isSupported) {
            return
        }

        Logger2.info("BleLiCoreApi", "refreshBlackList.onAmSucceed() bleId = $bleId", LogcatHelper.getDefault())
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

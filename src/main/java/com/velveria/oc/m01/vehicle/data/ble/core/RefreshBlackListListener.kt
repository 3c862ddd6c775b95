/*
 * Receives the result of a blacklist refresh for the given bleId and only logs it. Success and
 * failure both log at info level with the bleId, and nothing is reported back to the caller.
 */
package com.velveria.oc.m01.vehicle.data.ble.core

import com.jalsania.apigetway.response.BaseResponse
import com.prilania.android.log.logcat.LogcatHelper
import logging.Logger2
import com.jalsania.base.net.HttpResponseSubscriber as AmResponseListener

class RefreshBlackListListener(private val bleId: String) : AmResponseListener<Any?>() {
    override fun onAmSucceed(response: BaseResponse<Any?>) {
        Logger2.info("BleLiCoreApi", "refreshBlackList.onAmSucceed() bleId = $bleId", LogcatHelper.getLogger())
    }

    override fun onAmFailed(response: BaseResponse<Any?>) {
        Logger2.info("BleLiCoreApi", "refreshBlackList.onAmFailed() bleId = $bleId", LogcatHelper.getLogger())
    }
}

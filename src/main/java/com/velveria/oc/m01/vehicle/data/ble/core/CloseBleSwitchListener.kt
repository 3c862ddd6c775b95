/*
 * Turns a gateway REST result for closing the switch into a Boolean callback. Each outcome is
 * first logged with the whole response as JSON, then the callback gets false on failure and true
 * on success.
 */
package com.velveria.oc.m01.vehicle.data.ble.core

import com.jalsania.apigetway.listener.RestfulRequestListener as ResponseListener
import com.jalsania.apigetway.response.RestfulBaseResponse
import com.prilania.android.log.logcat.LogcatHelper
import com.prilania.android.util.java.JsonUtils
import logging.Logger2

class CloseBleSwitchListener(private val callback: (Boolean) -> Unit): ResponseListener<Any?>(null) {

    override fun onFailed(response: RestfulBaseResponse<Any?>) {
        Logger2.error("AbsBleCoreApi", "closeDk onFailed response:" + JsonUtils.toJson(response), LogcatHelper.getLogger())
        callback.invoke(false)
    }

    override fun onSucceed(response: RestfulBaseResponse<Any?>) {
        Logger2.info("AbsBleCoreApi", "closeDk onSucceed response:" + JsonUtils.toJson(response), LogcatHelper.getLogger())
        callback.invoke(true)
    }
}

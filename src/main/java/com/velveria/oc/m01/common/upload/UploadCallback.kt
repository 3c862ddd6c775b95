/*
 * Adapts the gateway reply for upload credentials to a ResultCallback2 of Ois3Response. Failures
 * and successes without data both reach the callback as null, so the next step only has to test
 * for null.
 */
package com.velveria.oc.m01.common.upload

import app.net.ResultCallback2
import com.jalsania.apigetway.listener.BaseResponseListener
import com.jalsania.apigetway.response.BaseResponse
import com.velveria.oc.m01.velnobex.bean.Ois3Response
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger

/**
 * * 自定义上传回调
 *
 */
class UploadCallback(private val callback: ResultCallback2<Ois3Response>) : BaseResponseListener<Ois3Response>() {
    override fun onFailed(response: BaseResponse<Ois3Response>?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(response), this, changeQuickRedirect, false, 5018397,
                arrayOf<Class<*>>(BaseResponse::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // Nothing from the failed response is passed on; only this log line records it.
            AppLogger.errorFormat("Apply onFail")
            callback.apply(null)
        }
    }

    override fun onSucceed(response: BaseResponse<Ois3Response>?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(response), this, changeQuickRedirect, false, 5018396,
                arrayOf<Class<*>>(BaseResponse::class.java),
                Void.TYPE
            ).isSupported
        ) {
            AppLogger.debugFormat("Apply onSucceed")
            //临时授权信息
            val data = response?.data ?: run {
                callback.apply(null)
                return
            }
            // response cannot be null at this point, since data was read from it, so this block
            // always runs.
            response?.let {
                callback.apply(data)
            }
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =null
    }
}

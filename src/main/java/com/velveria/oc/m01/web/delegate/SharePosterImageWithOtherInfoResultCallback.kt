/*
 * Handles the outcome of a poster-image share that carries extra info. It logs the result, and a
 * successful share sends the channel both to the bridge function as provider JSON and to the
 * page's nativeCallShareFinish function, in that order.
 */
package com.velveria.oc.m01.web.delegate

import com.github.lzyzsd.jsbridge.CallBackFunction
import com.prilania.android.share.bean.ShareResult
import com.prilania.android.util.java.JsonUtils2
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger

class SharePosterImageWithOtherInfoResultCallback(
    private val function: CallBackFunction?,
    private val delegate: WebHandlerDelegate,
) : Function1<ShareResult, Unit> {
    override fun invoke(result: ShareResult) {
        if (PatchProxy.proxy(
                arrayOf(result),
                this,
                changeQuickRedirect,
                false,
                5003240,
                arrayOf(ShareResult::class.java),
                Void.TYPE
            ).isSupported
        ) return
        AppLogger.info("WebHandlerDelegate", "shareItem result = $result")
        // A failed result stops after logging, so neither the bridge function nor the page is
        // told.
        if (result.isSuccess()) {
            val data: MutableMap<String, Any?> =
                LinkedHashMap()
            // Example: channel WeixinTimeline is sent as a JSON object whose provider is
            // WeixinTimeline.
            data["provider"] = result.channel
            function?.onCallBack(JsonUtils2.toJsonString(data))

            // A null webView on the delegate skips only this page call; the JSON has already gone
            // to the bridge function.
            delegate.webView?.evaluateJavascript(
                "javascript:nativeCallShareFinish('" + result.channel + "')",
                null
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

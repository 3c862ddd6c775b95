/*
 * Delivers a network result map back to a web page. apply receives the map and moves to the main
 * thread of the web view's activity; there the map is turned into JSON and handed to the
 * CallbackHolder. Both methods check the shared patch slot first.
 */
package com.velveria.oc.m01.web.delegate

import android.app.Activity
import app.net.ResultCallback2
import com.prilania.android.util.java.JsonUtils2
import com.prilania.android.view.webview.CallbackHolder
import com.prilania.android.view.webview.LXWebView
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class MapCallbackOnUiThread(
    private val view: LXWebView,
    private val callback: CallbackHolder?,
) : ResultCallback2<Map<String, Any?>> {
    override fun apply(response: Map<String, Any?>) {
        if (PatchProxy.proxy(
                arrayOf(response),
                this,
                changeQuickRedirect,
                false,
                5003229,
                arrayOf(Map::class.java),
                Void.TYPE
            ).isSupported
        ) return
        // If the web view's context is not an Activity, the response is dropped with no log,
        // because there is no activity to post to.
        if (view.context is Activity) {
            (view.context as Activity).runOnUiThread { invokeCallbackOnMain(callback, response) }
        }
    }

    companion object {
        @JvmStatic
        private fun invokeCallbackOnMain(callback: CallbackHolder?, response: Map<String, Any?>) {
            if (PatchProxy.proxy(
                    arrayOf(callback, response),
                    null,
                    changeQuickRedirect,
                    true,
                    5003230,
                    arrayOf(CallbackHolder::class.java, Map::class.java),
                    Void.TYPE
                ).isSupported
            ) return
            // When the holder is null, the map is not even turned into JSON.
            callback?.invokeCallback(JsonUtils2.toJsonString(response))
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

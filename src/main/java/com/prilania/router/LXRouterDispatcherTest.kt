/*
 * Exposes a test route that forwards its params and callback unchanged to
 * RouterDispatch.dispatchUrl with a fixed page URL.
 */
package com.prilania.router

import org.json.JSONObject
import logging.Logger

object LXRouterDispatcherTest {

    private const val TAG = "LXRouterDispatcherTest"

    /**
     * VR 演示页入口。
     */
    fun invokeVRDemo(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        Logger.log(TAG, "[Route]invokeVRDemo(params=${params})")
        RouterDispatch.dispatchUrl("https://www.carmaker.example/vis/pic/m/vr", params, callback)
    }
}

package com.velveria.oc.m01.rn.module

import com.velveria.oc.m01.vehicle.helper.watch.LXWatchBleKeyHelper
import com.facebook.react.bridge.Promise

/**
 * Resolves "success" when the session ends, and "false" on disconnect or onError with any code.
 */
class WatchBleCallback(private val promise: Promise?) :
    LXWatchBleKeyHelper.StateListener {
    override fun onDisconnected() {
        promise?.resolve(false.toString())
    }

    override fun onSessionEnd() {
        promise?.resolve("success")
    }

    override fun onError(code: Int) {
        promise?.resolve(false.toString())
    }

}

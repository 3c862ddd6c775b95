package com.velveria.oc.m01.rn.module

import com.velveria.oc.m01.vehicle.helper.watch.LXWatchBleKeyHelper
import com.facebook.react.bridge.Promise

/**
 * Resolves "success" on success, and "false" on failure or onError4 with any code.
 */
class WatchBleCallback(private val promise: Promise?) :
    LXWatchBleKeyHelper.StateListener {
    override fun onFailure() {
        promise?.resolve(false.toString())
    }

    override fun onSuccess() {
        promise?.resolve("success")
    }

    override fun onError4(code: Int) {
        promise?.resolve(false.toString())
    }

}

/*
 * When subscribed vehicle state keys change, reads each key's current value and emits them to
 * JavaScript as one event tagged with eventTag.
 */
package com.prilania.bridge.impl.vehicle

import com.velveria.lib.vehicle.entrance.LXVehicleHelper
import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.facebook.react.bridge.Arguments

import com.prilania.shell.react.module.LXReactEventEmitter

/**
 * 定制订阅通用回调
 */
class VssSubscribeCallback(
    private val eventTag: String,
    private val eventName: String?,
) : CallbackFunParams1<List<String>>() {
    override fun callback(list: List<String>) {
        // A null or empty list sends nothing.
        if (!list.isNullOrEmpty()) {
            val res = Arguments.createMap()
            res.putString("eventTag", eventTag)

            val resultMap =
                list.filterNotNull().associateWith {
                    // Each key maps to its current state value from the helper, so a list of two
                    // keys yields a two-entry result map.
                    LXVehicleHelper.instance.getVehicleStateDelegate(it) as Any?
                }
            res.putMap("result", Arguments.makeNativeMap(resultMap))
            try {
                // Only IllegalStateException from the emitter is caught and printed, and that
                // event is then not delivered.
                eventName?.let { LXReactEventEmitter.sendEvent(it, res) }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
}

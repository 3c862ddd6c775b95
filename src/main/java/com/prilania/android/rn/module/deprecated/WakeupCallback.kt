/*
 * Acts as a React Native callback that reads a vin from the first argument's map, stores it on the
 * module as the current vehicle, and asks the bridge module to wake that vehicle, passing the
 * outcome on to the wrapped callback.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.prilania.shell.react.module.ResultCallback
import com.prilania.shell.react.vehicle.VehicleBridgeModule

/**
 * 从参数中取出 vin 并唤醒车辆，唤醒结果回传给 RN 回调
 */
internal class WakeupCallback(
    private val callback: Callback?,
    private val module: LXVehicleRNModule,
    private val legacyBridgeModule: VehicleBridgeModule
) : Callback {

    override fun invoke(vararg args: Any?) {
        // 校验vin是否合法
        val vin = (args.firstOrNull() as? ReadableMap)?.getString("vin")
        // A missing map, a missing key or a blank vin answers with 1 and returns before any vin is
        // stored or any wake-up is sent.
        if (vin.isNullOrBlank()) {
            callback?.invoke(1)
            return
        }
        // 记录当前车辆 vin
        module.currentVehicleVin = vin
        // call唤醒车方法
        val bridge = Arguments.createMap()
        bridge.putString("vin", vin)
        val reply = { value: Any? -> callback?.invoke(value) }
        // Success forwards the result value; failure forwards the message, or the code when the
        // message is null.
        legacyBridgeModule.wakeUp(bridge, ResultCallback(
            onSuccess = { reply(it) },
            onError = { code, msg -> reply(msg ?: code) }
        ))
    }
}

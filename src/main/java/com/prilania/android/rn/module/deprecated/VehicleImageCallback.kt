/*
 * Requests an image of one type for the VIN in the incoming map and answers the wrapped callback
 * with the image URI or "defeat".
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.prilania.shell.react.module.ResultCallback
import com.prilania.shell.react.vehicle.VehicleBridgeModule

class VehicleImageCallback : Callback {

    private val callback: Callback
    private val module: VehicleBridgeModule
    private val imageType: String

    constructor(callback: Callback, module: VehicleBridgeModule, imageType: String) {
        this.callback = callback
        this.module = module
        this.imageType = imageType
    }

    override fun invoke(vararg args: Any?) {
        val firstArg = args.firstOrNull() as? ReadableMap
        val vin = firstArg?.getString("vin")
        // Without a usable VIN, no image request is made.
        if (vin.isNullOrBlank()) {
            callback.invoke("defeat")
        } else {
            val map = Arguments.createMap().apply {
                putString("vin", vin)
                putString("imageType", imageType)
            }
            val cb = ImageUriCallback(callback)
            // Both outcomes pass through ImageUriCallback. On error, the message or code is a
            // String, not a ReadableMap, so the wrapped callback always gets "defeat".
            module.getImage(
                map, ResultCallback(
                    { cb(it) },
                    { code, msg -> cb(msg ?: code) })
            )
        }
    }
}

/*
 * Wraps a React Native promise so every answer reaches the caller as a vehicle-info map, with the
 * failure paths answering through the fallback action instead.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

class VehicleInfoPromise(
    private val promise: Promise,
    private val module: LXVehicleRNModule,
    private val action: () -> WritableMap
) : Promise by promise {

    // These rejections do not fail: they resolve with the fallback info instead.
    override fun reject(code: String?, message: String?) {
        promise.resolve(action())
    }

    override fun reject(code: String?, message: String?, throwable: Throwable?) {
        promise.resolve(action())
    }

    /**
     * Copies "vin" and "plateNumber" into "carVin" and "carPlateNumber", using empty strings when
     * they are missing, and records the VIN on the module.
     */
    override fun resolve(value: Any?) {
        val v = value as? ReadableMap
        val vin = v?.getString("vin")
        // This becomes null when the value is not a map or has no "vin".
        module.currentVehicleVin = vin
        val info = Arguments.createMap()
        info.putString("carVin", v?.getString("vin").orEmpty())
        val plate = v?.getString("plateNumber").orEmpty()
        info.putString("carPlateNumber", plate)
        promise.resolve(info)
    }
}

/*
 * Stores into the module's accessory cache whether the state reported for one key is processing.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

class VehicleAccessoryStateCallback(
    private val module: LXVehicleRNModule,
    private val key: String
) : Callback {

    override fun invoke(vararg args: Any?) {
        val arg = args.firstOrNull() as? ReadableMap ?: return
        val state = arg.getString("state")
        // The key is upper-cased, so "door" and "DOOR" share one cache entry.
        module.vehicleAccessoryCache.put(key.uppercase(), state == "processing")
    }

}

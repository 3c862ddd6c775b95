/*
 * Supplies LXVehicleHelper instances as a no-argument function object: invoke first asks
 * PatchProxy using changeQuickRedirect, returns the proxied helper when the result reports
 * isSupported, and otherwise constructs a new LXVehicleHelper on each call.
 */
package com.velveria.lib.vehicle.entrance

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

object LXVehicleInstanceInitializer : () -> LXVehicleHelper {
    override fun invoke(): LXVehicleHelper {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            5023656,
            arrayOfNulls<Class<*>>(0),
            LXVehicleHelper::class.java
        )
        if (result.isSupported) {
            return result.result as LXVehicleHelper
        }
        return LXVehicleHelper()
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

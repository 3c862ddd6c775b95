/*
 * Sets the shared MDataManager loop interval by whether data is pending: 1000 with data, 5000
 * without. A PatchProxy check comes first and may take over the call.
 */
package com.velveria.lib.vehicle.m

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object SendVehicleControlMCPJson1 : (Boolean) -> Unit {
    override fun invoke(hasData: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(hasData),
                this,
                changeQuickRedirect,
                false,
                5021264,
                arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Poll faster while data is pending
        val realInterval: Int = if (hasData) 1000 else 5000
        // The loop is refreshed only when the wanted interval differs from the current one. The
        // new interval is assigned before refreshLoop, so the restarted loop uses it; a second
        // call with the same flag does nothing.
        if (MDataManager.loopUtils.interval != realInterval) {
            MDataManager.loopUtils.interval = realInterval
            MDataManager.loopUtils.refreshLoop()
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

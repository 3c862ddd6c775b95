/*
 * Lifts the void result of the progress-job future. There is no payload, so only the proxy hook
 * runs.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object JobManagerProgressJob6 : (kotlin.Unit) -> kotlin.Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(unit: kotlin.Unit) {
        // When the proxy is unsupported, the function simply falls through and returns Unit.
        if (PatchProxy.proxy(arrayOf<Any>(unit), this, changeQuickRedirect, false, 307018537, arrayOf<Class<*>>(Unit::class.java), Void.TYPE).isSupported) {
            return
        }
    }
}

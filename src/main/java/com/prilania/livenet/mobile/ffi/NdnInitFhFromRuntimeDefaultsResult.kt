/*
 * Fills the result step for NdnInitFhFromRuntimeDefaults; because the future yields Unit, nothing
 * is converted beyond the PatchProxy check.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnInitFhFromRuntimeDefaultsResult: Function1<kotlin.Unit,kotlin.Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The Unit argument goes to the proxy only to match the proxied signature, and the method
     * returns Unit on every path.
     */
    override fun invoke(
        it: kotlin.Unit,
    ) {
        // A registered hot patch takes over the call
        if (PatchProxy.proxy(
                arrayOf<Any?>(it), this, changeQuickRedirect, false, 307018616,
                arrayOf<Class<*>>(kotlin.Unit::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
    }
}

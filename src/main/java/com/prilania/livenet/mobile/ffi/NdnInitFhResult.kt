/*
 * Fills the result-conversion step for NdnInitFh, where a void future has nothing to convert, so
 * apart from the PatchProxy check it does no work.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnInitFhResult: Function1<kotlin.Unit,kotlin.Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * This returns Unit whether or not the proxy claims the call.
     */
    override fun invoke(
        it: kotlin.Unit,
    ) {
        // A registered hot patch takes over the call
        if (PatchProxy.proxy(
                arrayOf<Any?>(it), this, changeQuickRedirect, false, 307018612,
                arrayOf<Class<*>>(kotlin.Unit::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
    }
}

/*
 * Acts as the result converter for ndnSetJwt, whose result is Unit, so only the PatchProxy check
 * runs.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Lifts the result of the async ndnSetJwt call; there is nothing to convert.
 */
internal object NdnSetJwt5 : (Unit) -> Unit{
    // Patch hook checked by PatchProxy before the body runs
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(future: Unit) {
        // The early return and the fall-through both finish with Unit, and nothing is converted.
        if (PatchProxy.proxy(arrayOf(future), this, changeQuickRedirect, false, 307018632, arrayOf(Unit::class.java), Void.TYPE).isSupported) {
            return
        }
    }
}

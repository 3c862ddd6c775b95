/*
 * Acts as the result converter for ndnSetFhFromCurrentVin, whose result is Unit, so the body only
 * runs the PatchProxy check.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Lifts the result of the async ndnSetFhFromCurrentVin call; there is nothing to convert.
 */
internal object NdnSetFhFromCurrentVin5 : (Unit) -> Unit{
    // Patch hook checked by PatchProxy before the body runs
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(future: Unit) {
        // The early return and the fall-through end identically, with Unit and no conversion.
        if (PatchProxy.proxy(arrayOf(future), this, changeQuickRedirect, false, 307018628, arrayOf(Unit::class.java), Void.TYPE).isSupported) {
            return
        }
    }
}

/*
 * Serves as the result converter for ndnSetCloudConnectionStatusCallback, whose result is Unit, so
 * the body only runs the PatchProxy check.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * Lifts the result of the async ndnSetCloudConnectionStatusCallback call; there is nothing to convert.
 */
internal object NdnSetCloudConnectionStatusCallback5 : (Unit) -> Unit{
    // Patch hook checked by PatchProxy before the body runs
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(future: Unit) {
        // Whether the check returns early or falls through, the function ends the same way and
        // returns Unit.
        if (PatchProxy.proxy(arrayOf(future), this, changeQuickRedirect, false, 307018624, arrayOf(Unit::class.java), Void.TYPE).isSupported) {
            return
        }
    }
}

/*
 * Wraps one JNA Cleaner.Cleanable so it can be used through the UniffiCleaner.Cleanable interface,
 * with clean forwarding straight to the wrapped registration.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.internal.Cleaner

internal class UniffiJnaCleanable(
    private val cleanable: Cleaner.Cleanable,
) : UniffiCleaner.Cleanable {

    override fun clean() {
        // A supported proxy result returns before the wrapped clean runs.
        if (PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            307018939,
            arrayOf<Class<*>>(),
            Void.TYPE
        ).isSupported) {
            return
        }
        cleanable.clean()
    }

companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
}

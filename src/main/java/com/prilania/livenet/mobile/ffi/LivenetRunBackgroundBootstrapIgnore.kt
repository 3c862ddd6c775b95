/*
 * Supplies the lift step for an operation that yields nothing, so it can pass through the same
 * poll, complete, free and lift sequence as value-returning calls.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object LivenetRunBackgroundBootstrapIgnore : Function1<Unit, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(v: Unit) {
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 307018592, arrayOf<Class<*>>(Unit::class.java), Void.TYPE).isSupported) return
        // Both branches return Unit; there is no value to convert.
        return
    }
}

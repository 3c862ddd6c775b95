/*
 * Acts as the lift step for the config change, which yields nothing, so the shared async sequence
 * can run unchanged.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object ModifyConfigIgnore : Function1<Unit, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(v: Unit) {
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 307018596, arrayOf<Class<*>>(Unit::class.java), Void.TYPE).isSupported) return
        // Either path returns Unit; nothing needs converting.
        return
    }
}

/*
 * Serves as the lift step for cloud connection tracking, which yields nothing, so the common async
 * path applies unchanged.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object NdnEnsureCloudConnectionTrackingIgnore : Function1<Unit, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(v: Unit) {
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 307018600, arrayOf<Class<*>>(Unit::class.java), Void.TYPE).isSupported) return
        // Both branches give back Unit; no value exists to convert.
        return
    }
}

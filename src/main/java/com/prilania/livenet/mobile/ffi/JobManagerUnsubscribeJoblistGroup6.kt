/*
 * Lifts the empty result of an unsubscribe-job-list-group future. Apart from offering the call to
 * PatchProxy, it does no work and yields Unit.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object JobManagerUnsubscribeJoblistGroup6 : Function1<Unit, Unit> {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The it argument carries no data and is handed to the proxy only so a patch sees the same
     * signature.
     */
    override fun invoke(`it`: Unit) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(`it`),
                this,
                changeQuickRedirect,
                false,
                307018553,
                arrayOf<Class<*>?>(Unit::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }
}

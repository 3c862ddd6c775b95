/*
 * Lifts the result of a void unsubscribe-job-list future. There is no value to convert, so the
 * method only offers the call to PatchProxy and otherwise does nothing.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object JobManagerUnsubscribeJoblist6 : Function1<Unit, Unit> {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Both paths end identically, since the function yields Unit either way.
     */
    override fun invoke(`it`: Unit) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(`it`),
                this,
                changeQuickRedirect,
                false,
                307018549,
                arrayOf<Class<*>?>(Unit::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }
}

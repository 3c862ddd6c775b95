/*
 * Lifts the result of the void load-db-jobs future, which has no value to convert.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

object JobManagerLoadDbJobs6 : (kotlin.Unit) -> kotlin.Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(unit: kotlin.Unit) {
        // Apart from the proxy hook there is nothing to do, so the call returns Unit either way.
        if (PatchProxy.proxy(arrayOf<Any>(unit), this, changeQuickRedirect, false, 307018533, arrayOf<Class<*>>(Unit::class.java), Void.TYPE).isSupported) {
            return
        }
    }
}

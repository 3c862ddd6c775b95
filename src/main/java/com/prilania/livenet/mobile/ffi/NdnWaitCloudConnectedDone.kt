/*
 * Supplies the result-conversion step for a future that yields no value: it takes Unit and returns
 * Unit, and does nothing beyond the proxy check.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

// Converts the completed future's result; there is nothing to return.
internal object NdnWaitCloudConnectedDone : Function1<Unit, Unit> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(value: Unit) {
        val arrayOfObject = arrayOf<Any?>(value)
        val patchRet = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 307018640, arrayOf<Class<*>>(Unit::class.java), Void.TYPE)
        // Both paths return Unit, so the proxy can only add side effects here, never a different
        // result.
        if (patchRet.isSupported) {
            return
        }
    }
}

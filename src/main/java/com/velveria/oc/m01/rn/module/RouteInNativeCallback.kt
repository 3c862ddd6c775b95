/*
 * Packages a Promise and a result as a no-argument function: invoking it resolves the promise with
 * the result captured at construction. With a null promise, the call does nothing.
 */
package com.velveria.oc.m01.rn.module

import com.facebook.react.bridge.Promise
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class RouteInNativeCallback(private val promise: Promise?, result: Any?) : () -> Unit {

    private var result: Any? = null

    init {
        this.result = result
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5002164, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        promise?.resolve(result)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Bundles a Promise with a result as a () -> Unit callback that resolves the promise with that
 * result, or does nothing for a null promise. The constant passed to PatchProxy is its only
 * difference from RouteInNativeCallback.
 */
package com.velveria.oc.m01.rn.module

import com.facebook.react.bridge.Promise
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class RouteToNativeCallback(private val promise: Promise?,  result: Any?) : () -> Unit {

    private var result: Any? = null

    init {
        this.result = result
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5002166, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        promise?.resolve(result)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Describes to JNA the native function-pointer table for a recovery-ready callback: a free hook, a
 * clone hook and one ready method. uniffiSetValue copies another table's three pointers into this
 * one, and UniffiByValue keeps the same layout but is passed by value.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * JNA lays the fields out in exactly this order, so it must match the native struct's layout.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onReady")
open class UniffiVTableCallbackInterfaceVssRecoveryReadyCallback(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onReady: UniffiCallbackInterfaceVssRecoveryReadyCallbackMethod0? = null,
) : Structure() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceVssRecoveryReadyCallback) {
        // When the proxy reports isSupported, the copy is skipped and this table keeps its current
        // pointers.
        if (PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 307018950, arrayOf<Class<*>>(UniffiVTableCallbackInterfaceVssRecoveryReadyCallback::class.java), Void.TYPE).isSupported) {
            return
        }
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onReady = other.onReady
    }

    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onReady: UniffiCallbackInterfaceVssRecoveryReadyCallbackMethod0? = null,
    ) : UniffiVTableCallbackInterfaceVssRecoveryReadyCallback(uniffiFree, uniffiClone, onReady), Structure.ByValue
}

/*
 * Mirrors for JNA the native function-pointer table of a subscription callback: free and clone
 * hooks, then a data-changed method and an error method. uniffiSetValue overwrites all four
 * pointers from another table, and UniffiByValue has the same layout but is passed by value in
 * native calls.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * This order fixes the native memory layout, so reordering or inserting a name here would shift
 * every later pointer.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onDataChanged", "onError")
open class UniffiVTableCallbackInterfaceVssSubscriptionCallback(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onDataChanged: UniffiCallbackInterfaceVssSubscriptionCallbackMethod0? = null,
    @JvmField var onError: UniffiCallbackInterfaceVssSubscriptionCallbackMethod1? = null,
) : Structure() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceVssSubscriptionCallback) {
        // If the proxy reports isSupported, none of the four pointers is copied.
        if (PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 307018951, arrayOf<Class<*>>(UniffiVTableCallbackInterfaceVssSubscriptionCallback::class.java), Void.TYPE).isSupported) {
            return
        }
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onDataChanged = other.onDataChanged
        onError = other.onError
    }

    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onDataChanged: UniffiCallbackInterfaceVssSubscriptionCallbackMethod0? = null,
        onError: UniffiCallbackInterfaceVssSubscriptionCallbackMethod1? = null,
    ) : UniffiVTableCallbackInterfaceVssSubscriptionCallback(uniffiFree, uniffiClone, onDataChanged, onError), Structure.ByValue
}

/*
 * Describes, as a JNA structure, the native table of function pointers for a
 * JobSubscriptionCallback: free, clone and the single onJobUpdate entry, in FieldOrder order.
 * UniffiByValue is the same layout marked to pass by value rather than by pointer. uniffiSetValue
 * fills one table from another.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onJobUpdate")
internal open class UniffiVTableCallbackInterfaceJobSubscriptionCallback(
    @JvmField
    var uniffiFree: UniffiCallbackInterfaceFree? = null, 
    @JvmField
    var uniffiClone: UniffiCallbackInterfaceClone? = null, 
    @JvmField
    var onJobUpdate: UniffiCallbackInterfaceJobSubscriptionCallbackMethod0? = null, 
) : Structure() {

    

    
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null, 
        uniffiClone: UniffiCallbackInterfaceClone? = null, 
        onJobUpdate: UniffiCallbackInterfaceJobSubscriptionCallbackMethod0? = null, 
    ): UniffiVTableCallbackInterfaceJobSubscriptionCallback(uniffiFree, uniffiClone, onJobUpdate, ), Structure.ByValue

    /**
     * Copies the three entry references from other, in field order. If PatchProxy reports the call
     * as supported, the method returns at once and this table is left as it was.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceJobSubscriptionCallback) {
        val proxy = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            307018945,
            arrayOf(UniffiVTableCallbackInterfaceJobSubscriptionCallback::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) return
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onJobUpdate = other.onJobUpdate
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

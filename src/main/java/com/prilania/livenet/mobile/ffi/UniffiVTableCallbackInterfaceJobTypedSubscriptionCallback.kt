/*
 * Describes, as a JNA structure, the native function-pointer table for a
 * JobTypedSubscriptionCallback. It holds free and clone followed by three method slots: onCreate,
 * onProgress and onDone. UniffiByValue keeps this layout but passes by value. uniffiSetValue
 * copies every slot from another table unless PatchProxy takes the call.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * JNA builds the memory layout from this list, so every name must match a field, and the order
 * must follow the native table. Renaming or reordering a field without updating this list breaks
 * the layout.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onCreate", "onProgress", "onDone")
internal open class UniffiVTableCallbackInterfaceJobTypedSubscriptionCallback(
    @JvmField
    var uniffiFree: UniffiCallbackInterfaceFree? = null, 
    @JvmField
    var uniffiClone: UniffiCallbackInterfaceClone? = null, 
    @JvmField
    var onCreate: UniffiCallbackInterfaceJobTypedSubscriptionCallbackMethod0? = null, 
    @JvmField
    var onProgress: UniffiCallbackInterfaceJobTypedSubscriptionCallbackMethod1? = null, 
    @JvmField
    var onDone: UniffiCallbackInterfaceJobTypedSubscriptionCallbackMethod2? = null, 
) : Structure() {

    

    
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null, 
        uniffiClone: UniffiCallbackInterfaceClone? = null, 
        onCreate: UniffiCallbackInterfaceJobTypedSubscriptionCallbackMethod0? = null, 
        onProgress: UniffiCallbackInterfaceJobTypedSubscriptionCallbackMethod1? = null, 
        onDone: UniffiCallbackInterfaceJobTypedSubscriptionCallbackMethod2? = null, 
    ): UniffiVTableCallbackInterfaceJobTypedSubscriptionCallback(uniffiFree, uniffiClone, onCreate, onProgress, onDone, ), Structure.ByValue

    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceJobTypedSubscriptionCallback) {
        val proxy = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            307018946,
            arrayOf(UniffiVTableCallbackInterfaceJobTypedSubscriptionCallback::class.java),
            Void.TYPE
        )
        // A supported proxy result ends the call early, so none of the five slots is copied.
        if (proxy.isSupported) return
        // All five references are copied, including nulls, so after this call this table matches
        // other slot for slot.
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onCreate = other.onCreate
        onProgress = other.onProgress
        onDone = other.onDone
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

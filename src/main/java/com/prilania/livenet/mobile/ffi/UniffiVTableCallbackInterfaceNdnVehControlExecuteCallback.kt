/*
 * Describes, as a JNA structure, the native function-pointer table for an
 * NdnVehControlExecuteCallback. It holds free and clone followed by five method slots: onSent,
 * onDone, onProgress, onStateChanged and onError. UniffiByValue is the same layout passed by value
 * rather than by pointer. uniffiSetValue copies every slot from another table unless PatchProxy
 * takes the call.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * Here onDone comes before onProgress. This list sets the memory order JNA uses, so it must follow
 * the native table slot by slot, not the order in which callbacks fire. Swapping two names would
 * place each pointer in the other's slot.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onSent", "onDone", "onProgress", "onStateChanged", "onError")
internal open class UniffiVTableCallbackInterfaceNdnVehControlExecuteCallback(
    @JvmField
    var uniffiFree: UniffiCallbackInterfaceFree? = null, 
    @JvmField
    var uniffiClone: UniffiCallbackInterfaceClone? = null, 
    @JvmField
    var onSent: UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod0? = null, 
    @JvmField
    var onDone: UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod1? = null, 
    @JvmField
    var onProgress: UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod2? = null, 
    @JvmField
    var onStateChanged: UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod3? = null, 
    @JvmField
    var onError: UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod4? = null, 
) : Structure() {

    
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null, 
        uniffiClone: UniffiCallbackInterfaceClone? = null, 
        onSent: UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod0? = null, 
        onDone: UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod1? = null, 
        onProgress: UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod2? = null, 
        onStateChanged: UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod3? = null, 
        onError: UniffiCallbackInterfaceNdnVehControlExecuteCallbackMethod4? = null, 
    ): UniffiVTableCallbackInterfaceNdnVehControlExecuteCallback(uniffiFree, uniffiClone, onSent, onDone, onProgress, onStateChanged, onError, ), Structure.ByValue

    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceNdnVehControlExecuteCallback) {
        val proxy = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            307018949,
            arrayOf(UniffiVTableCallbackInterfaceNdnVehControlExecuteCallback::class.java),
            Void.TYPE
        )
        // A supported proxy result returns early, so none of the seven slots is touched.
        if (proxy.isSupported) return
        // Copies all seven references, nulls included, in the same order as FieldOrder, so this
        // table ends up matching other exactly.
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onSent = other.onSent
        onDone = other.onDone
        onProgress = other.onProgress
        onStateChanged = other.onStateChanged
        onError = other.onError
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Describes, as a JNA structure, the native function-pointer table for an
 * NdnCloudConnectionStatusCallback. It holds free, clone and one onStatusChanged entry, in
 * FieldOrder order. UniffiByValue is the same layout passed by value. uniffiSetValue copies the
 * three entries from another table.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

/**
 * Field names here must match the declared fields exactly, in the native order, or JNA cannot
 * build the layout.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onStatusChanged")
internal open class UniffiVTableCallbackInterfaceNdnCloudConnectionStatusCallback(
    @JvmField
    var uniffiFree: UniffiCallbackInterfaceFree? = null, 
    @JvmField
    var uniffiClone: UniffiCallbackInterfaceClone? = null, 
    @JvmField
    var onStatusChanged: UniffiCallbackInterfaceNdnCloudConnectionStatusCallbackMethod0? = null, 
) : Structure() {

    
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null, 
        uniffiClone: UniffiCallbackInterfaceClone? = null, 
        onStatusChanged: UniffiCallbackInterfaceNdnCloudConnectionStatusCallbackMethod0? = null, 
    ): UniffiVTableCallbackInterfaceNdnCloudConnectionStatusCallback(uniffiFree, uniffiClone, onStatusChanged, ), Structure.ByValue

    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceNdnCloudConnectionStatusCallback) {
        val proxy = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            307018948,
            arrayOf(UniffiVTableCallbackInterfaceNdnCloudConnectionStatusCallback::class.java),
            Void.TYPE
        )
        // When PatchProxy reports the call as supported, the method returns and no entry is
        // copied.
        if (proxy.isSupported) return
        // Copies references one by one, so after this call both tables point at the same callback
        // functions.
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onStatusChanged = other.onStatusChanged
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

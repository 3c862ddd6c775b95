/*
 * Describes, as a JNA structure, the native function-pointer table for a Logger callback: free,
 * clone and one log entry, in FieldOrder order. UniffiByValue is the by-value form of the same
 * layout. uniffiSetValue copies all three entries from another table.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "log")
internal open class UniffiVTableCallbackInterfaceLogger(
    @JvmField
    var uniffiFree: UniffiCallbackInterfaceFree? = null, 
    @JvmField
    var uniffiClone: UniffiCallbackInterfaceClone? = null, 
    @JvmField
    var log: UniffiCallbackInterfaceLoggerMethod0? = null, 
) : Structure() {

    
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null, 
        uniffiClone: UniffiCallbackInterfaceClone? = null, 
        log: UniffiCallbackInterfaceLoggerMethod0? = null, 
    ): UniffiVTableCallbackInterfaceLogger(uniffiFree, uniffiClone, log, ), Structure.ByValue

    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceLogger) {
        val proxy = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            307018947,
            arrayOf(UniffiVTableCallbackInterfaceLogger::class.java),
            Void.TYPE
        )
        // If PatchProxy reports the call as supported, the method returns before copying, so the
        // current entries stay.
        if (proxy.isSupported) return
        // Null entries in other are copied as null too.
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        log = other.log
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

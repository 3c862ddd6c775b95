/*
 * Converts NdnVehControlManager objects to and from a 64-bit handle. lower obtains a handle from
 * the object through uniffiCloneHandle, and lift wraps a handle in a new NdnVehControlManager
 * built with UniffiWithHandle. read and write move that handle through a ByteBuffer as a single
 * Long, so allocationSize reports 8 bytes. As elsewhere, each method first consults
 * PatchProxy.proxy with changeQuickRedirect and returns its result when that result reports
 * isSupported.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.nio.ByteBuffer

public object FfiConverterTypeNdnVehControlManager: FfiConverter<NdnVehControlManager, Long> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null;
    override fun lower(value: NdnVehControlManager): Long {
        // Long::class.javaObjectType passes the boxed Long class as the declared return type,
        // matching the cast of the result to Long.
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018405, arrayOf<Class<*>>(NdnVehControlManager::class.java), Long::class.javaObjectType)
    if (patchResult.isSupported) {
        return patchResult.result as Long
    }
    
            return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): NdnVehControlManager {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018406, arrayOf<Class<*>>(Long::class.java), NdnVehControlManager::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as NdnVehControlManager
    }
    
            // Every call constructs a new wrapper, so lifting the same handle twice yields two
            // distinct NdnVehControlManager instances.
            return NdnVehControlManager(UniffiWithHandle.INSTANCE, value)
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnVehControlManager {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018411, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnVehControlManager::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as NdnVehControlManager
    }
        // Without a proxy result, RustBuffer conversions use the inherited FfiConverter behavior.
        return super.liftFromRustBuffer(value)
    }

    override fun lowerIntoRustBuffer(value: NdnVehControlManager): RustBuffer.ByValue {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018410, arrayOf<Class<*>>(NdnVehControlManager::class.java), RustBuffer.ByValue::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as RustBuffer.ByValue
    }
        return super.lowerIntoRustBuffer(value)
    }

    override fun read(buf: ByteBuffer): NdnVehControlManager {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018407, arrayOf<Class<*>>(ByteBuffer::class.java), NdnVehControlManager::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as NdnVehControlManager
    }
    
        // The handle is stored as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: NdnVehControlManager): ULong {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018408, arrayOf<Class<*>>(NdnVehControlManager::class.java), Long::class.java)
        if (patchResult.isSupported) {
            return (patchResult.result as Long).toULong()
        }
        
            // Matches the 8 bytes that putLong writes in write and that getLong consumes in read.
            return 8UL
    }

    override fun write(value: NdnVehControlManager, buf: ByteBuffer) {
    val patchResult = PatchProxy.proxy(arrayOf<Any?>(value, buf), this, changeQuickRedirect, false, 307018409, arrayOf<Class<*>>(NdnVehControlManager::class.java, ByteBuffer::class.java), Void.TYPE)
    if (patchResult.isSupported) {
        return
    }
    
            // write goes through lower, so each call stores whatever uniffiCloneHandle returns for
            // that object at that moment.
            buf.putLong(lower(value))
    }
}

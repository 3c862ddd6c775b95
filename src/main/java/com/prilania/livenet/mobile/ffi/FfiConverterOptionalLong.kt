/*
 * Encodes a nullable Long as a presence byte, 0 meaning null and 1 meaning a value follows in
 * FfiConverterLong's layout. read checks the byte before decoding, write emits the byte and then
 * the number, and allocationSize sums the same parts, so the three methods describe one layout.
 * Every method first offers its call to PatchProxy through changeQuickRedirect. The lift and lower
 * methods otherwise fall back to the base class.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

import java.nio.ByteBuffer

public object FfiConverterOptionalLong: FfiConverterRustBuffer<Long?> {
 @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun read(buf: ByteBuffer): Long? {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018106, arrayOf<Class<*>>(ByteBuffer::class.java), Long::class.javaObjectType)
        // A handled call can yield null, which stands for a missing Long.
        if(result.isSupported)return result.result as Long?
        
if (buf.get().toInt() == 0) {
            return null
        }
        // A tag of 1, or any other nonzero byte, leads here to decode the Long.
        return FfiConverterLong.read(buf)
    }

    override fun allocationSize(value: Long?): ULong {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018107, arrayOf<Class<*>>(Long::class.javaObjectType), Long::class.java)
        if(result.isSupported)return (result.result as Long).toULong()
        
if (value == null) {
            // The tag byte is the entire cost of null.
            return 1UL
        } else {
            // Example: a present Long costs one tag byte plus the inner converter's reported size.
            return 1UL + FfiConverterLong.allocationSize(value)
        }
    }

    override fun write(value: Long?, buf: ByteBuffer){
        if(PatchProxy.proxy(arrayOf<Any?>(value,buf), this, changeQuickRedirect, false, 307018108, arrayOf<Class<*>>(Long::class.javaObjectType,ByteBuffer::class.java), Void.TYPE).isSupported) {
            return
        }
        
    
        if (value == null) {
            // For null only the tag is written, which keeps it in step with the one byte that
            // allocationSize counts.
            buf.put(0)
        } else {
            // The tag precedes the number so that read can decide on presence first.
            buf.put(1)
            FfiConverterLong.write(value, buf)
        }
    }
    /**
     * Here and in the three methods below, only the redirect check is added before the base class
     * runs.
     */
    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Long? {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018112, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), Long::class.javaObjectType)
        if(result.isSupported)return result.result as Long?
        
return super.liftFromRustBuffer(rbuf)
    }
    override fun lowerIntoRustBuffer(value: Long?): RustBuffer.ByValue {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018111, arrayOf<Class<*>>(Long::class.javaObjectType), RustBuffer.ByValue::class.java)
        if(result.isSupported)return result.result as RustBuffer.ByValue
        
return super.lowerIntoRustBuffer(value)
    }
    override fun lift(rbuf: RustBuffer.ByValue): Long? {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018109, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), Long::class.javaObjectType)
        if(result.isSupported)return result.result as Long?
        
return super.lift(rbuf)
    }
    override fun lower(value: Long?): RustBuffer.ByValue {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018110, arrayOf<Class<*>>(Long::class.javaObjectType), RustBuffer.ByValue::class.java)
        if(result.isSupported)return result.result as RustBuffer.ByValue
        
return super.lower(value)
    }
        
}

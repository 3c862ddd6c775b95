/*
 * Encodes a nullable Double as one tag byte, 0 for absent and 1 for present, followed by the
 * number in FfiConverterDouble's layout when present. write produces this sequence and read
 * consumes it in the same order. allocationSize adds the tag to the inner size, so the three
 * methods share one layout. Each method first gives PatchProxy the chance to handle the call
 * through changeQuickRedirect, and the lift and lower methods otherwise use the base behaviour.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

import java.nio.ByteBuffer

public object FfiConverterOptionalDouble: FfiConverterRustBuffer<Double?> {
 @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun read(buf: ByteBuffer): Double? {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018092, arrayOf<Class<*>>(ByteBuffer::class.java), Double::class.javaObjectType)
        // A handled call may return null, which means an absent value.
        if(result.isSupported)return result.result as Double?
        
if (buf.get().toInt() == 0) {
            return null
        }
        // Any tag other than 0 counts as present, so the bytes after it are decoded as the Double.
        return FfiConverterDouble.read(buf)
    }

    override fun allocationSize(value: Double?): ULong {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018093, arrayOf<Class<*>>(Double::class.javaObjectType), Long::class.java)
        if(result.isSupported)return (result.result as Long).toULong()
        
if (value == null) {
            // An absent value takes just the tag byte.
            return 1UL
        } else {
            // Example: if FfiConverterDouble reports n bytes, a present value needs n + 1.
            return 1UL + FfiConverterDouble.allocationSize(value)
        }
    }

    override fun write(value: Double?, buf: ByteBuffer){
        if(PatchProxy.proxy(arrayOf<Any?>(value,buf), this, changeQuickRedirect, false, 307018094, arrayOf<Class<*>>(Double::class.javaObjectType,ByteBuffer::class.java), Void.TYPE).isSupported) {
            return
        }
        
    
        if (value == null) {
            // Only the tag is written for null, so buf advances by exactly one byte.
            buf.put(0)
        } else {
            // Writing 1 before the payload keeps the order that read expects.
            buf.put(1)
            FfiConverterDouble.write(value, buf)
        }
    }
    /**
     * This method and the three below add only the redirect check on top of the base class.
     */
    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Double? {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018098, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), Double::class.javaObjectType)
        if(result.isSupported)return result.result as Double?
        
return super.liftFromRustBuffer(rbuf)
    }
    override fun lowerIntoRustBuffer(value: Double?): RustBuffer.ByValue {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018097, arrayOf<Class<*>>(Double::class.javaObjectType), RustBuffer.ByValue::class.java)
        if(result.isSupported)return result.result as RustBuffer.ByValue
        
return super.lowerIntoRustBuffer(value)
    }
    override fun lift(rbuf: RustBuffer.ByValue): Double? {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018095, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), Double::class.javaObjectType)
        if(result.isSupported)return result.result as Double?
        
return super.lift(rbuf)
    }
    override fun lower(value: Double?): RustBuffer.ByValue {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018096, arrayOf<Class<*>>(Double::class.javaObjectType), RustBuffer.ByValue::class.java)
        if(result.isSupported)return result.result as RustBuffer.ByValue
        
return super.lower(value)
    }
        
}

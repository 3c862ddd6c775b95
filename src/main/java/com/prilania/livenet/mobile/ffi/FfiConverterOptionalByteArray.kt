/*
 * Encodes a nullable ByteArray as a one-byte presence tag, 0 for null and 1 for a value, followed
 * when present by the array in FfiConverterByteArray's layout. read consumes the tag and then the
 * payload, write emits the same sequence, and allocationSize counts the tag plus the payload size.
 * A change to one of these three must be mirrored in the other two. Like the other converters,
 * each method first lets PatchProxy handle the call through changeQuickRedirect.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

import java.nio.ByteBuffer

public object FfiConverterOptionalByteArray: FfiConverterRustBuffer<ByteArray?> {
 @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun read(buf: ByteBuffer): ByteArray? {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018085, arrayOf<Class<*>>(ByteBuffer::class.java), ByteArray::class.java)
        // A redirect may return null, which is passed on as an absent array.
        if(result.isSupported)return result.result as ByteArray?
        
if (buf.get().toInt() == 0) {
            return null
        }
        // Any nonzero tag reaches this point, not only 1, and the payload that follows the tag
        // byte is then decoded.
        return FfiConverterByteArray.read(buf)
    }

    override fun allocationSize(value: ByteArray?): ULong {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018086, arrayOf<Class<*>>(kotlin.ByteArray::class.java), Long::class.java)
        if(result.isSupported)return (result.result as Long).toULong()
        
if (value == null) {
            // Null costs only the tag byte.
            return 1UL
        } else {
            // Example: a present array costs 1 plus whatever FfiConverterByteArray reports for
            // that array.
            return 1UL + FfiConverterByteArray.allocationSize(value)
        }
    }

    override fun write(value: ByteArray?, buf: ByteBuffer){
        if(PatchProxy.proxy(arrayOf<Any?>(value,buf), this, changeQuickRedirect, false, 307018087, arrayOf<Class<*>>(kotlin.ByteArray::class.java,ByteBuffer::class.java), Void.TYPE).isSupported) {
            return
        }
        
    
        if (value == null) {
            // Null writes the tag alone with no payload, which matches the single byte counted by
            // allocationSize.
            buf.put(0)
        } else {
            // The tag goes first because read inspects it before it decodes anything.
            buf.put(1)
            FfiConverterByteArray.write(value, buf)
        }
    }
    /**
     * lift, lower and their RustBuffer variants only add the redirect check before deferring to
     * the base class.
     */
    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ByteArray? {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018091, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), ByteArray::class.java)
        if(result.isSupported)return result.result as ByteArray?
        
return super.liftFromRustBuffer(rbuf)
    }
    override fun lowerIntoRustBuffer(value: ByteArray?): RustBuffer.ByValue {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018090, arrayOf<Class<*>>(kotlin.ByteArray::class.java), RustBuffer.ByValue::class.java)
        if(result.isSupported)return result.result as RustBuffer.ByValue
        
return super.lowerIntoRustBuffer(value)
    }
    override fun lift(rbuf: RustBuffer.ByValue): ByteArray? {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018088, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), ByteArray::class.java)
        if(result.isSupported)return result.result as ByteArray?
        
return super.lift(rbuf)
    }
    override fun lower(value: ByteArray?): RustBuffer.ByValue {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018089, arrayOf<Class<*>>(ByteArray::class.java), RustBuffer.ByValue::class.java)
        if(result.isSupported)return result.result as RustBuffer.ByValue
        
return super.lower(value)
    }
        
}

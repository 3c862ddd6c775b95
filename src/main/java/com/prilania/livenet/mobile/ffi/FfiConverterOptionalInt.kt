/*
 * Encodes a nullable Int as a one-byte presence tag followed, when the tag is 1, by the number in
 * FfiConverterInt's layout; a null value is just the tag 0. read, write and allocationSize follow
 * this same tag-then-payload sequence, and allocationSize must count every byte that write puts.
 * Each method first passes its call to PatchProxy via changeQuickRedirect and skips its own body
 * when the redirect handles it. lift, lower and their buffer variants otherwise defer to the base
 * class.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

import java.nio.ByteBuffer

public object FfiConverterOptionalInt: FfiConverterRustBuffer<Int?> {
 @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun read(buf: ByteBuffer): Int? {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018099, arrayOf<Class<*>>(ByteBuffer::class.java), Int::class.javaObjectType)
        // The redirect's result may be null, which is returned as an absent Int.
        if(result.isSupported)return result.result as Int?
        
if (buf.get().toInt() == 0) {
            return null
        }
        // Reached for every tag except 0, and the next bytes are decoded as the Int.
        return FfiConverterInt.read(buf)
    }

    override fun allocationSize(value: Int?): ULong {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018100, arrayOf<Class<*>>(Int::class.javaObjectType), Long::class.java)
        if(result.isSupported)return (result.result as Long).toULong()
        
if (value == null) {
            // The tag byte alone represents null.
            return 1UL
        } else {
            // Example: with the inner size reported as n, the total is 1 + n.
            return 1UL + FfiConverterInt.allocationSize(value)
        }
    }

    override fun write(value: Int?, buf: ByteBuffer){
        if(PatchProxy.proxy(arrayOf<Any?>(value,buf), this, changeQuickRedirect, false, 307018101, arrayOf<Class<*>>(Int::class.javaObjectType,ByteBuffer::class.java), Void.TYPE).isSupported) {
            return
        }
        
    
        if (value == null) {
            // A null value writes only 0, so nothing follows the tag.
            buf.put(0)
        } else {
            // The tag must come before the number, because read decides on it first.
            buf.put(1)
            FfiConverterInt.write(value, buf)
        }
    }
    /**
     * Besides the redirect check, this and the following methods defer to the base class.
     */
    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Int? {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018105, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), Int::class.javaObjectType)
        if(result.isSupported)return result.result as Int?
        
return super.liftFromRustBuffer(rbuf)
    }
    override fun lowerIntoRustBuffer(value: Int?): RustBuffer.ByValue {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018104, arrayOf<Class<*>>(Int::class.javaObjectType), RustBuffer.ByValue::class.java)
        if(result.isSupported)return result.result as RustBuffer.ByValue
        
return super.lowerIntoRustBuffer(value)
    }
    override fun lift(rbuf: RustBuffer.ByValue): Int? {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018102, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), Int::class.javaObjectType)
        if(result.isSupported)return result.result as Int?
        
return super.lift(rbuf)
    }
    override fun lower(value: Int?): RustBuffer.ByValue {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018103, arrayOf<Class<*>>(Int::class.javaObjectType), RustBuffer.ByValue::class.java)
        if(result.isSupported)return result.result as RustBuffer.ByValue
        
return super.lower(value)
    }
        
}

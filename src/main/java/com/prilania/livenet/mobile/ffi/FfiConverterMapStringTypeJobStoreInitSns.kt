/*
 * Converts a map of String keys to JobStoreInitSns values to and from a ByteBuffer layout: a
 * 4-byte entry count, then each key followed by its value, both encoded by their own converters.
 * read decodes this layout, write produces it, and allocationSize predicts how many bytes write
 * emits, so all three must agree entry by entry. The lift and lower methods only defer to the base
 * class. Every method first offers the call to PatchProxy through the shared changeQuickRedirect
 * field and runs its own body only when no redirect handles it.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

import java.nio.ByteBuffer

public object FfiConverterMapStringTypeJobStoreInitSns : FfiConverterRustBuffer<kotlin.collections.Map<kotlin.String, JobStoreInitSns>> {
 /**
  * Null unless set from outside; when PatchProxy reports a call as supported through it, that
  * call's result replaces the method body.
  */
 @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun read(buf: ByteBuffer): kotlin.collections.Map<kotlin.String, JobStoreInitSns> {
        
        // A handled call returns the redirect's result as the map, skips the decoding below and
        // leaves buf unread.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018078, arrayOf<Class<*>>(ByteBuffer::class.java), MutableMap::class.java)
        if(result.isSupported)return result.result as kotlin.collections.Map<kotlin.String, JobStoreInitSns>
        
// This is the entry count that write stores with putInt; a count of 0 yields an empty map.
val items = buf.getInt()
        // Each entry is read as a key and then a value, so each read call must advance buf past
        // exactly one encoded item.
        return buildMap<kotlin.String, JobStoreInitSns>(items) {
            for (i in 0 until items) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterTypeJobStoreInitSns.read(buf)
                // A repeated key overwrites the earlier value, so the result can hold fewer
                // entries than items.
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: kotlin.collections.Map<kotlin.String, JobStoreInitSns>): ULong {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018079, arrayOf<Class<*>>(Map::class.java), Long::class.java)
        // The redirect must yield a Long, which is converted to the ULong this method returns.
        if(result.isSupported)return (result.result as Long).toULong()
        
        val sizeForLength = 4UL
        // Example: one entry whose key and value converters report 10 and 20 bytes gives 4 + 30 =
        // 34.
        val sizeForItems = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) + 
                    FfiConverterTypeJobStoreInitSns.allocationSize(v)
        }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: kotlin.collections.Map<kotlin.String, JobStoreInitSns>, buf: ByteBuffer){
        if(PatchProxy.proxy(arrayOf<Any?>(value,buf), this, changeQuickRedirect, false, 307018080, arrayOf<Class<*>>(Map::class.java,ByteBuffer::class.java), Void.TYPE).isSupported) {
            return
        }
        
    
        // This is the map's own size, so read loops exactly once per pair written below.
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf) 
            FfiConverterTypeJobStoreInitSns.write(v, buf) 
            
        }
    }
    /**
     * Like lift and lower below, this only adds the redirect check before deferring to the base
     * class.
     */
    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): kotlin.collections.Map<kotlin.String, JobStoreInitSns> {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018084, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), MutableMap::class.java)
        if(result.isSupported)return result.result as kotlin.collections.Map<kotlin.String, JobStoreInitSns>
        
return super.liftFromRustBuffer(rbuf)
    }
    override fun lowerIntoRustBuffer(value: kotlin.collections.Map<kotlin.String, JobStoreInitSns>): RustBuffer.ByValue {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018083, arrayOf<Class<*>>(Map::class.java), RustBuffer.ByValue::class.java)
        if(result.isSupported)return result.result as RustBuffer.ByValue
        
return super.lowerIntoRustBuffer(value)
    }
    override fun lift(rbuf: RustBuffer.ByValue): kotlin.collections.Map<kotlin.String, JobStoreInitSns> {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018081, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), MutableMap::class.java)
        if(result.isSupported)return result.result as kotlin.collections.Map<kotlin.String, JobStoreInitSns>
        
return super.lift(rbuf)
    }
    override fun lower(value: kotlin.collections.Map<kotlin.String, JobStoreInitSns>): RustBuffer.ByValue {
        
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018082, arrayOf<Class<*>>(Map::class.java), RustBuffer.ByValue::class.java)
        if(result.isSupported)return result.result as RustBuffer.ByValue
        
return super.lower(value)
    }
        
}

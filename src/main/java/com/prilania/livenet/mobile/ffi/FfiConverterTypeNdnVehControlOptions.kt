/*
 * Serializes NdnVehControlOptions as three optional fields placed back to back, with no tag or
 * length prefix of their own: vin and timeZone as optional strings, and timeoutMs as an optional
 * ULong. read, write and allocationSize must list the fields in the same order, because the layout
 * is purely positional. The lift and lower methods defer to the inherited FfiConverterRustBuffer
 * conversion. Each method returns the PatchProxy.proxy result instead whenever it reports
 * isSupported.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.nio.ByteBuffer

public object FfiConverterTypeNdnVehControlOptions: FfiConverterRustBuffer<NdnVehControlOptions> {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null;

    override fun lift(value: RustBuffer.ByValue): NdnVehControlOptions {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018415, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnVehControlOptions::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as NdnVehControlOptions
    }
        // Returns the inherited FfiConverterRustBuffer lift when no supported proxy result is
        // available.
        return super.lift(value)
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnVehControlOptions {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018418, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnVehControlOptions::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as NdnVehControlOptions
    }
        return super.liftFromRustBuffer(value)
    }

    override fun lower(value: NdnVehControlOptions): RustBuffer.ByValue {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018416, arrayOf<Class<*>>(NdnVehControlOptions::class.java), RustBuffer.ByValue::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as RustBuffer.ByValue
    }
        return super.lower(value)
    }

    override fun lowerIntoRustBuffer(value: NdnVehControlOptions): RustBuffer.ByValue {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018417, arrayOf<Class<*>>(NdnVehControlOptions::class.java), RustBuffer.ByValue::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as RustBuffer.ByValue
    }
        return super.lowerIntoRustBuffer(value)
    }

    override fun read(buf: ByteBuffer): NdnVehControlOptions {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018412, arrayOf<Class<*>>(ByteBuffer::class.java), NdnVehControlOptions::class.java)
    if (patchResult.isSupported) {
        return patchResult.result as NdnVehControlOptions
    }
    
            // Arguments are passed by position, so this reading order must match both the
            // constructor's parameter order and write. Swapping the two string reads would
            // silently exchange vin and timeZone, since both use the same converter and nothing
            // would fail.
            return NdnVehControlOptions(
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalULong.read(buf),
        )
    }

   override fun allocationSize(value: NdnVehControlOptions): ULong {
    // The proxy's declared return type is Long, so a supported result is cast to Long and
    // converted to ULong.
    val patchResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018413, arrayOf<Class<*>>(NdnVehControlOptions::class.java), Long::class.java)
        if (patchResult.isSupported) {
            return (patchResult.result as Long).toULong()
        }
        
        // The total is the sum of the three fields' sizes, each computed by its own optional
        // converter. A null field therefore still costs whatever that converter reports for an
        // absent value, not zero by assumption here.
        return (
            FfiConverterOptionalString.allocationSize(value.vin)
            + FfiConverterOptionalString.allocationSize(value.timeZone)
            + FfiConverterOptionalULong.allocationSize(value.timeoutMs)
        )
    }

   override fun write(value: NdnVehControlOptions, buf: ByteBuffer) {
       val patchResult = PatchProxy.proxy(arrayOf<Any?>(value, buf), this, changeQuickRedirect, false, 307018414, arrayOf<Class<*>>(NdnVehControlOptions::class.java, ByteBuffer::class.java), Void.TYPE)
    if (patchResult.isSupported) {
        return
    }
    
            // Fields are written in the order vin, timeZone, timeoutMs, which is the same order
            // read consumes them and allocationSize counts them.
            FfiConverterOptionalString.write(value.vin, buf)
            FfiConverterOptionalString.write(value.timeZone, buf)
            FfiConverterOptionalULong.write(value.timeoutMs, buf)
    }
}

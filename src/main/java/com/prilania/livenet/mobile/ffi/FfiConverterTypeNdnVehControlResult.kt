/*
 * Encodes and decodes NdnVehControlResult as a sequence of thirteen fields. The sequence is a
 * required requestId string, optional vin and cmdKey strings, an optional pushState integer, and a
 * state value handled by FfiConverterTypeNdnVehControlState. Eight further optional strings
 * follow, ending with failReason. read, write and allocationSize each walk the fields in this same
 * order, so all three must be edited together when a field is added, removed or reordered. The
 * lift and lower paths use the inherited FfiConverterRustBuffer behaviour. Every method first
 * offers the call to PatchProxy.proxy and falls back to its own body only when the proxy is not
 * supported.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

import java.nio.ByteBuffer

object FfiConverterTypeNdnVehControlResult: FfiConverterRustBuffer<NdnVehControlResult> {
    @Suppress("UNCHECKED_CAST")
    override fun lift(value: RustBuffer.ByValue): NdnVehControlResult {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018429, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnVehControlResult::class.java)
        return if (proxy.isSupported) {
            proxy.result as NdnVehControlResult
        } else {
            super.lift(value)
        }
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnVehControlResult {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018432, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), NdnVehControlResult::class.java)
        return if (proxy.isSupported) {
            proxy.result as NdnVehControlResult
        } else {
            super.liftFromRustBuffer(value)
        }
    }

    override fun lower(value: NdnVehControlResult): RustBuffer.ByValue {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018430, arrayOf<Class<*>>(NdnVehControlResult::class.java), RustBuffer.ByValue::class.java)
        return if (proxy.isSupported) {
            proxy.result as RustBuffer.ByValue
        } else {
            super.lower(value)
        }
    }

    override fun lowerIntoRustBuffer(value: NdnVehControlResult): RustBuffer.ByValue {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018431, arrayOf<Class<*>>(NdnVehControlResult::class.java), RustBuffer.ByValue::class.java)
        return if (proxy.isSupported) {
            proxy.result as RustBuffer.ByValue
        } else {
            super.lowerIntoRustBuffer(value)
        }
    }

    /**
     * Fields are read positionally straight into the constructor, so this sequence must match both
     * the write order below and the parameter order of NdnVehControlResult. All reads share one
     * buffer and consume it one field after another, so a single misplaced converter misaligns
     * every field after it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun read(buf: ByteBuffer): NdnVehControlResult {
        val proxy = PatchProxy.proxy(arrayOf(buf), this, changeQuickRedirect, false, 307018426, arrayOf<Class<*>>(ByteBuffer::class.java), NdnVehControlResult::class.java)
        return if (proxy.isSupported) {
            proxy.result as NdnVehControlResult
        } else {
            NdnVehControlResult(
                FfiConverterString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalInt.read(buf),
                FfiConverterTypeNdnVehControlState.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
            )
        }
    }

    /**
     * Sums the per-field sizes in field order. The total must equal the bytes that write produces,
     * or a buffer sized from it can be too small or left with trailing bytes. The state field
     * contributes the fixed 4 reported by its own converter.
     */
    override fun allocationSize(value: NdnVehControlResult): ULong {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307018427, arrayOf<Class<*>>(NdnVehControlResult::class.java), Long::class.javaPrimitiveType!!)
        return if (proxy.isSupported) {
            (proxy.result as Long).toULong()
        } else {
            (
                FfiConverterString.allocationSize(value.requestId) +
                FfiConverterOptionalString.allocationSize(value.vin) +
                FfiConverterOptionalString.allocationSize(value.cmdKey) +
                FfiConverterOptionalInt.allocationSize(value.pushState) +
                FfiConverterTypeNdnVehControlState.allocationSize(value.state) +
                FfiConverterOptionalString.allocationSize(value.pushStateText) +
                FfiConverterOptionalString.allocationSize(value.resultCode) +
                FfiConverterOptionalString.allocationSize(value.resultMsg) +
                FfiConverterOptionalString.allocationSize(value.pushTime) +
                FfiConverterOptionalString.allocationSize(value.completeTime) +
                FfiConverterOptionalString.allocationSize(value.cmdData) +
                FfiConverterOptionalString.allocationSize(value.progressData) +
                FfiConverterOptionalString.allocationSize(value.failReason)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun write(value: NdnVehControlResult, buf: ByteBuffer) {
        val proxy = PatchProxy.proxy(arrayOf(value, buf), this, changeQuickRedirect, false, 307018428, arrayOf<Class<*>>(NdnVehControlResult::class.java, ByteBuffer::class.java), Void.TYPE)
        // A supported proxy skips all thirteen writes, so nothing from this value reaches the
        // buffer.
        if (proxy.isSupported) {
            return
        } else {
            // requestId is written first with the plain string converter because it is the only
            // non-optional string. The writes after it must keep the order that read expects.
            FfiConverterString.write(value.requestId, buf)
            FfiConverterOptionalString.write(value.vin, buf)
            FfiConverterOptionalString.write(value.cmdKey, buf)
            // pushState uses the optional integer converter, unlike the fields around it. Reading
            // it back as an optional string would misalign every later field.
            FfiConverterOptionalInt.write(value.pushState, buf)
            // The state enum sits fifth, between pushState and pushStateText, and is stored as its
            // 1-based ordinal.
            FfiConverterTypeNdnVehControlState.write(value.state, buf)
            FfiConverterOptionalString.write(value.pushStateText, buf)
            FfiConverterOptionalString.write(value.resultCode, buf)
            FfiConverterOptionalString.write(value.resultMsg, buf)
            FfiConverterOptionalString.write(value.pushTime, buf)
            FfiConverterOptionalString.write(value.completeTime, buf)
            FfiConverterOptionalString.write(value.cmdData, buf)
            FfiConverterOptionalString.write(value.progressData, buf)
            FfiConverterOptionalString.write(value.failReason, buf)
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

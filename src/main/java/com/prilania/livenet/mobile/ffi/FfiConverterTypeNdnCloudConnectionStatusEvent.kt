/*
 * Converts NdnCloudConnectionStatusEvent values to and from a byte buffer. read, write and
 * allocationSize handle the two fields in a fixed order, status first and then the optional
 * reason, and each field is handed to its own converter. lift, lower and their RustBuffer variants
 * otherwise use the inherited FfiConverterRustBuffer behaviour. Every method first passes its
 * arguments, changeQuickRedirect and a fixed id to PatchProxy.proxy. When that result reports
 * isSupported, the result is returned instead of running the normal body.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

object FfiConverterTypeNdnCloudConnectionStatusEvent: FfiConverterRustBuffer<NdnCloudConnectionStatusEvent>{
    override fun read(buffer: ByteBuffer): NdnCloudConnectionStatusEvent {
        // The proxy gets the arguments, the receiver and the declared parameter and return
        // classes. A supported result is cast to the event type and skips decoding entirely.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(buffer), this,
            changeQuickRedirect, false, 307018258, arrayOf<Class<*>>(ByteBuffer::class.java),
            NdnCloudConnectionStatusEvent::class.java
        )
        if (result.isSupported) {
            return result.result as NdnCloudConnectionStatusEvent
        }
        // Fields are decoded in the same order that write emits them, status first. If either side
        // swapped the order, each field would be read from bytes meant for the other.
        return NdnCloudConnectionStatusEvent(
            status = (FfiConverterTypeNdnCloudConnectionStatus.read(buffer)),
                reason = FfiConverterOptionalString.read(buffer),
        )
    }

    override fun allocationSize(value: NdnCloudConnectionStatusEvent): ULong {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018259, arrayOf<Class<*>>(NdnCloudConnectionStatusEvent::class.java),
            Long::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return (result.result as Long).toULong()
        }
        // The byte count is the sum of both field converters' sizes. It has to cover every field
        // that write emits, or the buffer would be too small for the encoded event.
        return (
            (FfiConverterTypeNdnCloudConnectionStatus.allocationSize(value.status)
        ) +
                (FfiConverterOptionalString.allocationSize(value.reason))
                )
    }


    override fun write(value: NdnCloudConnectionStatusEvent, buffer: ByteBuffer) {
        // This method returns nothing, so only isSupported matters here; a supported call skips
        // writing altogether.
        if (PatchProxy.proxy(
            arrayOf<Any?>(value, buffer), this,
            changeQuickRedirect, false, 307018260, arrayOf<Class<*>>(NdnCloudConnectionStatusEvent::class.java, ByteBuffer::class.java),
            Void.TYPE
        ).isSupported) {
            return
        }
        FfiConverterTypeNdnCloudConnectionStatus.write(value.status, buffer)
            FfiConverterOptionalString.write(value.reason, buffer)
    }

    /**
     * Shared by every method in this object and passed to each proxy call. It starts as null.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    /**
     * Overridden only so the proxy is consulted first; otherwise the inherited lift runs
     * unchanged.
     */
    override fun lift(value: RustBuffer.ByValue): NdnCloudConnectionStatusEvent {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018261, arrayOf<Class<*>>(
                RustBuffer.ByValue::class.java),
            NdnCloudConnectionStatusEvent::class.java
        )
        if (result.isSupported) {
            return result.result as NdnCloudConnectionStatusEvent
        }
        return super.lift(value)
    }


    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnCloudConnectionStatusEvent {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018264, arrayOf<Class<*>>(
                RustBuffer.ByValue::class.java),
            NdnCloudConnectionStatusEvent::class.java
        )
        if (result.isSupported) {
            return result.result as NdnCloudConnectionStatusEvent
        }
        return super.liftFromRustBuffer(value)
    }


    override fun lower(value: NdnCloudConnectionStatusEvent): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018262, arrayOf<Class<*>>(NdnCloudConnectionStatusEvent::class.java),
            RustBuffer.ByValue::class.java
        )
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lower(value)
    }


    override fun lowerIntoRustBuffer(value: NdnCloudConnectionStatusEvent): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018263, arrayOf<Class<*>>(
                NdnCloudConnectionStatusEvent::class.java),
            RustBuffer.ByValue::class.java
        )
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lowerIntoRustBuffer(value)
    }

}

/*
 * Encodes NdnDataMetaInfo as content type, freshness period and final block id, in that order.
 * read, write and allocationSize each visit the three fields in this sequence. The enum goes to
 * FfiConverterTypeNdnDataContentType and both numbers to FfiConverterULong.
 * FfiConverterTypeNdnData calls into this object for its nested metaInfo field. The remaining lift
 * and lower methods only add the PatchProxy check before the FfiConverterRustBuffer defaults.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

object FfiConverterTypeNdnDataMetaInfo: FfiConverterRustBuffer<NdnDataMetaInfo>{

    /**
     * Passed to every PatchProxy call in this object; it starts as null.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    override fun read(buffer: ByteBuffer): NdnDataMetaInfo {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(buffer), this,
            changeQuickRedirect, false, 307018279, arrayOf<Class<*>>(ByteBuffer::class.java),
            NdnDataMetaInfo::class.java
        )
        if (result.isSupported) {
            return result.result as NdnDataMetaInfo
        }
        // freshnessPeriod and finalBlockId share one converter, so only their position tells them
        // apart. Swapping them here or in write would silently exchange the two values.
        return NdnDataMetaInfo(
            contentType = (  FfiConverterTypeNdnDataContentType.read(buffer)),
                freshnessPeriod = (FfiConverterULong.read(buffer)),
                finalBlockId = (FfiConverterULong.read(buffer)),
        )
    }

    override fun lift(value: RustBuffer.ByValue): NdnDataMetaInfo {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018282, arrayOf<Class<*>>(
                RustBuffer.ByValue::class.java),
            NdnDataMetaInfo::class.java
        )
        if (result.isSupported) {
            return result.result as NdnDataMetaInfo
        }
        return super.lift(value)
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnDataMetaInfo {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018285, arrayOf<Class<*>>(
                RustBuffer.ByValue::class.java),
            NdnDataMetaInfo::class.java
        )
        if (result.isSupported) {
            return result.result as NdnDataMetaInfo
        }
        return super.liftFromRustBuffer(value)
    }

    /**
     * A supported proxy result is returned as it is; otherwise the inherited conversion runs.
     */
    override fun lowerIntoRustBuffer(value: NdnDataMetaInfo): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018284, arrayOf<Class<*>>(
                NdnDataMetaInfo::class.java),
            RustBuffer.ByValue::class.java
        )
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lowerIntoRustBuffer(value)
    }



    override fun lower(value: NdnDataMetaInfo): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018283, arrayOf<Class<*>>(
                NdnDataMetaInfo::class.java),
            RustBuffer.ByValue::class.java
        )
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lower(value)
    }


    override fun allocationSize(value: NdnDataMetaInfo): ULong {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018280, arrayOf<Class<*>>(NdnDataMetaInfo::class.java),
            Long::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return (result.result as Long).toULong()
        }
        // The content type always contributes 4 bytes, and the sizes of the two ULong fields from
        // FfiConverterULong are added to that.
        return (
            (FfiConverterTypeNdnDataContentType.allocationSize(value.contentType)
        ) +
                (FfiConverterULong.allocationSize(value.freshnessPeriod
            )) +
                (FfiConverterULong.allocationSize(value.finalBlockId
            )))
    }


    override fun write(value: NdnDataMetaInfo, buffer: ByteBuffer) {
        // A supported proxy call returns before any bytes are written, so the buffer position is
        // left unchanged.
        if (PatchProxy.proxy(
            arrayOf<Any?>(value, buffer), this,
            changeQuickRedirect, false, 307018281, arrayOf<Class<*>>(NdnDataMetaInfo::class.java, ByteBuffer::class.java),
            Void.TYPE
        ).isSupported) {
            return
        }
        // The order must match read so that a value written here decodes back field for field.
        FfiConverterTypeNdnDataContentType.write(value.contentType, buffer)
            FfiConverterULong.write(value.freshnessPeriod, buffer)
            FfiConverterULong.write(value.finalBlockId, buffer)
    }

}

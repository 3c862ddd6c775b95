/*
 * Serializes NdnData records as three consecutive fields: the name string, the metadata block and
 * the content bytes. read and write walk those fields in the same order through their converters,
 * and allocationSize adds up the same three sizes, so all three must change together. The metadata
 * fields are handled by FfiConverterTypeNdnDataMetaInfo and sit between name and content. lift,
 * lower and the RustBuffer variants defer to FfiConverterRustBuffer, and a supported PatchProxy
 * result can short-circuit every method.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

object FfiConverterTypeNdnData: FfiConverterRustBuffer<NdnData>{

    /**
     * Read by every proxy call below; it starts as null.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null


    override fun read(buffer: ByteBuffer): NdnData {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(buffer), this,
            changeQuickRedirect, false, 307018265, arrayOf<Class<*>>(ByteBuffer::class.java),
            NdnData::class.java
        )
        if (result.isSupported) {
            return result.result as NdnData
        }
        // metaInfo sits between name and content, so all of its fields must be consumed before the
        // content bytes are read.
        return NdnData(
            name = (FfiConverterString.read(buffer)),
                metaInfo = (FfiConverterTypeNdnDataMetaInfo.read(buffer)),
                content = (FfiConverterByteArray.read(buffer)),
        )
    }

    /**
     * Overridden only so the proxy is consulted first; otherwise the inherited lift runs
     * unchanged.
     */
    override fun lift(value: RustBuffer.ByValue): NdnData {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018268, arrayOf<Class<*>>(
                RustBuffer.ByValue::class.java),
            NdnData::class.java
        )
        if (result.isSupported) {
            return result.result as NdnData
        }
        return super.lift(value)
    }


    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnData {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018271, arrayOf<Class<*>>(
                RustBuffer.ByValue::class.java),
            NdnData::class.java
        )
        if (result.isSupported) {
            return result.result as NdnData
        }
        return super.liftFromRustBuffer(value)
    }


    override fun allocationSize(value: NdnData): ULong {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018266, arrayOf<Class<*>>(NdnData::class.java),
            Long::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return (result.result as Long).toULong()
        }
        // The proxy reports the size as a Long, which is converted to ULong. The normal path sums
        // the sizes of all three fields, including the content bytes.
        return (
            (FfiConverterString.allocationSize(value.name)
        ) +
                (FfiConverterTypeNdnDataMetaInfo.allocationSize(value.metaInfo
            )) +
                (FfiConverterByteArray.allocationSize(value.content
            )))
    }


    override fun write(value: NdnData, buffer: ByteBuffer) {
        if (PatchProxy.proxy(
            arrayOf<Any?>(value, buffer), this,
            changeQuickRedirect, false, 307018267, arrayOf<Class<*>>(NdnData::class.java, ByteBuffer::class.java),
            Void.TYPE
        ).isSupported) {
            return
        }
        // The write order must mirror read: name, then metaInfo, then content.
        FfiConverterString.write(value.name, buffer)
            FfiConverterTypeNdnDataMetaInfo.write(value.metaInfo, buffer)
            FfiConverterByteArray.write(value.content, buffer)
    }


    override fun lower(value: NdnData): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018269, arrayOf<Class<*>>(NdnData::class.java),
            RustBuffer.ByValue::class.java
        )
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lower(value)
    }


    override fun lowerIntoRustBuffer(value: NdnData): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 307018270, arrayOf<Class<*>>(NdnData::class.java),
            RustBuffer.ByValue::class.java
        )
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lowerIntoRustBuffer(value)
    }

}

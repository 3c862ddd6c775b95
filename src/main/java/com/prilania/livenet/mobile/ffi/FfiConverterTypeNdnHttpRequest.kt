/*
 * Serialises an NdnHttpRequest record as its five fields concatenated in a fixed order: url,
 * method, optional headers map, optional body bytes and timeout. There is no tag or length prefix
 * for the record itself; each field's converter decides its own encoding, so read, write and
 * allocationSize must visit the fields in exactly the same sequence. Every method consults
 * PatchProxy.proxy first and falls back to its own logic only when the proxied result is not
 * supported.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer

public object FfiConverterTypeNdnHttpRequest: FfiConverterRustBuffer<NdnHttpRequest> {

    override fun lift(value: RustBuffer.ByValue): NdnHttpRequest {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018310, arrayOf(RustBuffer.ByValue::class.java),NdnHttpRequest::class.java)
        if(result.isSupported) return result.result as NdnHttpRequest
        return super.lift(value)
    }

    override fun liftFromRustBuffer(value: RustBuffer.ByValue): NdnHttpRequest {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018313, arrayOf(RustBuffer.ByValue::class.java),NdnHttpRequest::class.java)
        if(result.isSupported) return result.result as NdnHttpRequest
        return super.liftFromRustBuffer(value)
    }

    override fun lower(value: NdnHttpRequest): RustBuffer.ByValue {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018311, arrayOf(NdnHttpRequest::class.java),RustBuffer.ByValue::class.java)
        if(result.isSupported) return result.result as RustBuffer.ByValue
        return super.lower(value)
    }

    override fun lowerIntoRustBuffer(value: NdnHttpRequest): RustBuffer.ByValue {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018312, arrayOf(NdnHttpRequest::class.java),RustBuffer.ByValue::class.java)
        if(result.isSupported) return result.result as RustBuffer.ByValue
        return super.lowerIntoRustBuffer(value)
    }

    override fun read(buffer: ByteBuffer): NdnHttpRequest {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(buffer), this, changeQuickRedirect, false, 307018307, arrayOf(ByteBuffer::class.java),NdnHttpRequest::class.java)
        if(result.isSupported) return result.result as NdnHttpRequest
        // Constructor arguments are evaluated left to right, so each converter reads from the
        // position the previous one left. Swapping two of them would misinterpret the bytes that
        // follow.
        return NdnHttpRequest(
            FfiConverterString.read(buffer),
            FfiConverterTypeNdnHttpMethod.read(buffer),
            FfiConverterOptionalMapStringString.read(buffer),
            FfiConverterOptionalByteArray.read(buffer),
            FfiConverterULong.read(buffer),
        )
    }

    override fun allocationSize(value: NdnHttpRequest): ULong {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018308, arrayOf(NdnHttpRequest::class.java),Long::class.javaPrimitiveType)
        if(result.isSupported) return (result.result as Long).toULong()
        // The total is the plain sum of each field's own size, with no extra header bytes,
        // mirroring write exactly.
        return (
            FfiConverterString.allocationSize(value.url)
            + FfiConverterTypeNdnHttpMethod.allocationSize(value.method)
            + FfiConverterOptionalMapStringString.allocationSize(value.headers)
            + FfiConverterOptionalByteArray.allocationSize(value.body)
            + FfiConverterULong.allocationSize(value.timeout)
        )
    }

    override fun write(value: NdnHttpRequest, buffer: ByteBuffer) {
            var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value,buffer), this, changeQuickRedirect, false, 307018309, arrayOf(NdnHttpRequest::class.java,ByteBuffer::class.java),Void.TYPE)
        if(result.isSupported) return
        // The field order here defines the wire layout and must match the argument order in read.
        FfiConverterString.write(value.url, buffer)
        FfiConverterTypeNdnHttpMethod.write(value.method, buffer)
        FfiConverterOptionalMapStringString.write(value.headers, buffer)
        FfiConverterOptionalByteArray.write(value.body, buffer)
        // The timeout is written last, after the optional body, so it is the final ULong that read
        // consumes.
        FfiConverterULong.write(value.timeout, buffer)
    }
    @JvmField
    public var changeQuickRedirect: ChangeQuickRedirect? = null
}

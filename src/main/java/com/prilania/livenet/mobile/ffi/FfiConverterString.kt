/*
 * Converts Kotlin strings to and from UTF-8 bytes in two forms. The first is a whole RustBuffer
 * whose own length field carries the byte count (lift and lower). The second sits inside a larger
 * buffer as a 4-byte length prefix followed by the bytes (read and write). toUtf8 is the one
 * encoding step used by both lower and write, so both forms hold the same byte content.
 * allocationSize gives an upper bound for the prefixed form so a buffer can be sized before write.
 * Each method first yields to a supported PatchProxy result.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

public object FfiConverterString: FfiConverter<String, RustBuffer.ByValue> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.
    override fun lift(value: RustBuffer.ByValue): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018180, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        try {
            // value.len is the exact byte count, so "é" arrives as a buffer with len 2 and decodes
            // to one character.
            val byteArr = ByteArray(value.len.toInt())
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            // The buffer is freed even if copying or decoding throws, so the caller must not use
            // or free value after this call.
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(buf), this, changeQuickRedirect, false, 307018181, arrayOf<Class<*>>(ByteBuffer::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        // The prefix counts bytes, not characters, and read must start at the position where write
        // put the prefix.
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018183, arrayOf<Class<*>>(String::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return toUtf8(value).let {
            // The buffer is sized to the exact encoded length with no prefix, because the length
            // travels in the RustBuffer itself.
            val rbuf = RustBuffer.alloc(it.limit().toULong())
            rbuf.asByteBuffer()!!.put(it)
            rbuf
        }
    }


    // We aren't sure exactly how many bytes our string will be once it's UTF-8
    // encoded.  Allocate 3 bytes per character.
    override fun allocationSize(value: String): ULong {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018184, arrayOf<Class<*>>(String::class.java), java.lang.Long.TYPE)
        if (result.isSupported) {
            return (result.result as Long).toULong()
        }
        val sizeForLength = 4uL
        // A single UTF-16 char needs at most 3 UTF-8 bytes, and a surrogate pair (2 chars) needs
        // 4, so the bound holds. "héllo" reserves 4 + 15 = 19 bytes, while write uses 4 + 6 = 10.
        val sizeForString = value.length.toULong() * 3uL
        return sizeForString + sizeForLength
    }


    override fun write(value: String, buf: ByteBuffer) {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value, buf), this, changeQuickRedirect, false, 307018185, arrayOf<Class<*>>(String::class.java, ByteBuffer::class.java), java.lang.Void.TYPE)
        if (result.isSupported) {
            return
        }
        toUtf8(value).let {
            // limit() is the encoded byte count, since encode returns a buffer positioned at 0 and
            // limited to its content; the bytes follow directly after it.
            buf.putInt(it.limit())
            buf.put(it)
        }
    }


    override fun lowerIntoRustBuffer(value: String): RustBuffer.ByValue {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018186, arrayOf<Class<*>>(String::class.java), RustBuffer.ByValue::class.java)
        if (result.isSupported) {
            return result.result as RustBuffer.ByValue
        }
        return super.lowerIntoRustBuffer(value)
    }


    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(rbuf), this, changeQuickRedirect, false, 307018187, arrayOf<Class<*>>(RustBuffer.ByValue::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return super.liftFromRustBuffer(rbuf)
    }


    fun toUtf8(value: String): ByteBuffer {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 307018182, arrayOf<Class<*>>(String::class.java), ByteBuffer::class.java)
        if (result.isSupported) {
            return result.result as ByteBuffer
        }
        // With REPORT, encode throws a CharacterCodingException instead of substituting a
        // replacement. A string with malformed input therefore makes lower and write fail rather
        // than being altered.
        val newCoder = Charsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT)
        return newCoder.encode(CharBuffer.wrap(value))
    }

}

/*
 * The uniffi conversion contract: how a Kotlin value is lowered into the type that crosses the FFI
 * (a primitive, a handle or a RustBuffer) and lifted back, and how it is written into / read from
 * a serialized buffer. Compound values travel in a RustBuffer sized by allocationSize.
 */
package com.prilania.livenet.mobile.ffi

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * lower/lift cover values passed directly, while write/read/allocationSize cover values nested in
 * a buffer. read must consume exactly the bytes write produced, because lifting rejects any
 * leftover.
 */
interface FfiConverter<KotlinType, FfiType> {
    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        // allocationSize sets the buffer's capacity, so it must be at least the number of bytes
        // write puts. Writing past the capacity makes the ByteBuffer throw.
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            // Every multi-byte value below is written and read big-endian.
            val bbuf = rbuf.data!!.getByteBuffer(0, rbuf.capacity).also { it.order(ByteOrder.BIG_ENDIAN) }
            write(value, bbuf)
            // len records the bytes actually written, which can be fewer than the allocated
            // capacity.
            rbuf.writeField("len", bbuf.position().toLong())
            return rbuf
        } catch (e: Throwable) {
            // The caller never receives a buffer whose write failed, so it is freed here before
            // rethrowing.
            RustBuffer.free(rbuf)
            throw e
        }
    }

    /**
     * Lifting consumes the buffer: it is freed in finally whether reading succeeds or throws, so
     * the same RustBuffer must not be lifted twice.
     */
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val byteBuf = rbuf.asByteBuffer()!!
        try {
            val item = read(byteBuf)
            // Leftover bytes mean that read and the native writer disagree about the layout.
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            RustBuffer.free(rbuf)
        }
    }

    fun lift(value: FfiType): KotlinType
    fun lower(value: KotlinType): FfiType
    fun read(buf: ByteBuffer): KotlinType
    fun allocationSize(value: KotlinType): ULong
    fun write(value: KotlinType, buf: ByteBuffer)
}

/** A converter whose FFI form is a serialized RustBuffer. */
interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    /**
     * For buffer-based types, lift and lower are only the buffer round trip; each type still
     * supplies its own read, write and allocationSize.
     */
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}

/** Values holding native resources; destroy releases them. */
interface Disposable {
    fun destroy()

    companion object {
        // Destroys nested values recursively: the elements of iterables and arrays, and the values
        // but not the keys of maps. An argument that is none of these is ignored.
        fun destroy(vararg args: Any?) {
            for (arg in args) {
                when (arg) {
                    is Disposable -> arg.destroy()
                    is Iterable<*> -> arg.forEach { destroy(it) }
                    is Map<*, *> -> arg.values.forEach { destroy(it) }
                    is Array<*> -> arg.forEach { destroy(it) }
                }
            }
        }
    }
}

public object FfiConverterInt : FfiConverter<Int, Int> {
    override fun lift(value: Int): Int = value
    override fun read(buf: ByteBuffer): Int = buf.getInt()
    override fun lower(value: Int): Int = value
    override fun allocationSize(value: Int) = 4UL
    override fun write(value: Int, buf: ByteBuffer) { buf.putInt(value) }
}

public object FfiConverterLong : FfiConverter<Long, Long> {
    override fun lift(value: Long): Long = value
    override fun read(buf: ByteBuffer): Long = buf.getLong()
    override fun lower(value: Long): Long = value
    override fun allocationSize(value: Long) = 8UL
    override fun write(value: Long, buf: ByteBuffer) { buf.putLong(value) }
}

public object FfiConverterDouble : FfiConverter<Double, Double> {
    override fun lift(value: Double): Double = value
    override fun read(buf: ByteBuffer): Double = buf.getDouble()
    override fun lower(value: Double): Double = value
    override fun allocationSize(value: Double) = 8UL
    override fun write(value: Double, buf: ByteBuffer) { buf.putDouble(value) }
}

public object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    /**
     * Any non-zero byte reads as true, while lower only ever produces 1 or 0.
     */
    override fun lift(value: Byte): Boolean = value.toInt() != 0
    override fun read(buf: ByteBuffer): Boolean = lift(buf.get())
    override fun lower(value: Boolean): Byte = if (value) 1.toByte() else 0.toByte()
    override fun allocationSize(value: Boolean) = 1UL
    override fun write(value: Boolean, buf: ByteBuffer) { buf.put(lower(value)) }
}

public object FfiConverterByteArray : FfiConverterRustBuffer<ByteArray> {
    override fun read(buf: ByteBuffer): ByteArray {
        // The layout is a 4-byte length followed by the bytes, so 3 bytes take 7. read trusts the
        // length prefix.
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return byteArr
    }
    override fun allocationSize(value: ByteArray): ULong = 4UL + value.size.toULong()
    override fun write(value: ByteArray, buf: ByteBuffer) {
        buf.putInt(value.size)
        buf.put(value)
    }
}

public object FfiConverterMapStringString : FfiConverterRustBuffer<Map<String, String>> {
    override fun read(buf: ByteBuffer): Map<String, String> {
        // The layout is a 4-byte entry count, then each key and value as strings in turn. On read,
        // a repeated key keeps its last value.
        val len = buf.getInt()
        return buildMap(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                this[k] = FfiConverterString.read(buf)
            }
        }
    }
    /**
     * Four bytes for the count, plus each key's and value's string size, matching what write
     * emits.
     */
    override fun allocationSize(value: Map<String, String>): ULong =
        4UL + value.entries.sumOf { (k, v) -> FfiConverterString.allocationSize(k) + FfiConverterString.allocationSize(v) }
    override fun write(value: Map<String, String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterString.write(v, buf)
        }
    }
}

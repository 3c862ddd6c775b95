/*
 * Decodes raw bytes into bits, unsigned integers, signed integers and floats. Each helper is
 * stateless and reads its input in a fixed byte order. The order is either big-endian, with the
 * first byte most significant, or little-endian, with the first byte least significant. The
 * four-byte and two-byte decoders return 0 when the array is too short.
 */
package com.velveria.oc.m01.ble.lib.java.utils

import java.nio.ByteBuffer
import kotlin.math.pow

class BitUtil {

    companion object {

        fun getBitValue(b: Byte, position: Int): Byte {
            return ((b.toInt() shr position) and 0x01).toByte()
        }

        /**
         * Big-endian unsigned, for example [0x01, 0x02] gives 258.
         */
        fun getBytesValue(bytes: ByteArray): Long {
            var result: Long = 0
            for (b in bytes) {
                result = result shl 8
                result = result or (b.toLong() and 0xFF)
            }
            return result
        }

        /**
         * Little-endian unsigned: it walks from the last byte down, so [0x01, 0x02] gives 513.
         */
        fun getBytesValueSmall(bytes: ByteArray): Long {
            var result: Long = 0
            for (index in bytes.size - 1 downTo 0) {
                result = result shl 8
                result = result or (bytes[index].toLong() and 0xFF)
            }
            return result
        }

        fun getBytesValueWithSign(bytes: ByteArray): Long {
            if (bytes.size < 2) return 0
            // Two little-endian bytes become a signed 16-bit value: toShort drops the upper sign
            // bits, so [0xFE, 0xFF] gives -2.
            val result = (bytes[1].toInt() shl 8) or (bytes[0].toInt() and 0xFF)
            return result.toShort().toLong()
        }

        fun getFloatValue(bytes: ByteArray): Float {
            if (bytes.size < 4) return 0.0f
            val buffer = ByteBuffer.allocate(4)
            buffer.put(byteArrayOf(bytes[0], bytes[1], bytes[2], bytes[3]))
            buffer.rewind()
            // ByteBuffer is big-endian by default, so bytes 0..3 are read as an IEEE 754 float
            // with byte 0 most significant.
            return buffer.float
        }

        fun getFloatValue2(bytes: ByteArray): Float {
            if (bytes.size < 4) return 0.0f
            val buffer = ByteBuffer.allocate(4)
            // The reversed copy makes this the little-endian float read.
            buffer.put(byteArrayOf(bytes[3], bytes[2], bytes[1], bytes[0]))
            buffer.rewind()
            return buffer.float
        }

        fun getFloatValueWithSign(bytes: ByteArray): Float {
            if (bytes.size < 4) return 0.0f
            // 依次左移拼接各字节，结果按整数转为浮点
            var result = (bytes[3].toInt() shl 8) or (bytes[2].toInt() and 0xFF)
            result = (result shl 8) or (bytes[1].toInt() and 0xFF)
            result = (result shl 8) or (bytes[0].toInt() and 0xFF)
            // The bits form a signed 32-bit integer, and the result is its numeric value, not a
            // bit reinterpretation; [0x01, 0, 0, 0] gives 1.0.
            return result.toFloat()
        }

        fun getFloatValueWithSign2(bytes: ByteArray): Float {
            if (bytes.size < 4) return 0.0f
            // 依次左移拼接各字节，结果按整数转为浮点
            var float = (bytes[0].toInt() shl 8) or (bytes[1].toInt() and 0xff)
            float = (float shl 8) or (bytes[2].toInt() and 0xff)
            float = (float shl 8) or (bytes[3].toInt() and 0xff)
            // Big-endian counterpart of the method above; [0, 0, 0, 0x01] gives 1.0.
            return float.toFloat()
        }

        fun getBitValue(b: Byte, positionRange: IntRange): Int {
            var result = 0
            positionRange.forEachIndexed { index, i ->
                val bit = getBitValue(b, i)
                // The first bit in the range is least significant: b=0b1100 with range 2..3 gives
                // 1*1 + 1*2 = 3.
                result += bit * 2f.pow(index).toInt()
            }
            return result
        }
    }
}

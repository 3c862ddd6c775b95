/*
 * Static helpers that read single bits and build integer or float values from byte arrays in
 * either byte order. Each multi-byte reader returns 0 when too few bytes are given instead of
 * throwing.
 */
package com.velveria.lib.ble.tools.verify.utils

import java.nio.ByteBuffer
import kotlin.math.pow

class BitUtil {
    companion object {

        fun getBitValue(byte: Byte,position:Int): Byte{
            // Shifts right and masks to one bit, so position 0 is the least significant bit; byte
            // 0b0100 at position 2 gives 1.
            return ((byte.toInt()shr(position)) and 1).toByte()
        }

        /**
         * 计算数据整体的值,第一个byte为高8位，需重新映射
         */
        fun getBytesValue(byteArray: ByteArray) =
            byteArray.fold(0L){acc, byte -> acc.shl(8) or (0xFFL and byte.toLong())}

        /**
         * 计算数据整体的值,第一个byte为低8位，不需重新映射
         */
        fun getBytesValueSmall(byteArray: ByteArray):Long{
            var value = 0L
            var index = byteArray.size -1
            while (index>=0){
                // Walks from the last byte down, so the last byte ends up most significant: [0x34,
                // 0x12] gives 0x1234.
                value = value.shl(8) or (0xFFL and byteArray[index--].toLong())
            }
            return value
        }

        /**
         * 带正负的整型值换算,自动转为short
         */
        fun getBytesValueWithSign(byteArray: ByteArray):Long{
            if(byteArray.size<2)return 0L
            // Reads 16 bits little-endian: [0xFE, 0xFF] combines to 0xFFFE, which toShort turns
            // into -2.
            return (byteArray[0].toInt() and 0xFF or //set before shl
                        byteArray[1].toInt().shl(8)).toShort().toLong()
        }

        /**
         * 带正负的float 值换算，自动转为sortInt
         */
        fun getFloatValueWithSign(byteArray: ByteArray):Float{
            if(byteArray.size<4)return 0f
            // Builds a little-endian signed 32-bit integer and converts its numeric value to
            // Float; the bytes are not decoded as an IEEE float.
            return (byteArray[3].toInt().shl(24)
                        .or((byteArray[2].toInt() and 0xFF).shl(16))
                        .or((byteArray[1].toInt() and 0xFF).shl(8))
                        .or(byteArray[0].toInt() and 0xFF)).toFloat()
        }

        /**
         * 带正负的float 值换算，自动转为sortInt
         */
        fun getFloatValueWithSign2(byteArray: ByteArray):Float{
            if(byteArray.size<4)return 0f
            return (byteArray[0].toInt().shl(24)
                    .or((byteArray[1].toInt() and 0xFF).shl(16))
                    .or((byteArray[2].toInt() and 0xFF).shl(8))
                    .or(byteArray[3].toInt() and 0xFF)).toFloat()
        }

        /**
         * float32转
         */
        fun getFloatValue(byteArray: ByteArray):Float{
            if(byteArray.size<4)return 0f
            // ByteBuffer reads big-endian by default, so byte 0 becomes the most significant byte
            // of the IEEE-754 float.
            val bb = ByteBuffer.allocate(4)
            bb.put(byteArrayOf(byteArray[0], byteArray[1], byteArray[2], byteArray[3]))
            bb.rewind()
            return bb.float
        }


        /**
         * float32转,与之前的顺序反过来
         */
        fun getFloatValue2(byteArray: ByteArray):Float{
            if(byteArray.size<4)return 0f
            val bb = ByteBuffer.allocate(4)
            // Reversing the bytes before the big-endian read decodes a little-endian float.
            bb.put(byteArrayOf(byteArray[3], byteArray[2], byteArray[1], byteArray[0]))
            bb.rewind()
            return bb.float
        }



        fun getBitValue(byte: Byte,positionRange:IntRange):Int{
            var sum = 0
            var pos = 0
            positionRange.forEach {
                // Weights bits by 2^pos in range order, so range 2..4 of 0b00011100 yields 7, with
                // bit 2 as the lowest.
                sum += getBitValue(byte, it).toInt() * 2f.pow(pos++).toInt()
            }
            return sum
        }
    }
}

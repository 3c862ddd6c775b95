/*
 * Joins byte arrays and pads them with zero bytes to a block multiple.
 */
package com.velveria.oc.m01.ble.lib.java.utils

class ByteArrUtil {

    companion object {

        fun appendBytes(first: ByteArray, second: ByteArray): ByteArray {
            // When one side is empty, the other array itself is returned, not a copy.
            if (first.isEmpty()) {
                return second
            }
            if (second.isEmpty()) {
                return first
            }
            val result = ByteArray(first.size + second.size)
            System.arraycopy(first, 0, result, 0, first.size)
            System.arraycopy(second, 0, result, first.size, second.size)
            return result
        }

        fun appendZero(data: ByteArray, targetLength: Int): ByteArray {
            // targetLength must be nonzero. For size 5 and target 4, remain is 1, so 3 zero bytes
            // are added, giving 8.
            val remain = data.size % targetLength
            if (remain == 0) {
                return data
            }
            val valueBytes = ByteArray(targetLength - remain)
            return appendBytes(data, valueBytes)
        }
    }
}

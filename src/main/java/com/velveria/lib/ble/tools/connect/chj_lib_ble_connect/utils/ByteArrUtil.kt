/*
 * Stateless byte-array helpers concatenate two arrays, pad an array with zeros up to a multiple of
 * a length, and cut an array into a queue of fixed-size chunks; appendZero builds on appendBytes.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils

import java.util.LinkedList
import java.util.Queue

class ByteArrUtil {
    companion object {

        /**
         * byte[] 拼接
         */
        fun appendBytes(first: ByteArray, second: ByteArray): ByteArray {
            // When either side is empty, the other array itself is returned rather than a copy, so
            // the caller may share it.
            if (first.isEmpty()) return second
            if (second.isEmpty()) return first
            val map = ByteArray(first.size + second.size)
            // 把first的byte放入map的0->first.size区间
            System.arraycopy(first, 0, map, 0, first.size)
            // 把second的byte放入map的first.size->first.size+second.size区间
            System.arraycopy(second, 0, map, first.size, second.size)
            return map
        }

        /**
         * 追加零字节
         */
        fun appendZero(data: ByteArray, targetLength: Int): ByteArray {
            // Example: 5 bytes with targetLength 4 leaves surplus 1, so 3 zero bytes are appended
            // for 8; a targetLength of zero throws ArithmeticException.
            val surplus = data.size % targetLength
            if (surplus == 0) return data
            return appendBytes(data, ByteArray(targetLength - surplus))
        }

        /**
         * byte[] 分割
         */
        fun splitByte(data: ByteArray, count: Int): Queue<ByteArray> {
            val result = LinkedList<ByteArray>()
            // 计算出一共发送*个包
            var times = 0
            // Packet count is the ceiling of size over count: 10 bytes with count 4 gives 3
            // packets; an empty array gives 0 and an empty queue.
            if (data.size % count == 0) {
                times = data.size / count
            } else {
                times = data.size / count + 1
            }
            //封装发送数据包
            if (times > 0) {
                for (i in 0 until times) {
                    var packet = ByteArray(0)
                    if (times == 1 || i == times - 1) {
                        //==1只有一个包，或者最后一个包
                        val value =
                            if (data.size % count == 0) count else data.size % count
                        packet = ByteArray(value)
                        System.arraycopy(data, i * count, packet, 0, value)
                    } else {
                        packet = ByteArray(count)
                        System.arraycopy(data, i * count, packet, 0, count)
                    }
                    result.offer(packet)
                }
            }
            return result
        }
    }
}

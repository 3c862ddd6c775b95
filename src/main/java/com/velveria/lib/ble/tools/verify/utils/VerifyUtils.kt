/*
 * Parses frames that start with the 0x5A 0xA5 header and reads a big-endian length from bytes 2
 * and 3. It collects payload across packets.
 */
package com.velveria.lib.ble.tools.verify.utils

/**
 *@package : com.velveria.lib.ble.tools.verify.utils
 */
class VerifyUtils {
    companion object {

        private val HEAD = byteArrayOf(0x5A.toByte(),0xA5.toByte())
        private val HEAD_RANGE = 0 until HEAD.size
        private val LENGTH_RANGE = 2 until 4


        fun checkHead(byteArray: ByteArray) =
            if(byteArray.size< 2) false
            else byteArray.slice(HEAD_RANGE).toByteArray() contentEquals HEAD

        /**
         * Drops the first five bytes; five or fewer bytes give an empty array.
         */
        private fun excludeHeader(bytes: ByteArray): ByteArray = if (bytes.size > 5) bytes.copyOfRange(5, bytes.size) else byteArrayOf()

        fun getLength(byteArray: ByteArray):Int{
            if(byteArray.size<4)return 0
            return byteArray.slice(LENGTH_RANGE).toByteArray().let {
               (it[1].toInt() and 0xFF) or ((it[0].toInt() and 0xFF) shl 8)
            }
        }


        fun getAllData(data: ByteArray, target:ByteArray, length: Int)=
            if(checkHead(data))
                excludeHeader(data)
            else {
                // A packet without the header is appended only while the collected data is shorter
                // than length. After that, further packets are ignored.
                if(target.size<length) target + data
                else target}
    }
}

/*
 * Splits a byte array into TLV records in two layouts: length-first, where the length counts the
 * tag byte plus the value, and tag-first, where the length counts only the value. Both parsers
 * walk the array with a single cursor. At the first malformed record they log it, stop, and return
 * the records parsed so far. Lengths are signed bytes, so a length byte above 127 reads as
 * negative and ends parsing.
 */
package com.velveria.oc.m01.ble.lib.utils

import com.velveria.oc.m01.ble.lib.java.utils.toHexString
import com.velveria.oc.m01.ble.lib.model.TLV
import com.prilania.android.log.logcat.LogTrace
import logging3.AppLogger

/**
 * TLV Utils
 */
class TLVUtils {
    companion object {

        private const val TAG = "TLVUtils"
        /**
         * L T V
         */
        fun parseLTVData(data:ByteArray):List<TLV>{
            val listData = ArrayList<TLV>()
            var pos = 0
            while (pos < data.size) {
                val length = data[pos++].toInt()
                // A zero length ends parsing, since it could not even cover the tag byte.
                if (length == 0.toByte().toInt()) {
                    AppLogger.verboseConfigured(TAG, "receive invalid length", LogTrace.current())
                    break
                }
                // The length covers the tag plus the value, so pos + length must fit. For example,
                // 03 A1 11 22 reads length 3, tag A1 and value 11 22, and leaves pos at 4.
                if (length < 0 || pos + length > data.size) {
                    AppLogger.errorConfigured(TAG, "parse error, data = " + data.toHexString(), LogTrace.current())
                    break
                }
                val tag = data[pos++]
                val value = data.copyOfRange(pos, pos + length - 1)
                pos += (length - 1)
                // The stored length is the raw L, which is one more than value.size.
                listData.add(TLV(tag, length.toByte(), value))
            }
            return listData
        }

        /**
         * T L V
         */
        fun parseTLVData(data:ByteArray):List<TLV>{
            val listData = ArrayList<TLV>()
            var pos = 0
            while (pos < data.size) {
                // Two bytes are needed for the tag and length header.
                if (pos + 2 > data.size) {
                    AppLogger.errorConfigured(TAG, "parse error, data = " + data.toHexString(), LogTrace.current())
                    break
                }
                val tag = data[pos++]
                val length = data[pos++]
                if (length < 0) {
                    AppLogger.errorConfigured(TAG, "parse error, data = " + data.toHexString(), LogTrace.current())
                    break
                }
                // Example: A1 02 11 22 gives tag A1, length 2 and value 11 22. A1 05 11 moves pos
                // to 7, past size 3, so parsing stops with no record added. A zero length yields
                // an empty value.
                pos += length
                if (pos > data.size) {
                    AppLogger.errorConfigured(TAG, "parse error, data = " + data.toHexString(), LogTrace.current())
                    break
                }
                val value = data.copyOfRange(pos - length, pos)
                listData.add(
                    TLV(
                        tag, length, value
                    )
                )
            }
            return listData
        }
    }

}

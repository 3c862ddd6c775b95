/*
 * Converts byte arrays to and from bridge arrays of numbers. Each byte is sent as an unsigned
 * value, and only the low eight bits of each number are kept when reading back.
 */
package com.velveria.oc.m01.rn.helper

import com.jalsania.base.utils.StringUtils2
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray

class ByteArrayBridge {

  companion object {

    fun toReadableArray(byteArray: ByteArray?): ReadableArray {
      val args: WritableArray = if (byteArray != null) {
        val args: WritableArray = Arguments.createArray()
        for (i in byteArray.indices) {
          // Masking with 0xFF gives 0..255, so byte -1 is sent as 255.
          args.pushInt(byteArray[i].toInt() and 0xFF)
        }
        args
      } else {
        Arguments.createArray()
      }
      return args
    }

    fun toByteArray(readableArray: ReadableArray?): ByteArray {
      if (readableArray == null) {
        return ByteArray(0)
      }
      val size = readableArray.size()
      val byteArray = ByteArray(size)
      for (i in 0 until size) {
        val type: ReadableType = readableArray.getType(i)
        if (type == ReadableType.Number) {
          // toByte keeps the low eight bits: 255 becomes -1 and 256 becomes 0.
          byteArray[i] = readableArray.getInt(i).toByte()
        } else {
          val temp = readableArray.getString(i)
          if (StringUtils2.isDigitsOnly(temp)) {
            byteArray[i] = temp.toInt().toByte()
          } else {
            // Strings that StringUtils2.isDigitsOnly rejects become 0, so the output length still
            // matches the input.
            byteArray[i] = 0
          }
        }
      }
      return byteArray
    }

  }

}

/*
 * Turns React Native bridge values into plain Kotlin collections and turns flat maps into Android
 * Bundles. ReadableMap and ReadableArray are walked recursively, so nested maps and arrays become
 * HashMaps and lists at any depth, and every number goes through convertNumber. Null inputs
 * produce empty results rather than null, except for the JSON path, where ReadableJsonConverter
 * builds the WritableMap and any exception is logged and reported as null.
 */
package com.prilania.android.reactnative.util

import android.os.Bundle
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import logging3.AppLogger
import org.json.JSONObject

/**
 * 将 ReadableMap / ReadableArray 转为 Map / List，数字中的整数转为 Int 或 Long（其余保留 Double），
 * 并支持将 Map 转为 Bundle
 */
object ReactArgumentsUtils {
    const val TAG = "ArgumentsUtils"

    @JvmStatic
    fun toBundle(params: Map<String, Any>?): Bundle {
        return convertToBundle(params)
    }

    @JvmStatic
    fun toObjectMap(readableMap: ReadableMap?): Map<String, Any?> {
        return convertReadableMap(readableMap)
    }

    @JvmStatic
    fun toWritableMap(jsonObject: JSONObject?): WritableMap? {
        // Any exception from the conversion is caught and logged here, so callers see null instead
        // of an exception.
        try {
            return ReadableJsonConverter.toWritableMap(jsonObject)
        } catch (e: Exception) {
            AppLogger.info(TAG, "makeNativeMap error:$e")
        }
        return null
    }

    private fun isInt32Range(value: Double): Boolean {
        // Both bounds are inclusive; for example, 2147483647.0 stays an Int, while 2147483648.0
        // falls through to Long.
        return value >= Int.MIN_VALUE && value <= Int.MAX_VALUE
    }

    private fun convertToBundle(params: Map<String, Any>?): Bundle {
        val bundle = Bundle()
        // A null map yields an empty Bundle, not null.
        if (params == null) return bundle

        for ((key, value) in params) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                else -> AppLogger.warn(
                    TAG,
                    "Unsupported type for key $key: ${value::class.simpleName}"
                )
            }
        }
        return bundle
    }

    private fun convertReadableArray(readableArray: ReadableArray?): List<Any?> {
        val array = mutableListOf<Any?>()
        if (readableArray == null) return array

        for (i in 0 until readableArray.size()) {
            when (readableArray.getType(i)) {
                // Null elements are kept as null entries, so positions in the result match the
                // source array.
                ReadableType.Null -> array.add(null)
                ReadableType.Boolean -> array.add(readableArray.getBoolean(i))
                ReadableType.Number -> {
                    array.add(convertNumber(readableArray.getDouble(i)))
                }

                ReadableType.String -> array.add(readableArray.getString(i))
                ReadableType.Map -> array.add(convertReadableMap(readableArray.getMap(i)))
                ReadableType.Array -> array.add(convertReadableArray(readableArray.getArray(i)))
                else -> {}
            }
        }
        return array
    }

    private fun convertReadableMap(readableMap: ReadableMap?): Map<String, Any?> {
        // HashMap does not keep the source key order.
        val map = HashMap<String, Any?>()
        if (readableMap == null) return map

        val iterator = readableMap.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            when (readableMap.getType(key)) {
                // A null value is stored under its key, so containsKey still reports the key as
                // present.
                ReadableType.Null -> map[key] = null
                ReadableType.Boolean -> map[key] = readableMap.getBoolean(key)
                ReadableType.Number -> {
                    map[key] = convertNumber(readableMap.getDouble(key))
                }

                ReadableType.String -> map[key] = readableMap.getString(key)
                ReadableType.Map -> map[key] = convertReadableMap(readableMap.getMap(key))
                ReadableType.Array -> map[key] = convertReadableArray(readableMap.getArray(key))
                else -> {}
            }
        }
        return map
    }

    /**
     * The Math.rint equality holds only for values with no fractional part; for example, 3.0
     * becomes Int 3, 1e12 becomes Long, and 2.5 stays Double. NaN fails the equality and stays
     * Double, while infinities pass it and fall to toLong.
     */
    private fun convertNumber(v: Double): Any {
        // 判断是否为整数
        if (v == Math.rint(v)) {

            if (isInt32Range(v)) {
                return v.toInt()
            } else {
                return v.toLong()
            }
        } else {
            return v
        }
    }

}

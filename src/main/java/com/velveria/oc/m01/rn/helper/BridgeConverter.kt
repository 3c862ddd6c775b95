/*
 * Converts between Kotlin collections and React Native bridge maps and arrays, in both directions.
 * toReadableMap and toWritableArray walk native maps and lists, recursing into nested ones, to
 * build values for JavaScript. toLinkedHashMap and toList do the reverse on ReadableMap and
 * ReadableArray by switching on each entry's ReadableType. Each pair calls the other for nested
 * values, and only toReadableMap and toLinkedHashMap are public. A round trip is not exact:
 * numbers come back as Double and null map values come back as empty strings.
 */
package com.velveria.oc.m01.rn.helper

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableMapKeySetIterator
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import logging3.AppLogger

object BridgeConverter {

    /**
     * Elements of a type with no branch, such as Long, Float or a Map that is not a LinkedHashMap,
     * are skipped. The result can then be shorter than the input, and later indexes shift.
     */
    private fun toWritableArray(list: List<Any>): WritableArray {
        val args: WritableArray = WritableNativeArray()
        for (value in list) {
            when (value) {
                is Int -> {
                    args.pushInt(value)
                }
                is Double -> {
                    args.pushDouble(value)
                }
                is Boolean -> {
                    args.pushBoolean(value)
                }
                is String -> {
                    args.pushString(value)
                }
                is LinkedHashMap<*, *> -> {
                    args.pushMap(toReadableMap(value as LinkedHashMap<String, Any>))
                }
                is List<*> -> {
                    args.pushArray(toWritableArray(value as List<Any>))
                }
            }
        }
        return args
    }

    private fun toList(readableArray: ReadableArray): List<Any?> {
        val list: MutableList<Any?> = ArrayList()
        for (i in 0 until readableArray.size()) {
            val type: ReadableType = readableArray.getType(i)
            when (type) {
                ReadableType.Null -> {
                    // Null elements are kept as null so positions match the source array, unlike
                    // toLinkedHashMap, which turns null values into empty strings.
                    list.add(null)
                }
                ReadableType.Boolean -> {
                    list.add(readableArray.getBoolean(i))
                }
                ReadableType.Number -> {
                    // The bridge has a single Number type, so every number is read as Double: an
                    // integer 3 from JavaScript becomes 3.0.
                    list.add(readableArray.getDouble(i))
                }
                ReadableType.String -> {
                    list.add(readableArray.getString(i))
                }
                ReadableType.Map -> {
                    list.add(toLinkedHashMap(readableArray.getMap(i)))
                }
                ReadableType.Array -> {
                    val data = readableArray.getArray(i)
                    list.add(toList(data))
                }
            }
        }
        return list
    }

    fun toReadableMap(hashMap: Map<String, Any?>): ReadableMap {
        val temp: WritableMap = Arguments.createMap()
        try {
            for ((key, value) in hashMap) {
                when (value) {
                    is Boolean -> {
                        temp.putBoolean(key, value)
                    }
                    is Double -> {
                        temp.putDouble(key, value)
                    }
                    is Float -> {
                        // WritableMap has no float setter, so a Float is widened and stored as a
                        // double.
                        temp.putDouble(key, value.toDouble())
                    }
                    is Int -> {
                        temp.putInt(key, value)
                    }
                    is String -> {
                        temp.putString(key, value)
                    }
                    is List<*> -> {
                        temp.putArray(key, toWritableArray(value as List<Any>))
                    }
                    is Map<*, *> -> {
                        // A nested map is converted with its own try, so a failure inside it is
                        // logged there and leaves that nested map partly filled.
                        temp.putMap(key, toReadableMap(value as Map<String, Any>))
                    }
                    null -> {
                        temp.putNull(key)
                    }
                    else -> {
                        // Any other type is sent as its toString; a Long 5, for example, arrives
                        // as the string "5".
                        temp.putString(key, value.toString())
                    }
                }
            }
        } catch (e: Exception) {
            // An exception stops the loop and is logged and printed. The map filled so far is then
            // returned, so the remaining entries are dropped and the error never reaches the
            // caller.
            AppLogger.debug("myLog", "convertReadableMap==>$e")
            e.printStackTrace()
        }
        return temp
    }

    fun toLinkedHashMap(readableMap: ReadableMap?): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        // A null map yields an empty map instead of an error.
        if (readableMap == null) {
            return map
        }
        val iterator: ReadableMapKeySetIterator = readableMap.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            when (readableMap.getType(key)) {
                ReadableType.Null -> {
                    // Null values are stored as empty strings because the map's value type is
                    // non-null, so callers cannot tell a JavaScript null from "".
                    map[key] = ""
                }
                ReadableType.Boolean -> {
                    map[key] = readableMap.getBoolean(key)
                }
                ReadableType.Number -> {
                    map[key] = readableMap.getDouble(key)
                }
                ReadableType.String -> {
                    map[key] = readableMap.getString(key) ?: ""
                }
                ReadableType.Map -> {
                    // The !! relies on the type check just made for this key, which reported a map
                    // or an array.
                    map[key] = toLinkedHashMap(readableMap.getMap(key)!!)
                }
                ReadableType.Array -> {
                    map[key] = toList(readableMap.getArray(key)!!)
                }
            }
        }
        return map
    }
}

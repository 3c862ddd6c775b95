/*
 * Converts arbitrary Kotlin maps, lists and arrays into React Native WritableMap and WritableArray
 * values. It recurses into nested containers and picks the writer for each value by its runtime
 * type.
 */
package com.prilania.helper

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

/**
 * Turns plain Kotlin maps and lists (vehicle state values) into React Native writable maps for events to JS.
 */
object MapConverter {

    @JvmStatic
    fun toWritableMap(map: Map<*, *>): WritableMap {
        val res = Arguments.createMap()
        map.forEach { (k, v) ->
            val key = k.toString()
            // Int, Short and Byte stay integers, while any other Number, Long included, becomes a
            // double, so Long 5 arrives as 5.0. Unknown types become their toString text.
            when (v) {
                null -> res.putNull(key)
                is Boolean -> res.putBoolean(key, v)
                is Int, is Short, is Byte -> res.putInt(key, (v as Number).toInt())
                is Number -> res.putDouble(key, v.toDouble())
                is Map<*, *> -> res.putMap(key, toWritableMap(v))
                is Iterable<*> -> res.putArray(key, toWritableArray(v))
                is Array<*> -> res.putArray(key, toWritableArray(v.asIterable()))
                else -> res.putString(key, v.toString())
            }
        }
        return res
    }

    private fun toWritableArray(list: Iterable<*>): WritableArray {
        val res = Arguments.createArray()
        // Applies the same type rules as the map and keeps element order.
        list.forEach { v ->
            when (v) {
                null -> res.pushNull()
                is Boolean -> res.pushBoolean(v)
                is Int, is Short, is Byte -> res.pushInt((v as Number).toInt())
                is Number -> res.pushDouble(v.toDouble())
                is Map<*, *> -> res.pushMap(toWritableMap(v))
                is Iterable<*> -> res.pushArray(toWritableArray(v))
                is Array<*> -> res.pushArray(toWritableArray(v.asIterable()))
                else -> res.pushString(v.toString())
            }
        }
        return res
    }
}

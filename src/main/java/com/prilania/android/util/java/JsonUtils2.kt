/*
 * Wraps one shared Gson instance in helpers that convert between JSON (from a Reader, String or
 * Map) and objects or trees. The helpers that check for null input return null for it, and on any
 * exception every helper prints the stack trace and returns null instead of throwing.
 */
package com.prilania.android.util.java

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.io.Reader
import java.lang.reflect.Type

/**
 * @function Gson 转换方法：两个重载fromJson()、fromMap、toJsonString、toJsonTree
 */
object JsonUtils2 {
    /**
     * One Gson reused by every helper; Gson instances are thread-safe, so concurrent calls can
     * share it.
     */
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJsonReader(reader: Reader?, type: Type?): T? {
        reader ?: return null
        var t: T? = null
        try {
            // T is only inferred by the caller and is not checked against type here, so a mismatch
            // shows up as a ClassCastException where the result is used.
            t = gson.fromJson(reader, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return t
    }

    @JvmStatic
    fun <T> fromJsonString(json: String?, type: Type?): T? {
        json ?: return null
        var t: T? = null
        try {
            t = gson.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return t
    }

    @JvmStatic
    fun <T> fromMap(map: MutableMap<*, *>?, type: Type?): T? {
        map ?: return null
        var t: T? = null
        try {
            // The map is first turned into a JsonElement tree and then bound to type, so its keys
            // act as field names without going through a string.
            val jsonObject = gson.toJsonTree(map)
            t = gson.fromJson(jsonObject, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return t
    }

    @JvmStatic
    fun toJsonString(src: Any?): String? {
        src ?: return null
        var json: String? = null
        try {
            json = gson.toJson(src)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }

    @JvmStatic
    fun <T> toJsonTree(src: Any?): JsonElement? {
        // There is no early null return here, so a null src is handed to Gson as is.
        var t: JsonElement? = null
        try {
            t = gson.toJsonTree(src)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return t
    }
}

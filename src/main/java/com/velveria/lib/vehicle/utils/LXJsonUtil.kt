/*
 * Converts between JSON text and objects through one shared Gson instance, returning null for null
 * input and for any failure instead of throwing. The two map parsers also treat an empty string as
 * null and print the failure's stack trace, while the other methods fail silently.
 */
package com.velveria.lib.vehicle.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object LXJsonUtil {

    /**
     * Public and mutable, so replacing it changes how every method here parses and serializes.
     */
    var gson: Gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, typeOfT: Type?): T? {
        if (json == null) {
            return null
        }
        return try {
            gson.fromJson(json, typeOfT)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun parseToLinkedHashMap(json: String?): LinkedHashMap<String, Any>? {
        try {
            if (json == null || json.isEmpty()) {
                return null
            }
            // The anonymous TypeToken subclass keeps the generic map type at runtime; with default
            // Gson settings {"a":1} comes back as a=1.0, because untyped numbers become Double.
            val type: Type = object : TypeToken<LinkedHashMap<String, Any>>() {}.getType()
            return gson.fromJson<LinkedHashMap<String, Any>>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun parseToMap(json: String?): HashMap<String, Any>? {
        try {
            if (json == null || json.isEmpty()) {
                return null
            }
            val type: Type = object : TypeToken<HashMap<String, Any>>() {}.getType()
            return gson.fromJson<HashMap<String, Any>?>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun toJson(src: Any?): String? {
        if (src == null) {
            return null
        }
        return try {
            gson.toJson(src)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> toJsonTree(src: Any?): JsonElement? {
        return try {
            gson.toJsonTree(src)
        } catch (e: Exception) {
            null
        }
    }

}

/*
 * Converts between JSON text, Gson trees and Kotlin objects through one shared Gson instance. Most
 * methods return null for null input, and they turn any parse or serialise exception into a
 * printed stack trace plus a null result, so callers must null-check instead of catching.
 * parseTypeObject is the exception: it lets Gson errors propagate.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.utils

import com.velveria.lib.vehicle.limesh.x.sdk.model.LXAccountModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * josn解析
 */
object LXJsonUtil {
    /**
     * Public and mutable: assigning a differently configured Gson here changes how every method in
     * this object behaves.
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
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> toJsonTree(src: Any?): JsonElement? {
        return try {
            gson.toJsonTree(src)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun parseToLinkedHashMap(json: String?): LinkedHashMap<String, Any>? {
        return try {
            // Null and empty input both yield null before Gson runs. The LinkedHashMap keeps the
            // JSON key order, and untyped numbers arrive as Double, e.g. {"a":1} gives a=1.0.
            if (json == null || json.isEmpty()) {
                return null
            }
            gson
                    .fromJson<LinkedHashMap<String, Any>>(json, object : TypeToken<LinkedHashMap<String?, Any?>?>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun parseToMap(json: String?): HashMap<String, Any>? {
        return try {
            if (json == null || json.isEmpty()) {
                return null
            }
            gson
                    .fromJson<HashMap<String, Any>>(json, object : TypeToken<HashMap<String?, Any?>?>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun parseTypeObject(jsonStr: String?): HashMap<String, LXAccountModel>? {
        // There is no try/catch here, so malformed JSON throws to the caller. LXVehicleUtils reads
        // this map as account id to account model.
        return gson.fromJson(jsonStr, object : TypeToken<HashMap<String, LXAccountModel>>() {}.type)
    }

    @JvmStatic
    fun toJson(src: Any?): String? {
        if (src == null) {
            return null
        }
        return try {
            gson.toJson(src)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

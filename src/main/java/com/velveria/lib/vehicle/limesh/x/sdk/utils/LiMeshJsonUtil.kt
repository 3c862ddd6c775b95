/*
 * A second Gson wrapper in this package with its own shared instance. parseObject,
 * parseObjectArray and toJSONString print and swallow exceptions and return null, while
 * parseTypeObject and toJsonTree let Gson exceptions reach the caller.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.util.HashMap

/**
 * josn解析
 */
object LiMeshJsonUtil {
    var gson: Gson = Gson()

    @JvmStatic
    fun <T> parseObject(jsonStr: String, entityClass: Class<T>?): T? {
        var o: T? = null
        try {
            o = gson.fromJson(jsonStr, entityClass)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return o
    }

    /**
     * List<String>
     */
    @JvmStatic
    fun parseObjectArray(jsonStr: String?): List<String>? {
        var list: List<String>? = null
        return try {
            // list is only assigned after a successful parse, so the catch branch returns null.
            list = gson.fromJson<List<String>>(jsonStr, object : TypeToken<List<String>>() {}.type)
            list
        } catch (e: Exception) {
            e.printStackTrace()
            list
        }
    }

    /**
     * Map<String,Object>
     */
    @JvmStatic
    fun parseTypeObject(jsonStr: String?): HashMap<String, Any>? {
        // Builds a fresh Gson on each call instead of using the shared field, so reassigning gson
        // does not affect this method. Untyped numbers come back as Double.
        return Gson().fromJson(jsonStr, object : TypeToken<HashMap<String, Any>>() {}.type)
    }

    @JvmStatic
    fun toJSONString(obj: Any?): String? {
        var s: String? = null
        try {
            s = gson.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return s
    }

    @JvmStatic
    fun toJsonTree(objJson: Any?): JsonElement? {
        return gson.toJsonTree(objJson)
    }
}

/*
 * Converts between JSON text and objects through a private Gson instance; null input gives null,
 * and any failure prints its stack trace and also gives null.
 */
package com.velveria.lib.vehicle.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.lang.reflect.Type

object VehicleJsonUtil {

    private var gson: Gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, typeOfT: Type?): T? {
        if (json == null) {
            return null
        }
        return try {
            gson.fromJson(json, typeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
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

    @JvmStatic
    fun <T> toJsonTree(src: Any?): JsonElement? {
        return try {
            // A null src is passed on to Gson instead of returning early as toJson does, so the
            // result is JsonNull rather than null.
            gson.toJsonTree(src)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}

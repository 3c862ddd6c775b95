/*
 * Reads Gson JsonPrimitive values as Boolean, String, Int, Long or Float, returning a fixed
 * default when the value is not a primitive.
 */
package com.velveria.lib.vehicle.limesh.x.utils

import com.google.gson.JsonPrimitive

object LxConvertUtils {

    /**
     * Only a JsonPrimitive is converted. Null, a plain Kotlin value or a JSON object or array all
     * fall through to the default. For a string primitive, Gson treats only "true", ignoring case,
     * as true.
     */
    fun convertAnyToBoolean(value: Any?): Boolean {
        when (value) {
            is JsonPrimitive -> {
                return value.asBoolean
            }
            else -> {
            }
        }
        return false
    }

    fun convertAnyToString(value: Any?): String {
        when (value) {
            is JsonPrimitive -> {
                return value.asString
            }
            else -> {
            }
        }
        return ""
    }

    fun convertAnyToInt(value: Any?): Int {
        when (value) {
            is JsonPrimitive -> {
                // A primitive holding non-numeric text makes asInt throw NumberFormatException
                // instead of returning the default.
                return value.asInt
            }
            else -> {
            }
        }
        return 0
    }

    fun convertAnyToLong(value: Any?): Long {
        when (value) {
            is JsonPrimitive -> {
                return value.asLong
            }
            else -> {
            }
        }
        return 0
    }

    fun convertAnyToFloat(value: Any?): Float {
        when (value) {
            is JsonPrimitive -> {
                return value.asFloat
            }
            else -> {
            }
        }
        return 0F
    }



    /**
     * This matches convertAnyToInt except that the default for a non-primitive is 1 instead of 0.
     */
    fun convertAnyBasicToInt(value: Any?):Int {
        when (value) {
            is JsonPrimitive -> {
                return value.asInt
            }
            else -> {
            }
        }
        return 1
    }

}

/*
 * Wraps one shared Gson instance to turn JSON text into a typed object, a key-ordered map or a
 * list of strings, and to turn objects back into JSON text or a tree. Most methods catch failures,
 * print the stack trace and return null instead of throwing.
 */
package com.velveria.lib.vehicle.limesh.x.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class JsonUtils {

    companion object {

        @JvmStatic
        private var gson = Gson()


        /**
         * json string to entityObject
         */
        fun <T> parseObject(jsonStr: String?, entityClass: Class<T>?): T? {
            // Malformed JSON or a type mismatch is caught here and gives null. A null input also
            // gives null, because Gson returns null for it.
            val t: T? = try {
                gson.fromJson(jsonStr, entityClass)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return t
        }

        /**
         * json string 转 object
         */
        fun parseTypeObject(jsonStr: String?): LinkedHashMap<String, Any>? {
            // Unlike the other parsers this call has no try/catch, so malformed JSON throws to the
            // caller. Gson reads untyped JSON numbers into Any as Double.
            return gson.fromJson(jsonStr, object : TypeToken<LinkedHashMap<String, Any>>() {}.type)
        }

        /**
         * json string 转 List<String>
         */
        fun parseObjectArray(jsonStr: String?): List<String>? {
            var jsonObject: List<String>? = null
            try {
                // The anonymous TypeToken keeps the generic List<String> type, which a plain class
                // literal would lose.
                jsonObject = gson?.fromJson(jsonStr, object : TypeToken<List<String>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return jsonObject
        }

        /**
         * object to json string
         */
        fun toJSONString(obj: Any?): String? {
            var json: String? = null
            try {
                json = gson?.toJson(obj)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return json
        }


        fun toJsonTree(objJson: Any?): JsonElement? {
            // No exception handling here, so a serialization failure reaches the caller.
            return gson?.toJsonTree(objJson)
        }
    }
}

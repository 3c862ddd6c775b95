/*
 * Passes the callback the JSON form of one entry of the result's capabilities map, or of the whole
 * map when key is blank.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import org.json.JSONArray
import org.json.JSONObject

internal class CapabilityJsonCallback(
    private val key: String,
    private val callback: Callback
) : Callback {

    override fun invoke(vararg args: Any?) {
        val readableMap = args.firstOrNull() as? ReadableMap
        val capabilities = readableMap?.getMap("capabilities")?.toHashMap()
        val value = if (key.isBlank()) capabilities else capabilities?.get(key)
        // Wrap in a JSON array and strip the brackets to get the value's JSON form
        val json = value?.let { JSONArray().put(JSONObject.wrap(it)).toString().let { s -> s.substring(1, s.length - 1) } }
        // For example, true becomes "true" and a string x becomes "\"x\"". A missing map, key or
        // value yields an empty string.
        callback.invoke(json ?: "")
    }
}

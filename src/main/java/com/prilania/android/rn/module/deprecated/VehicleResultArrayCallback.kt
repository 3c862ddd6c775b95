/*
 * Converts a bridge result map into a three-element array of success flag, code and message for
 * the callback.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType

internal class VehicleResultArrayCallback(
    private val callback: Callback?
) : Callback {

    override fun invoke(vararg args: Any?) {
        val readableMap = args.firstOrNull() as? ReadableMap
        // Success holds only when the key exists and is a boolean true. A value of any other type
        // counts as false instead of being read.
        val success = readableMap?.hasKey("success") == true &&
            readableMap.getType("success") == ReadableType.Boolean &&
            readableMap.getBoolean("success")
        // A numeric code always wins. Otherwise the code is 0 on success and -2 on failure, so
        // {success:false} gives [false, -2, ""].
        val code = when {
            readableMap?.hasKey("code") == true && readableMap.getType("code") == ReadableType.Number ->
                readableMap.getInt("code")
            success -> 0
            else -> -2
        }
        val message = when {
            readableMap?.hasKey("message") == true && readableMap.getType("message") == ReadableType.String ->
                readableMap.getString("message").orEmpty()
            else -> args.firstOrNull()?.takeIf { it !is ReadableMap }?.toString() ?: ""
        }
        callback?.invoke(Arguments.createArray().apply {
            pushBoolean(success)
            pushInt(code)
            pushString(message)
        })
    }
}

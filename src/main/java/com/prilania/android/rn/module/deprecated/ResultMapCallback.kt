/*
 * Forwards only a map result to an optional callback, substituting an empty map for anything else.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

class ResultMapCallback(private val callback: Callback?) : Callback {

    override fun invoke(vararg args: Any?) {
        if (callback != null) {
            // When the first argument is missing or not a map, the callback gets an empty map.
            val v = args.firstOrNull() as? ReadableMap ?: Arguments.createMap()
            callback.invoke(v)
        }
    }

}

/*
 * Reduces an image result map to its "uri" string for a wrapped callback.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

class ImageUriCallback(
    private val callback: Callback
) : Callback {

    override fun invoke(vararg args: Any?) {
        val arg = args.firstOrNull() as? ReadableMap
        val uri = arg?.getString("uri")
        // Null, empty or blank URIs all become "defeat".
        val result = if (uri.isNullOrBlank()) "defeat" else uri
        callback.invoke(result)
    }

}

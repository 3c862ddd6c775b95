/*
 * Translates a bridge result map into a numeric status for the callback.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

internal class InvertedSuccessCallback(
    private val callback: Callback?
) : Callback {

    override fun invoke(vararg args: Any?) {
        val readableMap = args.firstOrNull() as? ReadableMap
        // The == true comparison makes a missing map count as failure, so it reports 1.
        val success = readableMap?.getBoolean("success") == true
        // Reports 0 on success and 1 otherwise
        callback?.invoke(if (success) 0 else 1)
    }
}

/*
 * Routes a bridge result map to onSuccess or onFailure based on its success flag. A missing or
 * non-map argument becomes an empty map, and an unreadable flag counts as failure.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

internal class ControlResultCallback(
    private val onSuccess: Callback?,
    private val onFailure: Callback?
) : Callback {

    override fun invoke(vararg args: Any?) {
        val result = args.firstOrNull() as? ReadableMap ?: Arguments.createMap()
        val success = runCatching { result.getBoolean("success") }.getOrDefault(false)
        if (success) {
            onSuccess?.invoke(result)
        } else {
            onFailure?.invoke(result)
        }
    }
}

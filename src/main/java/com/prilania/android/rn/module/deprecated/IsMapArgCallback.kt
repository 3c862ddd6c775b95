/*
 * Tells the callback only whether the first argument is a ReadableMap, discarding its contents.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

internal class IsMapArgCallback(
    private val callback: Callback?
) : Callback {

    override fun invoke(vararg args: Any?) {
        callback?.invoke(args.firstOrNull() is ReadableMap)
    }
}

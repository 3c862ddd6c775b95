/*
 * Callback that resolves the promise with an empty JSON object string.
 */
package com.velveria.oc.m01.rn.module

import com.facebook.react.bridge.Promise

internal class LXAPPRNModuleCloseInNative(private val promise: Promise?) : () -> Unit {
    override fun invoke() {
        promise?.resolve("{}")
    }
}

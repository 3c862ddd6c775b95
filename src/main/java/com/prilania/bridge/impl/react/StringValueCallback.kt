/*
 * Adapts a ValueCallback2<String> to a two-argument result lambda, forwarding each applied value
 * with a null error unless PatchProxy reports the call as supported.
 */
package com.prilania.bridge.impl.react

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import callback.ValueCallback2

/**
 * Forwards a string value to the given result callback.
 */
private class StringValueCallback(
    private val onResult: (String?, Throwable?) -> Unit,
) : ValueCallback2<String> {
    override fun apply(value: String) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 307021160, arrayOf(String::class.java), Void.TYPE).isSupported) return
        onResult(value, null)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

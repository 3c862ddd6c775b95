/*
 * Converts the RustBuffer from a completed subscribe-job-list future into a Kotlin String.
 * PatchProxy gets the first chance to supply the value instead.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal object JobManagerSubscribeJoblistTyped6 : Function1<RustBuffer.ByValue, String> {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(value: RustBuffer.ByValue): String {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(value),
            this,
            changeQuickRedirect,
            false,
            307018545,
            arrayOf<Class<*>?>(RustBuffer.ByValue::class.java),
            String::class.java
        )
        // A supported patch must return a non-null String. Otherwise the cast below throws.
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return FfiConverterString.lift(value)
    }
}

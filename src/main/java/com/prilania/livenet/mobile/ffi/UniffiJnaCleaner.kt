/*
 * Registers cleanup tasks with JNA's Cleaner and returns each registration wrapped in a
 * UniffiJnaCleanable, so callers deal only with the UniffiCleaner types.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import com.sun.jna.internal.Cleaner

internal class UniffiJnaCleaner : UniffiCleaner {
    /**
     * Fetched once when the instance is built; every register call uses this same Cleaner.
     */
    private val cleaner = Cleaner.getCleaner()

    override fun register(
        value: Any,
        cleanUpTask: Runnable,
    ): UniffiCleaner.Cleanable {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(
                value,
                cleanUpTask
            ),
            this,
            changeQuickRedirect,
            false,
            307018940,
            arrayOf<Class<*>>(
                Any::class.java,
                Runnable::class.java
            ),
            UniffiCleaner.Cleanable::class.java
        )
        // A supported proxy result is cast and returned in place of a new registration.
        if (result.isSupported) {
            return result.result as UniffiCleaner.Cleanable
        }
        return UniffiJnaCleanable(cleaner.register(value, cleanUpTask))
    }

companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
}

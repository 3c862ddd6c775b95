package com.velveria.lib.vehicle.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Coroutine scopes for the vehicle library's managers.
 */
object CoroutineScopeUtil {
    /**
     * Each call builds a new main-thread scope (SupervisorJob), so callers keep and cancel their own.
     */
    @JvmStatic
    fun getMainScope(): CoroutineScope = MainScope()

    val mainScope: CoroutineScope
        @JvmName("mainScope") get() = getMainScope()
}

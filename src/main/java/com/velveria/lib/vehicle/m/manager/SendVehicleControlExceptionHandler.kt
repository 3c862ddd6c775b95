/*
 * Acts as a coroutine exception handler that logs an uncaught failure with the manager's TAG as an
 * error.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.MDataManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key is supplied by the caller rather than fixed here, and the manager is kept only to read
 * its TAG.
 */
internal class SendVehicleControlExceptionHandler(key: CoroutineContext.Key<*>, private val manager: MVehicleControlManager) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception is only logged and not rethrown, so the failed coroutine ends without any
        // further report.
        MDataManager.instance.terminalCapable.logCapable
                .e(manager.TAG, "sendVehicleControl() crash : " + exception.message, true)
    }
}

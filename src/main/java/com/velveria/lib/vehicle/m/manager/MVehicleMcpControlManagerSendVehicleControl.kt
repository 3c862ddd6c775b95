/*
 * Logs uncaught coroutine exceptions. As a CoroutineExceptionHandler context element, it writes an
 * error under controlManager.TAG with the exception message after the prefix "sendVehicleControl()
 * crash", and it does not rethrow.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.MDataManager
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutines locate a handler through CoroutineExceptionHandler.Key, so this element is consulted
 * only when it is constructed with that key.
 */
internal class MVehicleMcpControlManagerSendVehicleControl(
    key: CoroutineContext.Key<*>,
    private val controlManager: MVehicleMcpControlManager
) : AbstractCoroutineContextElement(
    key
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (PatchProxy.proxy(arrayOf(context, exception), this, changeQuickRedirect, false, 5021733, arrayOf(
                CoroutineContext::class.java, Throwable::class.java
            ), Void.TYPE).isSupported
        ) {
            return
        }
        // A null exception message is concatenated as the text null.
        MDataManager.instance.terminalCapable.logCapable.e(
            controlManager.TAG,
            "sendVehicleControl() crash : " + exception.message,
            true
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

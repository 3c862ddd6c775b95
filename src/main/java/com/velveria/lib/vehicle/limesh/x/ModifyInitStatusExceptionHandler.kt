/*
 * Coroutine exception handler registered under a caller-supplied context key. It logs the
 * exception message and its full stack trace through the manager's log capability under the
 * manager's TAG, then prints the trace.
 */
package com.velveria.lib.vehicle.limesh.x

import com.velveria.lib.vehicle.limesh.x.sdk.utils.LXVehicleUtils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ModifyInitStatusExceptionHandler(key: CoroutineContext.Key<*>, private val manager: XLiMeshDataManager): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        //异常处理
        manager.terminalCapable.logCapable.d(manager.TAG, "limesh disconnect Exception:" + exception.message,true)
        manager.terminalCapable.logCapable.d(manager.TAG, "limesh disconnect Exception Stack:" + LXVehicleUtils.getThrowableStackTrace(exception),true)
        // The exception is only logged and printed, and it is not rethrown.
        exception.printStackTrace()

    }

}

/*
 * Forwards a result unchanged but fills a null error with code 0 on success or the unknown error
 * on failure.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError

class SendControlResultCallback(private val callback: CallbackFunParams2<Boolean, InvokeError>) : (Boolean,
    InvokeError?) -> Unit {
    override fun invoke(success: Boolean, error: InvokeError?) {
        callback.callback(success, error ?: if (success) InvokeError(0, "") else InvokeError.UN_KNOW_ERROR)
    }
}

/*
 * Adapts a code-and-message reply to the caller's callback: code 0 means success, and both values
 * travel on as the error.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError

class SendControlMessageCallback(private val callback: CallbackFunParams2<Boolean,
        InvokeError>) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        callback.callback(code == 0, InvokeError(code, msg))
    }
}

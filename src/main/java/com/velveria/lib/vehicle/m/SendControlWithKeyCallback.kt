/*
 * Converts an integer code and result string into the caller's boolean callback. Only code 0
 * counts as success, and the result string travels as the error message either way.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError

class SendControlWithKeyCallback(private val callback: CallbackFunParams2<Boolean,
        InvokeError>) : CallbackFunParams2<Int, String>() {

    override fun callback(code: Int, result: String) {
        if (code == 0) {
            callback.callback(true, InvokeError(code, result))
        } else {
            callback.callback(false, InvokeError(code, result))
        }
    }

}

/*
 * Forwards only the Boolean refresh result to the JS callback, dropping the error and doing
 * nothing when no callback was given.
 */
package com.velveria.oc.m01.rn.module

import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.facebook.react.bridge.Callback

class VehicleRefreshCallback(private val resultCallback: Callback?) : CallbackFunParams2<Boolean, InvokeError>() {
    override fun callback(invokeResult: Boolean, invokeError: InvokeError) {
        resultCallback?.invoke(invokeResult)
    }
}

/*
 * Error callback that ignores every InvokeError, for calls whose failures need no handling.
 */
package com.prilania.bridge.impl.vehicle

import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError

class NoopInvokeErrorCallback : CallbackFunParams1<InvokeError>() {
    override fun callback(e: InvokeError) = Unit
}

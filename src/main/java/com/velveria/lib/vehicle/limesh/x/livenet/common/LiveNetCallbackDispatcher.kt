/*
 * Hands LiveNet outcomes to callers on the main thread. Control results go through the terminal's
 * UI-thread runner, while MCP report and result callbacks are delivered by switching the coroutine
 * to Dispatchers.Main. Each method forwards its arguments unchanged.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.common

import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.MCPInvokeResult
import com.velveria.lib.vehicle.model.interfaces.MCPCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object LiveNetCallbackDispatcher {
    fun dispatchControlResult(
        terminalCapable: TerminalCapable,
        callback: CallbackFunParams2<Boolean, InvokeError>,
        success: Boolean,
        error: InvokeError?
    ) {
        // This method does not suspend, so it reaches the UI thread through runOnUIThread rather
        // than withContext.
        terminalCapable.basicCapable.runOnUIThread { callback.callback(success, error) }
    }

    suspend fun dispatchMcpReport(callback: MCPCallback, success: Boolean, result: MCPInvokeResult) {
        // The caller suspends until onReport returns on the main thread, then resumes on its own
        // dispatcher.
        withContext(Dispatchers.Main) {
            callback.onReport(success, result)
        }
    }

    suspend fun dispatchMcpResult(callback: MCPCallback, success: Boolean, result: MCPInvokeResult) {
        withContext(Dispatchers.Main) {
            callback.onResult(success, result)
        }
    }
}

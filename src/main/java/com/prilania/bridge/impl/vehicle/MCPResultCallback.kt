/*
 * Adapts the MCP callback interface to one handler by forwarding both the final result and each
 * report unchanged, so the handler cannot tell them apart.
 */
package com.prilania.bridge.impl.vehicle

import com.velveria.lib.vehicle.model.MCPInvokeResult
import com.velveria.lib.vehicle.model.interfaces.MCPCallback

/**
 * MCP 结果回调
 */
class MCPResultCallback(
    private val handler: McpCallbackHandler<MCPInvokeResult>
) : MCPCallback {
    override fun onResult(success: Boolean, result: MCPInvokeResult) {
        handler.handle(success, result)
    }

    override fun onReport(success: Boolean, result: MCPInvokeResult) {
        handler.handle(success, result)
    }
}

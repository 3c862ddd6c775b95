/*
 * Callback contract that delivers a success flag and an optional MCPInvokeResult through two
 * separate notifications.
 */
package com.velveria.lib.vehicle.model.interfaces

import com.velveria.lib.vehicle.model.MCPInvokeResult

interface MCPCallback {
    fun onResult(isSuccess: Boolean, result: MCPInvokeResult?)

    fun onReport(isSuccess: Boolean, result: MCPInvokeResult?)
}

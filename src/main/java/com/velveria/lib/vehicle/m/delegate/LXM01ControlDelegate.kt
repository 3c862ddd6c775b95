/*
 * Routes the M01 module's vehicle control requests to the shared MDataManager.instance. Keyed
 * control commands and MCP JSON commands are passed on unchanged, and the callback receives the
 * outcome from MDataManager. The BLE path does no work here.
 */
package com.velveria.lib.vehicle.m.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleControlDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.m.MDataManager
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.interfaces.MCPCallback

/**
 * The constructor values fill the LXVehicleControlDelegate properties, but none of the methods
 * below reads them.
 */
class LXM01ControlDelegate(
    override val vin: String,
    override val moduleCode: String,
    override val terminalCapable: TerminalCapable
) : LXVehicleControlDelegate {

    override fun sendControlWithKey(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        // The key, the params map and the callback go through as given, so MDataManager decides
        // when and how the callback is invoked.
        MDataManager.instance.sendControlWithKey(key, params, callback)
    }

    override fun executeBleOperation(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        // Intentionally left empty.
    }

    /**
     * The expression body returns whatever the manager's call returns.
     */
    override fun sendVehicleControlMCPJson(params: String, callback: MCPCallback) =
        MDataManager.instance.sendVehicleControlMCPJson(params, callback)
}

/*
 * Control delegate for one vehicle, given by its vin, module code and terminal capabilities. Keyed
 * commands and MCP JSON requests go to the control implementation held by the XLiMeshDataManager
 * singleton, so every instance shares that state. BLE operations only reach the unsupported
 * handler, and init and clear add nothing to the inherited behaviour.
 */
package com.velveria.lib.vehicle.limesh.x.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleControlDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.limesh.x.XLiMeshDataManager
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.interfaces.MCPCallback

class LXLiMeshControlDelegate(
    override val vin: String,
    override val moduleCode: String,
    override val terminalCapable: TerminalCapable
) : LXVehicleControlDelegate {

    override fun init() {
        super.init()
    }

    override fun clear() {
        super.clear()
    }

    override fun sendControlWithKey(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        // Control is not supported while the app is in the foreground
        if (XLiMeshDataManager.instance.isAppForeground) {
            LXVehicleDelegate.UN_SUPPORT.invoke()
        }
        // Passes the key, params and caller's callback unchanged to the shared control
        // implementation.
        XLiMeshDataManager.instance.mLxX01ControlImpl.sendControlWithKey(key, params, callback)
    }

    override fun executeBleOperation(
        key: String,
        params: LinkedHashMap<String, Any>,
        callback: CallbackFunParams2<Boolean, InvokeError>
    ) {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

    /**
     * Returns whatever string the shared control implementation produces, and hands the callback
     * on for later results.
     */
    override fun sendVehicleControlMCPJson(
        params: String,
        callback: MCPCallback
    ): String = XLiMeshDataManager.instance.mLxX01ControlImpl.sendVehicleControlMCPJson(params, callback)
}

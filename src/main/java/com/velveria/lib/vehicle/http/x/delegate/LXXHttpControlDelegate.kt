/*
 * Sends vehicle control commands over HTTP: the one XHttpControlManager built from vin and
 * terminalCapable at construction receives every key passed to sendControlWithKey, together with
 * its params and callback. BLE operations and MCP JSON control are not carried out here; both go
 * to LXVehicleDelegate.UN_SUPPORT. init and clear only run the interface defaults.
 */
package com.velveria.lib.vehicle.http.x.delegate

import com.velveria.lib.vehicle.delegate.LXVehicleControlDelegate
import com.velveria.lib.vehicle.delegate.LXVehicleDelegate
import com.velveria.lib.vehicle.demand.TerminalCapable
import com.velveria.lib.vehicle.http.x.manager.XHttpControlManager
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.interfaces.MCPCallback

import java.util.LinkedHashMap

class LXXHttpControlDelegate(override val vin: String, override val moduleCode: String, override val terminalCapable: TerminalCapable): LXVehicleControlDelegate {

    /**
     * Nullable and mutable: if it is set to null, sendControlWithKey does nothing and its callback
     * is never called.
     */
    var controlManager: XHttpControlManager? = XHttpControlManager(vin, terminalCapable)


    override fun executeBleOperation(key: String, params: LinkedHashMap<String, Any>, callback: CallbackFunParams2<Boolean, InvokeError>) {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }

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

        // The manager takes the callback before params, which is the reverse of this method's
        // parameter order.
        controlManager?.controlVehicle(key, callback, params)
    }

    override fun sendVehicleControlMCPJson(params: String, callback: MCPCallback): String {
        LXVehicleDelegate.UN_SUPPORT.invoke()
    }
}

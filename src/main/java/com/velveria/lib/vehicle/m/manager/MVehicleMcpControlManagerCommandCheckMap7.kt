/*
 * Checks whether vehicleRemoteStartStatus in the current VehicleBaseState is nonzero, and returns
 * a PatchProxy result instead when the proxy supports the call.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleBaseState
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

object MVehicleMcpControlManagerCommandCheckMap7 : () -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 5021724, arrayOf<Class<*>>(),
            Boolean::class.javaObjectType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Any nonzero value, negative ones included, gives true; only 0 gives false.
        return MVehicleStateManager.instance.getVehicleState(VehicleBaseState::class.java).vehicleRemoteStartStatus != 0
    }
}

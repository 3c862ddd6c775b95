/*
 * Checks whether vehicleWindowState equals 0, the counterpart test to
 * MVehicleMcpControlManagerCommandCheckMap3, unless PatchProxy supplies the answer first.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleWindowState
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

object MVehicleMcpControlManagerCommandCheckMap4 : () -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 5021721, arrayOf<Class<*>>(),
            Boolean::class.javaObjectType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only 0 passes, so a value such as 2 fails both this check and the check for 1.
        return MVehicleStateManager.instance.getVehicleState(VehicleWindowState::class.java).vehicleWindowState == 0
    }
}

/*
 * Checks whether vehicleAcSwitchSendingState in the current VehicleAcState equals 0, unless
 * PatchProxy reports the call as supported and returns its own value.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleAcState
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

object MVehicleMcpControlManagerCommandCheckMap9 : () -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 5021726, arrayOf<Class<*>>(),
            Boolean::class.javaObjectType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only 0 passes, and any other value returns false;
        // MVehicleMcpControlManagerCommandCheckMap8 runs the identical comparison.
        return MVehicleStateManager.instance.getVehicleState(VehicleAcState::class.java).vehicleAcSwitchSendingState == 0
    }
}

/*
 * Tests whether vehicleChargingStatus in the current VehicleChargeState is exactly 50, and lets
 * PatchProxy return its own result instead.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleChargeState
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

object MVehicleMcpControlManagerCommandCheckMap5 : () -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 5021722, arrayOf<Class<*>>(),
            Boolean::class.javaObjectType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only an exact match passes, so 49 or 51 return false;
        // MVehicleMcpControlManagerCommandCheckMap6 returns the opposite.
        return MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java).vehicleChargingStatus == 50
    }
}

/*
 * Tests whether vehicleChargingStatus differs from 50, the exact complement of
 * MVehicleMcpControlManagerCommandCheckMap5, unless PatchProxy supplies the answer first.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleChargeState
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

object MVehicleMcpControlManagerCommandCheckMap6 : () -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 5021723, arrayOf<Class<*>>(),
            Boolean::class.javaObjectType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Every value except 50 passes, so when neither proxy steps in, exactly one of the two
        // checks is true for any status.
        return MVehicleStateManager.instance.getVehicleState(VehicleChargeState::class.java).vehicleChargingStatus != 50
    }
}

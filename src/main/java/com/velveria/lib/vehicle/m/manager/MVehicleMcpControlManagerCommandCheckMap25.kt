/*
 * Implements a no-argument Boolean check that compares targetVehicleTwoRightSeatStatus with
 * vehicleTwoRightSeatStatus in the VehicleSeatState from MVehicleStateManager, unless PatchProxy
 * supplies the answer first.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleSeatState
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

object MVehicleMcpControlManagerCommandCheckMap25 : () -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 5021717, arrayOf<Class<*>>(),
            Boolean::class.javaObjectType
        )
        // A supported proxy result is returned as is, and the state lookup below is skipped.
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Equal fields give true; any difference gives false.
        return MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).targetVehicleTwoRightSeatStatus == MVehicleStateManager.instance.getVehicleState(
            VehicleSeatState::class.java
        ).vehicleTwoRightSeatStatus
    }
}

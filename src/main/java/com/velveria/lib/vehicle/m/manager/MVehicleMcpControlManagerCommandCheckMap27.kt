/*
 * Returns the negation of vehicleSteeringWheelSwitch from VehicleSeatState, which is the opposite
 * of MVehicleMcpControlManagerCommandCheckMap26, unless PatchProxy supplies the answer first.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.state.info.VehicleSeatState
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

object MVehicleMcpControlManagerCommandCheckMap27 : () -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 5021719, arrayOf<Class<*>>(),
            Boolean::class.javaObjectType
        )
        // A supported proxy result skips the state read.
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The value is inverted here, so a true switch value makes this check return false.
        return !MVehicleStateManager.instance.getVehicleState(VehicleSeatState::class.java).vehicleSteeringWheelSwitch
    }
}

/*
 * Holds the activation and digital-key permission flags; parsing ignores the response content and
 * sets the activation state to 0 (activated).
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class VehicleActiveState : AbsVehicleState() {
    /********************************************** 激活状态  */
    var vehicleAuthorizeState = false //是否有数字钥匙权限

    /**
     * 系统激活状态[0-已激活 1-未激活]
     */
    var vehicleActiveState = 1

    /**
     * 解析车辆状态
     */
    override fun parseVehicleState(dynamicInfoRes: DynamicInfoRes) {
        if (PatchProxy.proxy(arrayOf<Any?>(dynamicInfoRes), this, changeQuickRedirect, false, 5021831, arrayOf<Class<*>>(DynamicInfoRes::class.java), Void.TYPE).isSupported) {
            return
        }
        // The new value is always 0, so the wrapper returns true only on the first parse after
        // construction or reset, while the value is still 1.
        vehicleActiveState = modifyField(vehicleActiveState, 0)
    }

    override fun resetVehicleState() {
        vehicleAuthorizeState = false
        vehicleActiveState = 1
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

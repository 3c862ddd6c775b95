/*
 * Copies the current, voltage and power values from the charge status inside a DynamicInfoRes
 * charge setting into three double fields. Each value goes through modifyField together with its
 * current value. Nothing changes when the charge setting or its status is null, or when
 * PatchProxy.proxy reports isSupported. resetVehicleState sets all three back to 0.0.
 */
package com.velveria.lib.vehicle.m.model.state.info

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes
import com.velveria.lib.vehicle.m.model.state.AbsVehicleState
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * 车辆状态——充电详情
 */
class VehicleChargeDetailState : AbsVehicleState() {
    var chargeCurrent = 0.0  //充电电流
    //充电电压、功率
    var chargeVoltage = 0.0 //充电电压
    /**
     * Set from statusBean.power during parsing and reset to 0.0 along with the other two fields.
     */
    var chargeBasicPower = 0.0

    public override fun parseVehicleState(res: DynamicInfoRes) {
        if (PatchProxy.proxy(arrayOf<Any>(res), this, changeQuickRedirect, false, 5021837, arrayOf(DynamicInfoRes::class.java), Void.TYPE).isSupported) {
            return
        }
        val chargeSetting = res.chargeSetting
        if (chargeSetting != null) {
            val statusBean = chargeSetting.chargeStatus
            if (statusBean != null) {
                chargeCurrent = this.modifyField(chargeCurrent, statusBean.current)
                chargeVoltage = this.modifyField(chargeVoltage, statusBean.voltage)
                chargeBasicPower = this.modifyField(chargeBasicPower, statusBean.power)
            }
        }
    }

    override fun resetVehicleState() {
        chargeCurrent = 0.0  //充电电流
        chargeVoltage = 0.0
        chargeBasicPower = 0.0
    }

    companion object {
        /**
         * Passed to each PatchProxy.proxy guard in this class; it starts null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

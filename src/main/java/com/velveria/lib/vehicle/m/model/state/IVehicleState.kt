package com.velveria.lib.vehicle.m.model.state

import com.velveria.lib.vehicle.m.model.res.DynamicInfoRes

/**
 * 基础 Model
 */
interface IVehicleState {
    /**
     * 解析车辆状态
     */
    fun parseVehicleStateWrapper(dynamicInfoRes: DynamicInfoRes): Boolean

    /**
     * 重置值
     */
    fun resetVehicleState()
}

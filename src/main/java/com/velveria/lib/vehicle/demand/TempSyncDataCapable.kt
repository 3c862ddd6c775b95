package com.velveria.lib.vehicle.demand

/**
 * 业务需求接入者--同步临时数据.
 */
interface TempSyncDataCapable {
    /**
     * 判断是否是家庭车主.
     */
    fun isFamilyVehicle(): Boolean

    /**
     * 同步需要的数据.
     *
     * @param type 数据类型
     */
    fun syncTempData(data: Any, type: Int)
}

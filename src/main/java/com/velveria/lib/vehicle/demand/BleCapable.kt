package com.velveria.lib.vehicle.demand

/**
 * 同步需求接入者 部分信息需要同步到里面.
 */
interface BleCapable {
    /**
     * 蓝牙连接状态.
     */
    val connectStatus: Int

    /**
     * 第一个参数 name:dataJson.
     */
    fun syncDataToBle(data: Pair<String, String>)
}

package com.velveria.lib.vehicle.ble.model.request

/**
 * ble开关状态变化接口对象
 * @property vin String
 * @property needsForceUpdateBle Boolean  true:强制执行获取蓝牙靠近服务端 false：采样dg旧流程
 * @constructor
 */
data class SwitchOnBleApiVo constructor(
        var safeToken: String? = null,
        val vin: String,
        val needsForceUpdateBle: Boolean)

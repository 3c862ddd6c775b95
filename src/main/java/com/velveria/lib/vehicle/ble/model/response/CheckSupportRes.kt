package com.velveria.lib.vehicle.ble.model.response

/**
 * 蓝牙支持情况的校验反馈包装，封装所有情况，防止丢失
 * @property isVehicleSupportBle 该车是否支持蓝牙
 * @property isVehicleVersionSupportBle 该车软件版本是否支持蓝牙
 * @property isExistOfficial 是否存在官方配网
 * @property isSupportSelfConfig 是否支持自配网
 * @property isExistSelf 是否存在自配网
 * @property isSupportSafeMode 当前是否支持安全模式
 * @property model 该车型安全模块code
 * @constructor
 */
data class CheckSupportRes(
        var isVehicleSupportBle: Boolean = false,
        var isVehicleVersionSupportBle: Boolean = false,
        var isExistOfficial: Boolean = false,
        var isSupportSelfConfig: Boolean = false,
        var isExistSelf: Boolean = false,
        var isSupportSafeMode: Boolean = false,
        @Deprecated("低版本使用，现已全部替换为使用moduleCode")
        var model: String? = null,
        var bleModuleCode: String? = null,
)

/*
 * Reads the car's OTA flags from the vehicle SDK, and a flag counts only when it equals 1.
 */
package com.velveria.oc.m01.vehicle.li.helper

import com.velveria.lib.vehicle.entrance.LXVehicleHelper

/**
 * 当前车的 OTA 状态（读车辆 SDK 的状态）：升级中、等待升级。
 */
object LiOtaHelper {

    /** 正在升级 */
    @JvmStatic
    fun isOtaIng(): Boolean = LXVehicleHelper.instance.getIsUpdateOTA() == 1

    /**
     * This gives the same answer as isOtaIng, so the two names cannot disagree.
     */
    @JvmStatic
    fun isUpgrading(): Boolean = isOtaIng()

    /** 处于 OTA 流程：升级中或已预约等待升级 */
    @JvmStatic
    fun isOta(): Boolean = isOtaIng() || LXVehicleHelper.instance.getWaitUpdateOTA() == 1

    /** 车辆状态栏显示升级状态而非普通状态 */
    @JvmStatic
    fun shouldShowStatus(): Boolean = isOtaIng()
}

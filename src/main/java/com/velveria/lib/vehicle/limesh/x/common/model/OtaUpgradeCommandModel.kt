/*
 * Carries one OTA upgrade command: transaction id, current and target versions, integer area,
 * trigger and command type codes, event and upgrade timestamps, plus vin.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect

/**
 * OTA升级指令
 */
class OtaUpgradeCommandModel {
    /**
     * 指令ID
     */
    var txId: String? = null

    /**
     * 当前版本号
     */
    var currentVersion: String? = null

    /**
     * 目标升级版本号
     */
    var targetVersion: String? = null

    /**
     * 升级区域
     */
    var upgradeArea = 0

    /**
     * 触发类型
     */
    var triggerType = 0

    /**
     * 事件时间戳
     */
    var eventTimestamp: Long = 0

    /**
     * 升级时间戳
     */
    var upgradeTimestamp: Long = 0

    /**
     * 指令类型
     */
    var commandType = 0

    var vin: String? = null

    /**
     * Separate from eventTimestamp and upgradeTimestamp. Like them, it is a Long that stays 0
     * until assigned.
     */
    var timestamp: Long = 0

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

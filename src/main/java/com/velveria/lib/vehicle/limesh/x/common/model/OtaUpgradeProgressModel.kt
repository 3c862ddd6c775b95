/*
 * Reports OTA upgrade progress for a transaction: integer progress, remaining seconds as a Long,
 * versions and vin. eventTime is a nullable String, not a Long timestamp.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect

/**
 * OTA升级进展指令
 */
class OtaUpgradeProgressModel {
    /**
     * 指令ID
     */
    var txId : String? = null

    /**
     * 当前进度
     */
    var upgradeProgress = 0

    /**
     * 预计剩余升级时间
     */
    var remainingSeconds: Long = 0

    var currentVersion : String?= null

    var targetVersion : String? = null

    var eventTime : String? = null

    var vin : String? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

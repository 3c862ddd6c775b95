/*
 * Holds the charging port calibration as a nullable string that stays null until assigned.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect

/**
 * 充电口标定
 */
class ChargingCalibrationModel {
    var value: String? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

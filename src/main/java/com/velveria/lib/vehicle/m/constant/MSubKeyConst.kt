/*
 * Lists sub-key strings for feature areas such as charging, photos, OTA, maintenance and health.
 * Case and spelling differ from entry to entry, so they must be matched exactly.
 */
package com.velveria.lib.vehicle.m.constant

class MSubKeyConst {
    companion object {
        const val CHARGE = "charge"
        const val PHOTO = "photo"
        // 空调预约
        const val ACAPPOINTMENT = "AcAppointment"
        // 负一屏
        const val MINUS_SCREEN = "MinusScreen"
        // OTA
        const val OTA = "OTA"
        // 维修
        const val MAINTAIN = "Maintain"
        // 车健康
        const val HEALTHY = "Healthy"

    }
}

/*
 * Rounds a temperature to one decimal and then snaps it down to a 0.5 step, following the same
 * steps as TimeUtil.formatTemp.
 */
package com.velveria.lib.vehicle.limesh.x.utils

import java.math.BigDecimal
import kotlin.math.floor

class VehicleUtils {

    companion object {

        fun formatTemp(temperature: Double): Double { // 36.99 => 37
            val rounded = BigDecimal.valueOf(temperature).setScale(1, BigDecimal.ROUND_HALF_UP).toFloat().toDouble()
            // For example, 36.74 rounds to 36.7, 367/5 is 73.4, which floors to 73, and 73*5/10
            // gives 36.5.
            val temp: Double = (floor((rounded * 10 / 5).toDouble()) * 5 / 10).toDouble()
            return BigDecimal.valueOf(temp).setScale(1, BigDecimal.ROUND_HALF_UP)
                .toFloat().toDouble()
        }
    }
}

package com.velveria.lib.vehicle.limesh.x.utils

import java.math.BigDecimal
import kotlin.math.floor

class VehicleUtils {

    companion object {

        fun formatTemp(d1: Double): Double { // 36.99 => 37
            // Rounds to tenths and then floors to 0.5, so 36.74 gives 36.5.
            val bigDecimal = BigDecimal.valueOf(d1).setScale(1, BigDecimal.ROUND_HALF_UP).toFloat().toDouble()
            val temp: Double = (floor((bigDecimal * 10 / 5).toDouble()) * 5 / 10).toDouble()
            return BigDecimal.valueOf(temp).setScale(1, BigDecimal.ROUND_HALF_UP)
                .toFloat().toDouble()
        }
    }
}

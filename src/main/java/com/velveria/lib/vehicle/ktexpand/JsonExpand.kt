package com.velveria.lib.vehicle.ktexpand

import com.velveria.lib.vehicle.utils.VehicleJsonUtil

/**
 * 兼容 data class 的 toJson()
 */
fun <T: Any> T.toJson(): String {
    // Null results and thrown errors both become "", never an exception.
    try {
        return VehicleJsonUtil.toJson(this) ?: ""
    }catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * 兼容 data class 的 fromJson()
 */
fun <T: Any> String.toObj(clz: Class<T>): T? {
    try {
        return VehicleJsonUtil.fromJson(this,clz)
    }catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/*
 * Maps a model id, material code and connection type to one of the protocol constants, where a
 * listed material code overrides a matching model id.
 */
package com.velveria.lib.vehicle.utils

class ModelUtil {
    companion object {
        const val M01 = 1
        const val X_L9 = 2
        const val X_L9_HTTP = 3
        const val BLE = 4
        const val UN_KNOW = 0
        private fun isMaterialXVehicle(materialCode: String?): Boolean {
            // The comparison is exact and case-sensitive, and null never matches.
            return "chj123456789" == materialCode || "chj12345678max" == materialCode || "chj12345678Pro" == materialCode || "chj12345678air" == materialCode || "chj1234567pro" == materialCode || "chj1234567max" == materialCode || "chj1234567air" == materialCode
        }

        fun isVehicleM(modelId: String?, materialCode: String?): Boolean {
            // Example: a listed model id with a listed material code yields false, so type 0 then
            // picks X_L9 rather than M01.
            return if (isMaterialXVehicle(materialCode)) {
                false
            } else "952447875932008064" == modelId || "100204301435085761" == modelId
                    || "100618542440964164" == modelId
        }

        /**
         * 根据车的型号判断协议
         */
        fun parseVehicleModule(moduleCode: String, materialCode: String, type: Int): Int {
            return when (type) {
                0 -> if (isVehicleM(moduleCode, materialCode)) {
                    M01
                } else {
                    X_L9
                }
                1 -> if (isVehicleM(moduleCode, materialCode)) {
                    // For type 1 an M vehicle has no protocol, so UN_KNOW is returned, while any
                    // other vehicle gets X_L9_HTTP.
                    UN_KNOW
                } else {
                    X_L9_HTTP
                }
                2 -> {
                    BLE
                }
                else -> {
                    UN_KNOW
                }
            }
        }
    }
}

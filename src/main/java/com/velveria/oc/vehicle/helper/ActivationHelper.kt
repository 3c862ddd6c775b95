/*
 * Maps a one-letter parameter to an activation type string.
 */
package com.velveria.oc.vehicle.helper

class ActivationHelper {

    companion object {

        /**
         * 根据附加参数返回激活类型
         */
        @JvmStatic
        fun resolveActivationType(additionalParams: String): String {
            // The match is exact and case-sensitive: "W" gives "wactivation", "M" gives
            // "mactivation", and any other value, such as lowercase "w", gives "xactivation".
            return if (additionalParams == "W") {
                "wactivation"
            } else if (additionalParams == "M") {
                "mactivation"
            } else {
                "xactivation"
            }
        }
    }
}

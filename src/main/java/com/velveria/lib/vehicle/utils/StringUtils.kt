/*
 * Treats a string as empty only when it is null or has length zero.
 */
package com.velveria.lib.vehicle.utils

object StringUtils {


    fun isEmpty(s: String?): Boolean {
        if (s == null) {
            return true
        }

        if ("" == s) {
            return true
        }

        return false
    }
}

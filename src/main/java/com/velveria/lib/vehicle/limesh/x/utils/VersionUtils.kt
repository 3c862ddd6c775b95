/*
 * Compares dotted version strings segment by segment as integers, returning -1, 0 or 1.
 */
package com.velveria.lib.vehicle.limesh.x.utils

object VersionUtils {

    @JvmStatic
    fun comparatorVersionName(version1: String?, version2: String?): Int {
        // Either version being null counts as equal.
        if (nullCheck(version1, version2)) return 0

        val v1 = version1?.split(".") ?: emptyList()
        val v2 = version2?.split(".") ?: emptyList()

        val v1Size = v1.size
        val v2Size = v2.size
        val maxSize = maxOf(v1Size, v2Size)

        // 补位 0
        for (index in 0..maxSize) {
            // A shorter version is padded with "0", so "1.2" equals "1.2.0".
            val v1Compare = if (v1.size > index) v1[index] else "0"
            val v2Compare = if (v2.size > index) v2[index] else "0"

            // Empty segments, as from "1..2", are skipped.
            if (v1Compare == "" || v2Compare == "") continue

            val value1 = v1Compare.toInt()
            val value2 = v2Compare.toInt()

            // The first differing segment decides: "1.2" vs "1.10" gives 2 < 10, so -1.
            if (value1 != value2) return if (value1 < value2) -1 else 1
        }

        return 0
    }

    private fun nullCheck(version1: String?, version2: String?): Boolean = version1 == null || version2 == null
}

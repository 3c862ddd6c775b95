/*
 * Compares dotted numeric version strings part by part, returning -1, 0 or 1.
 */
package com.velveria.car.utils

object VersionComparator {

    @JvmStatic
    fun compareVersions(version1: String?, version2: String?): Int {
        // A null on either side counts as equal.
        if (version1 == null || version2 == null) return 0

        try {
            val parts1 = version1.split(".")
            val parts2 = version2.split(".")

            // 比较每个部分
            val maxLength = Math.max(parts1.size, parts2.size)
            // Missing parts read as "0", so "1.2" equals "1.2.0".
            for (i in 0..maxLength) {
                val v1 = if (parts1.size > i) parts1[i] else "0"
                val v2 = if (parts2.size > i) parts2[i] else "0"

                // Empty parts, as in "1..2", are skipped.
                if (v1 == "" || v2 == "") continue

                val num1 = v1.toInt()
                val num2 = v2.toInt()

                if (num1 != num2) {
                    return if (num1 < num2) -1 else 1
                }
            }
            return 0
        } catch (e: Exception) {
            e.printStackTrace()
            // A non-numeric part such as "1.a" makes toInt throw, giving -1 whatever the order.
            return -1
        }
    }
}

/*
 * Compares dotted numeric version strings segment by segment.
 */
package com.velveria.oc.m01.ble.lib.java.utils

object VersionUtils {

    /**
     * 比较版本名称
     *
     * @return 0 表示version1 == version2
     *          1 表示version1 > version2
     *          -1 表示version1 < version2
     */
    @JvmStatic
    fun comparatorVersionName(version1: String?, version2: String?): Int {
        // If either version is null, the nested lets are skipped and the method returns 0.
        version1?.let {
            version2?.let {
                try {
                    val parts1 = version1.split(".")
                    val parts2 = version2.split(".")
                    val max = maxOf(parts1.size, parts2.size)
                    // The range 0..max runs one step past the longest list. Missing segments read
                    // as "0", so "1.2" equals "1.2.0", and the extra step ends at the break.
                    for (i in 0..max) {
                        val part1 = if (parts1.size > i) parts1[i] else "0"
                        val part2 = if (parts2.size > i) parts2[i] else "0"
                        // Empty segments, as in "1..2", are skipped instead of parsed.
                        if (part1 != "" && part2 != "") {
                            // A non-numeric segment throws NumberFormatException, which is caught
                            // and gives -1.
                            val number1 = part1.toInt()
                            val number2 = part2.toInt()
                            if (number1 != number2) {
                                // Numeric comparison, so "1.10" beats "1.9" and returns 1.
                                return if (number1 < number2) -1 else 1
                            }
                        }
                        if (i == max) {
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return -1
                }
            }
        }

        return 0
    }
}

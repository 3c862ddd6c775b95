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
        version1?.let {
            version2?.let {
                try {
                    val l1 = version1.split(".")
                    val l2 = version2.split(".")
                    val max = maxOf(l1.size, l2.size)
                    // Runs one step past the longer list, and missing parts count as "0", so "1.0"
                    // equals "1".
                    for (i in 0..max) {
                        val n1 = if (l1.size > i) l1[i] else "0"
                        val n2 = if (l2.size > i) l2[i] else "0"
                        // Empty parts, as in "1..2", are skipped rather than parsed.
                        if (n1 != "" && n2 != "") {
                            val ni1 = n1.toInt()
                            val ni2 = n2.toInt()
                            if (ni1 != ni2) {
                                return if (ni1 < ni2) -1 else 1
                            }
                        }
                        if (i == max) {
                            break
                        }
                    }
                } catch (e: Exception) {
                    // A non-numeric part logs the error and returns -1.
                    e.printStackTrace()
                    return -1
                }
            }
        }

        // A null version on either side also gives 0.
        return 0
    }
}

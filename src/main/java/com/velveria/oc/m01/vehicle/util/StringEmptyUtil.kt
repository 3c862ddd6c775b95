package com.velveria.oc.m01.vehicle.util

object StringEmptyUtil {
    /**
     * 检查字符串是否为空白或 null
     *
     * @param string 要检查的字符串
     * @return 如果字符串为空白或 null，则返回 true；否则返回 false
     */
    @JvmStatic
    fun isEmptyOrNull(string: String?): Boolean {
        // Whitespace-only strings count as empty, so "  " gives true.
        return string == null || string.isBlank()
    }

    /**
     * 检查字符串是否非空白且非 null
     *
     * @param string 要检查的字符串
     * @return 如果字符串非空白且非 null，则返回 true；否则返回 false
     */
    @JvmStatic
    fun isNotEmptyOrNull(string: String?): Boolean {
        // This is the exact negation of isEmptyOrNull.
        return !(string == null || string.isBlank())


    }
}

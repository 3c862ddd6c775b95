/*
 * Maps the device's Build.BRAND to a small integer code. It lower-cases the brand and tests
 * substrings in a fixed order, and returns 0 for a blank or unmatched brand.
 */
package com.velveria.oc.m01.common.util

import android.os.Build
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * 品牌工具
 */
class BrandUtils {

    companion object {

        /**
         * 判断品牌code
         * 华为、小米、OPPO、vivo  数字1到4
         * 三星 判断brand，有samsung就判为三星  数字5
         * 红米的android.os.Build.Brand 为Redmi   数字6
         * 荣耀品牌 android.os.Build.Brand 为Honor   数字7
         * 一加品牌 android.os.Build.Brand 为OnePlus   数字8
         * 其余为0
         */
        @JvmStatic
        fun getBrandCode(): Int {
            val brand = Build.BRAND
            if (brand.isNullOrBlank()) {
                return 0
            }
            // Locale.ROOT keeps lower-casing independent of the device language. Matching is by
            // substring, so "Redmi" becomes "redmi" and yields 6. A brand containing an earlier
            // keyword gets that earlier code.
            val brandTag = brand.lowercase(Locale.ROOT)
            if (brandTag.contains("huawei")) {
                return 1
            } else if (brandTag.contains("xiaomi")) {
                return 2
            } else if (brandTag.contains("oppo")) {
                return 3
            } else if (brandTag.contains("vivo")) {
                return 4
            } else if (brandTag.contains("samsung")) {
                return 5
            } else if (brandTag.contains("redmi")) {
                return 6
            } else if (brandTag.contains("honor")) {
                return 7
            } else if (brandTag.contains("oneplus")) {
                return 8
            } else {
                return 0
            }
        }
    }


}

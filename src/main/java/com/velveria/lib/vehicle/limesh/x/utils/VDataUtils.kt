/*
 * Converts positive numbers that Kotlin would print in exponent form into plain whole Longs by
 * formatting them with the DecimalFormat pattern "0". Also formats a float with a caller-supplied
 * pattern.
 */
package com.velveria.lib.vehicle.limesh.x.utils

import java.text.DecimalFormat
import java.util.regex.Pattern

class VDataUtils {


    companion object {

        @JvmStatic
        private val pattern: Pattern = Pattern.compile("(-?\\d+\\.?\\d*)[Ee]{1}[\\+-]?[0-9]*");

        /**
         * 一个数字是否是科学计数法
         */
        private fun isENum(input:String?):Boolean{
            return pattern.matcher(input).matches();
        }

        /**
         * 返回 非科学计数法的数字
         */
        fun changerENum(ts:Double):Long{
            // Double's text uses exponent form only for very large or very small magnitudes, so a
            // value like 12345.0 fails the pattern and returns 0 even though it is positive.
            if (ts<=0 || !isENum(""+ts)){
                return 0L
            }
            // The "0" pattern prints digits without grouping or exponent, rounding half even to a
            // whole number, so 1.7E12 becomes "1700000000000".
            val value = "" + DecimalFormat("0").format(ts).trim()
            return value.toLong()
        }


        fun onDecimalFormat(data: Float,decimal:String?):String?{
            // Zero data or an empty pattern returns null instead of text.
            return if (data == 0.0f||"" == decimal){
                null
            }else{
                DecimalFormat(decimal).format(data)
            }
        }


        fun changerENum(ts:Long?):Long{
            if (ts==null){
                return 0
            }
            // Zero or negative values return 0. A positive Long formats and parses back to the
            // same value.
            return if(ts <= 0) 0L else ("" + DecimalFormat("0").format(ts).trim()).toLong()
        }


    }
}

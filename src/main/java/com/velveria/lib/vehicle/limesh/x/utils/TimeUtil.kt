/*
 * Time and temperature helpers. They format epoch milliseconds as "HH:mm", parse "yyyy-MM-dd
 * HH:mm:ss" text to epoch milliseconds, and snap a temperature to a half degree. They also test
 * whether an "H:mm"-style range crosses midnight and format a double with a DecimalFormat pattern.
 */
package com.velveria.lib.vehicle.limesh.x.utils

import android.annotation.SuppressLint
import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.floor

class TimeUtil {

    companion object {

        fun getTimeHour(time: Long): String {
            val date = Date(time)
            // Uses the default time zone and a 24-hour clock, so 13:05 local time formats as
            // "13:05".
            val simpleDateFormat = SimpleDateFormat("HH:mm")
            return simpleDateFormat.format(date)
        }


        fun dateToFormatTime(date: String?): Long? {
            // Null or empty input returns 0, but text that fails to parse returns null, so callers
            // can tell the two apart.
            if (date == null || "" == date) {
                return 0
            }
            @SuppressLint("SimpleDateFormat") val simpleDateFormat: DateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var d: Date? = null
            try {
                d = simpleDateFormat.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return if (d != null) d.time else null
        }


        fun formatTemp(temperature: Double): Double { // 36.99 => 37
            // Rounds half up to one decimal, then halves the tenths and floors to snap down to a
            // 0.5 step. For 36.99: it rounds to 37.0, 370/5 is 74, and 74*5/10 gives 37.0. For
            // 36.74: it rounds to 36.7, 73.4 floors to 73, giving 36.5.
            val bigDecimal = BigDecimal.valueOf(temperature).setScale(1, BigDecimal.ROUND_HALF_UP).toFloat().toDouble()
            val temp: Double = (floor((bigDecimal * 10 / 5).toDouble()) * 5 / 10).toDouble()
            return BigDecimal.valueOf(temp).setScale(1, BigDecimal.ROUND_HALF_UP)
                .toFloat().toDouble()
        }

        fun isTomorrow(startTime:String,endTime:String):Boolean{
            if (!startTime.contains(":")||!endTime.contains(":")){
                return false
            }
            try {
                val startHour = startTime.split(":")[0].toInt()
                val startMinute = startTime.split(":")[1].toInt()

                val endHour = endTime.split(":")[0].toInt()
                val endMinute = endTime.split(":")[1].toInt()
                // True when the end is not after the start, meaning the range wraps to the next
                // day. "22:00" to "06:00" gives true, and equal times also count as wrapping.
                // Non-numeric parts are caught below and give false.
                return startHour>endHour||(startHour==endHour&&startMinute>=endMinute)
            }catch (e:Exception){
                return false
            }
        }


        fun onDecimalFormat(data: Double,decimal:String?):String?{
            // Zero or a null pattern falls back to Double's own text, for example "0.0".
            return if (data == 0.0||decimal==null){
                "$data"
            }else{
                DecimalFormat(decimal).format(data)
            }
        }


    }
}

/*
 * Converts between Date, epoch milliseconds and strings with SimpleDateFormat, creating a new
 * formatter on every call. Parse and format failures are logged or printed and become an empty
 * string, null or 0 instead of an exception.
 */
package com.velveria.oc.m01.vehicle.util;

import logging3.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {
    public static String formatDate(Date date, String formatStr) {
        // The result stays empty when date is null or the pattern is rejected, so callers get ""
        // instead of an exception.
        String tempStr = "";
        try {
            if (date != null) {
                tempStr = new SimpleDateFormat(formatStr).format(date);
            }
        } catch (Exception e) {
            AppLogger.errorForClass(DateUtils2.class, "日期转换失败");
        }

        return tempStr;
    }


    public static String convertIsoToChineseDate(String isoDateString) {
        // ISO 8601 日期时间格式，包括时区偏移
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

        // 指定输出的中文日期格式
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy年MM月dd日");

        // The input must carry a numeric offset such as +0800 after the seconds. The output uses
        // the device's default time zone, so the printed day can differ from the day written in
        // the input.
        try {
            // 解析 ISO 时间字符串为 Date 对象
            Date isoDate = isoFormat.parse(isoDateString);
            // 使用输出格式将 Date 对象转换为中文格式的日期字符串并返回
            return outputFormat.format(isoDate);
        } catch (ParseException e) {
            // 如果解析过程中有错误，打印堆栈跟踪日志并返回 null
            e.printStackTrace();
            return null;
        }
    }

    public static long parseIsoToMillis(String isoDateString) {
        // 定义一个 SimpleDateFormat 对象来解析 ISO 8601 日期时间字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            // 使用 SimpleDateFormat 对象将输入字符串解析为 Date 对象
            Date date = sdf.parse(isoDateString);
            // 如果解析成功，返回 Date 对象的毫秒值
            return date.getTime();
        } catch (ParseException e) {
            // After a failure, control falls through to return 0, the same value as the epoch
            // itself.
            AppLogger.errorForClass(DateUtils2.class, "日期转换失败");
        }

        // 如果解析失败，返回 0
        return 0;
    }

    public static String formatMillis(long millis, String formatStr) {
        return formatDate(new Date(millis), formatStr);
    }
}

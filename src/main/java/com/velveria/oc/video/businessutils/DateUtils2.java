/*
 * Static date and time helpers that convert between epoch milliseconds, Date objects and strings,
 * creating a new SimpleDateFormat on each call. The getYear, getMonth, getDayOfMonth, getHour,
 * getMinute and getSecond getters all format the timestamp through formatDateTime into "yyyy-MM-dd
 * HH:mm:ss" and cut fixed character positions, and isSameDate combines three of them. The ISO
 * parsers, the slot generators and the display formatters each build their own formatter. Several
 * display formatters pick an English or Chinese locale and layout through
 * LocaleUtils.isOverseasBuild(), and some read patterns from app string resources. All formatting
 * uses the device default time zone, except parseIsoMillis and parseIsoDate, which force UTC.
 */
package com.velveria.oc.video.businessutils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jalsania.base.utils.LocaleUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateUtils2 {

    /**
     * These two fields are read once, when the class is initialized, so
     * M01Application.getInstance3() must already return a usable instance by then, and later
     * resource changes are not seen here.
     */
    public static final String yearMonthDayPattern = M01Application.getInstance3().getString(R.string.data_pattern_year_month_day);

    public static final String monthDayHourMinutePattern = M01Application.getInstance3().getString(R.string
            .data_pattern_month_day_hour_minute);

    public static int getYear(long timeStamp) {
        // 2015-11-11 11:11:11
        String dateTime = formatDateTime(timeStamp);
        // Characters 0 to 3 of the "yyyy-MM-dd HH:mm:ss" text hold the year in the device time
        // zone.
        return Integer.parseInt(dateTime.substring(0, 4));
    }

    public static boolean isInRange(Date nowTime, Date start, Date end) {
        // Equal instants are checked first because Calendar.after and before are strict, which
        // makes both ends inclusive. For example, with a range of 10:00 to 12:00, 10:00 returns
        // true through this branch, while 12:00:00.001 returns false. If start is later than end,
        // only an exact match with either end returns true.
        if (nowTime.getTime() == start.getTime()
                || nowTime.getTime() == end.getTime()) {
            return true;
        }
        Calendar scalendar = Calendar.getInstance();
        scalendar.setTime(nowTime);
        Calendar begincalendar = Calendar.getInstance();
        begincalendar.setTime(start);
        Calendar endcalendar = Calendar.getInstance();
        endcalendar.setTime(end);
        return scalendar.after(begincalendar) && scalendar.before(endcalendar);
    }

    /**
     * 判断两个时间戳是否为同一天
     *
     * @param timestamp1
     * @param timestamp2
     * @return
     */
    public static boolean isSameDate(long timestamp1, long timestamp2) {
        // This compares the local calendar date in the default time zone, so 00:01 and 23:59 of
        // the same local day match. Each of the three getters formats the timestamp separately.
        return getYear(timestamp1) == getYear(timestamp2) && getMonth(timestamp1) == getMonth(timestamp2)
                && getDayOfMonth(timestamp1) == getDayOfMonth(timestamp2);
    }

    /**
     *  将日期字符串转换为时间戳
     *
     * @param isoTs e.g 2016-06-12T10:00:00+0000
     * @return 暂不去处理解析异常
     */
    public static long parseIsoTimestamp(String isoTs) {

        // The Z pattern letter reads offsets such as +0000, so the parsed instant does not depend
        // on the device time zone.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            Date date = fmt.parse(isoTs);
            return date.getTime();
        } catch (ParseException ignored) {
        }

        // Unparseable input returns 0, which cannot be told apart from the epoch itself.
        return 0;
    }


    /**
     * 获取指定月份的天数
     *
     * @param year
     * @param month
     * @return
     */
    public static int getDaysInMonth(int year, int month) {
        // The month argument is 1-based, as with 12 for December, and is shifted to Calendar's
        // 0-based month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling day 1 back by one wraps to the last day of the same month without changing the
        // month. For example, year 2024 and month 2 give 29.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = calendar.get(Calendar.DAY_OF_MONTH);
        return maxDate;
    }

    /**
     * The input must include milliseconds and end with a literal Z, as in
     * "2016-06-12T10:00:00.000Z". Any other shape throws ParseException to the caller.
     */
    public static long parseIsoMillis (String input) throws java.text.ParseException {

        // The quoted 'Z' is a literal, so the time zone is set to UTC explicitly.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.parse(input).getTime();
    }

    /**
     * This uses the same UTC pattern and rules as parseIsoMillis but returns the Date instead of
     * its milliseconds.
     */
    public static Date parseIsoDate(String input) throws java.text.ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        return sdf.parse(input);
    }

    public static int getDayOfMonth(long timeStamp) {
        // 2015-11-11 11:11:11
        String dateTime = formatDateTime(timeStamp);
        // Characters 8 and 9 hold the day of the month.
        return Integer.parseInt(dateTime.substring(8, 10));
    }

    public static int getHour(long timeStamp) {
        // 2015-11-11 11:11:11
        String dateTime = formatDateTime(timeStamp);
        // Characters 11 and 12 hold the hour on a 24-hour clock, from 0 to 23.
        return Integer.parseInt(dateTime.substring(11, 13));
    }

    public static Boolean isSameDay(Date dt1, Date dt2) {
        // Both dates are formatted as yyyyMMdd in the default time zone and compared as text,
        // which gives the same answer as isSameDate but for Date objects. The result is a boxed
        // Boolean.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        return dateFormat.format(dt1).equals(dateFormat.format(dt2));
    }

    public static int getMinute(long timeStamp) {
        // 2015-11-11 11:11:11
        String dateTime = formatDateTime(timeStamp);
        // Characters 14 and 15 hold the minute.
        return Integer.parseInt(dateTime.substring(14, 16));
    }


    /**
     * 获取起始时间和结束时间的时间slot时间
     * @param startTs e.g 2016-06-12T10:00:00+0000
     * @param endTs e.g 2016-06-12T12:00:00+0000
     * @param duration 间隔分钟数
     * @return
     */
    @Nullable
    public static List<Date> getDateSlots(String startTs, String endTs, int duration) {

        final String hs = "yyyy-MM-dd'T'HH:mm:ssZ";

        // parseDate returns null on a parse failure, so either bad string makes this method return
        // null instead of a list.
        Date st = parseDate(hs, startTs);
        Date et = parseDate(hs, endTs);

        List<Date> slots = new ArrayList<>();

        if (st == null || et == null) {
            return null;
        }

        // duration must be positive for st to move past et. For example, 10:00 to 11:10 with 30
        // gives 10:00, 10:30 and 11:00, then the next step of 11:30 passes the end, so 11:10 is
        // added and the loop stops. With an end of 11:00, the end is already added inside the loop
        // and is not added twice.
        while ((st.getTime() <= et.getTime())) {
            slots.add(st);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(st);
            calendar.add(Calendar.MINUTE, duration);
            if (calendar.getTime().getTime() > et.getTime()) {
                // Date.equals compares milliseconds, so this prevents a duplicate end slot when
                // the end falls exactly on a step.
                if (!st.equals(et)) {
                    slots.add(et);
                }
                st = calendar.getTime();
            } else {
                st = calendar.getTime();
            }

        }

        return slots;

    }


    /**
     * 将起止时间按间隔分割，得到 HH:mm 格式的时间点
     * @param startTs e.g 2016-06-12T10:00:00+0000
     * @param endTs
     * @param duration 间隔分钟数
     * @return
     */
    @Nullable
    public static List<String> getTimeSlotLabels(String startTs, String endTs, int duration) {

        final String hs = "yyyy-MM-dd'T'HH:mm:ssZ";

        // A failed parse returns null rather than an empty list.
        Date st = parseDate(hs, startTs);
        Date et = parseDate(hs, endTs);
        List<String> slots = new ArrayList<>();

        if (st == null || et == null) {
            return null;
        }

        // This uses the same stepping and end-slot rule as getDateSlots, but stores each slot as
        // HH:mm text in the device time zone.
        while ((st.getTime() <= et.getTime())) {
            slots.add(formatWithPattern("HH:mm", st));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(st);
            calendar.add(Calendar.MINUTE, duration);
            if (calendar.getTime().getTime() > et.getTime()) {
                if (!st.equals(et)) {
                    slots.add(formatWithPattern("HH:mm", et));
                }
                st = calendar.getTime();
            } else {
                st = calendar.getTime();
            }

        }


        return slots;

    }

    public static int getSecond(long timeStamp) {
        // 2015-11-11 11:11:11
        String dateTime = formatDateTime(timeStamp);
        // Characters 17 and 18 hold the second.
        return Integer.parseInt(dateTime.substring(17, 19));
    }

    public static int getMonth(long timeStamp) {
        // 2015-11-11 11:11:11
        String dateTime = formatDateTime(timeStamp);
        // Characters 5 and 6 hold the month, from 1 to 12, unlike Calendar.MONTH.
        return Integer.parseInt(dateTime.substring(5, 7));
    }

    /**
     * 格式化日期成时间戳
     *
     * @param date
     * @param format - yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static long parseDateToMillis(String date, String format) {
        // A null, empty or "0" string returns 0 without parsing.
        if (TextUtils.equals("0", date) || TextUtils.isEmpty(date)) {
            return 0;
        }
        SimpleDateFormat sf = new SimpleDateFormat(format);
        // d starts as the current time, so a parse failure returns the current millis rather than
        // 0.
        Date d = new Date();
        try {
            d = sf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * 按照给定的格式格式化
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String formatDateWithPattern(Date date, String pattern) {
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(date);
    }

    /**
     * 格式化时间戳
     *
     * @param millSecond
     * @param format     - yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String formatMillis(long millSecond, String format) {
        Date date = new Date(millSecond);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(date);
    }

    public static String formatMillisOrPermanent(long millSecond, String format) {
        // Zero is treated as having no expiry and is shown with the permanent string resource.
        if (millSecond == 0) {
            return M01Application.getInstance3().getString(R.string.permanent);
        }
        Date date = new Date(millSecond);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(date);
    }

    public static String formatDayFromSeconds(long seconds){
        SimpleDateFormat sdf = LocaleUtils.isOverseasBuild() ? new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH) : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        // The input is in seconds, so it is scaled to milliseconds. The output layout matches
        // formatDate.
        Date date = new Date(seconds * 1000);
        return sdf.format(date);
    }

    /**
     * 得到2016-06-12T10:00:00+0000 此种格式
     * @param date
     * @return
     */
    public static String formatIsoTimestamp(long date) {
        final String pattern = "yyyy-MM-dd'T'HH:mm:ssZ";
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        // The offset is written in the device time zone, for example +0800, and an empty string
        // comes back if formatting throws.
        String ts = "";

        try {
            ts = sf.format(new Date(date));
        } catch (Exception e) {
            // ignore
        }

        return ts;
    }

    /**
     * date, e.g 10:00:00
     * @param date
     * @return
     */
    public static long parseTimeOfToday(String date) {

        // The argument is spliced into the pattern, so "10:00:00" produces today's date followed
        // by the literal 10:00:00, which is then parsed as local time. Letters in the argument
        // would be read as pattern letters. A value that is not in HH:mm:ss form fails to parse,
        // so parseDateToMillis returns the current time.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd " + date);
        return parseDateToMillis(sf.format(new Date()), "yyyy-MM-dd HH:mm:ss");
    }



    public static String formatWithPattern(String pattern, Date date) {

        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(date);

    }

    public static Date parseDate(String pattern, String str) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        // This stays null when parsing fails, and the stack trace is printed.
        Date d = null;
        try {
            d = sdf.parse(str);
        }catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }


    public static String formatDefaultDate(long date) {
        // This delegates to formatDate, so it follows the same overseas and Chinese layouts.
        return formatDate(date);
    }

    private static String formatDateTime(long timeStamp) {
        Date date = new Date(timeStamp);
        // The getters slice this exact layout by position, so changing the pattern would shift
        // every offset they use.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(date);
    }

    /**
     *  格式化日期
     * @param timestamp
     * @param pattern
     * @return
     */
    public static String formatTimestampWithPattern(long timestamp, String pattern) {
        Date dt = new Date(timestamp);

        // The Date is never null here, so an empty result only comes from an invalid pattern.
        return formatDateSafe(dt, pattern);
    }

    public static String formatDateSafe(Date time, String pattern) {
        String ts = "";

        // A null date, or a pattern that makes SimpleDateFormat throw, yields an empty string
        // instead of an exception.
        if (time != null) {
            try {
                ts = new SimpleDateFormat(pattern).format(time);
            } catch (Exception e) {
                // ignore
            }

        }

        return ts;
    }

    /**
     * 格式化当前时间
     * @param pattern
     * @return
     */
    public static String formatNow(String pattern) {
        SimpleDateFormat sf = new SimpleDateFormat(pattern);

        return sf.format(new Date());
    }

    /**
     * 获取当前的时间戳
     * @return
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 格式化月日，带中文格式
     *
     * @param date
     * @return
     */
    public static String formatMonthDay(long date) {
        Date date1 = new Date(date);
        // Both branches use the same resource pattern; only the locale differs, which changes
        // month names if the pattern uses MMM.
        SimpleDateFormat sf = LocaleUtils.isOverseasBuild() ? new SimpleDateFormat(M01Application.getInstance3().getResources().getString(R.string.data_pattern_month_day), Locale.ENGLISH)
                : new SimpleDateFormat(M01Application.getInstance3().getResources().getString(R.string.data_pattern_month_day), Locale.CHINESE);
        return sf.format(date1);
    }

    /**
     * 格式化年，带中文格式
     *
     * @param date
     * @return
     */
    public static String formatYear(long date) {
        Date date1 = new Date(date);
        // This gives, for example, "2016" in the overseas layout or "2016年" in the Chinese one.
        SimpleDateFormat sf = LocaleUtils.isOverseasBuild() ? new SimpleDateFormat("yyyy", Locale.ENGLISH) : new SimpleDateFormat("yyyy年", Locale.CHINESE);
        return sf.format(date1);
    }

    /**
     * 格式化年月，带中文格式
     *
     * @param date
     * @return
     */
    public static String formatMonthYear(long date) {
        Date date1 = new Date(date);
        // The English pattern yields text like "Jun,2016" with no space, and the Chinese one
        // yields "2016年06月".
        SimpleDateFormat sf = LocaleUtils.isOverseasBuild() ? new SimpleDateFormat("MMM,yyyy", Locale.ENGLISH) : new SimpleDateFormat("yyyy年MM月", Locale.CHINESE);
        return sf.format(date1);
    }

    /**
     * 格式化年月日，带中文格式
     *
     * @param date
     * @return
     */
    public static String formatYearMonthDay(long date) {
        Date date1 = new Date(date);
        // The pattern is read from resources on each call, unlike the yearMonthDayPattern field,
        // which is fixed at class initialization.
        SimpleDateFormat sf = LocaleUtils.isOverseasBuild() ? new SimpleDateFormat(M01Application.getInstance3().getResources().getString(R.string.data_pattern_year_month_day), Locale.ENGLISH)
                : new SimpleDateFormat(M01Application.getInstance3().getResources().getString(R.string.data_pattern_year_month_day), Locale.CHINESE);
        return sf.format(date1);
    }

    /**
     * 格式化日期中文格式
     *
     * @param date
     * @return
     */
    public static String formatShortDate(long date) {
        Date date1 = new Date(date);
        // This gives "Jun 12" in the overseas layout or "06-12" in the Chinese one.
        SimpleDateFormat sf = LocaleUtils.isOverseasBuild() ? new SimpleDateFormat("MMM dd", Locale.ENGLISH) : new SimpleDateFormat("MM-dd", Locale.CHINESE);
        return sf.format(date1);
    }

    /**
     * 格式化日期中文格式
     *
     * @param date
     * @return
     */
    public static String formatDate(long date) {
        Date date1 = new Date(date);
        SimpleDateFormat sf = LocaleUtils.isOverseasBuild() ? new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH) : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        return sf.format(date1);
    }

    /**
     * 将2016-06-12T10:00:00+0000 此种格式转成 10:00
     * @param dateStr
     * @return
     */
    public static String formatIsoTime(String dateStr) {
        final String pattern = "yyyy-MM-dd'T'HH:mm:ssZ";
        SimpleDateFormat isoFormat = new SimpleDateFormat(pattern);

        // The time is shown in the device zone, so "2016-06-12T10:00:00+0000" becomes 18:00 on a
        // device set to +0800.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        try {
            Date dt= isoFormat.parse(dateStr);
            return timeFormat.format(dt);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // null is returned for input that does not match the ISO pattern.
        return null;

    }


    /**
     *
     * 将2016-06-12T10:00:00+0000 此种格式装成年月日
     * @param dateStr
     * @return
     */
    public static String formatIsoToYearMonthDay(String dateStr) {
        final String pattern = "yyyy-MM-dd'T'HH:mm:ssZ";
        SimpleDateFormat sf1 = new SimpleDateFormat(pattern);

        // This formatter uses the default locale, not the locale chosen by isOverseasBuild, and a
        // parse failure returns null.
        SimpleDateFormat sf2 = new SimpleDateFormat(M01Application.getInstance3().getString(R.string.data_pattern_year_month_day));
        try {
            Date dt= sf1.parse(dateStr);
            return sf2.format(dt);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;

    }



}

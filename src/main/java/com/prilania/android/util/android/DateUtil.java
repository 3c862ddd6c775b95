/*
 * Static helpers that convert between epoch milliseconds, Date objects and pattern strings with
 * SimpleDateFormat, and that shift dates with Calendar. Every method first passes its arguments, a
 * numeric key, and its parameter and return types to PatchProxy.proxy along with
 * changeQuickRedirect. When the returned result has isSupported set, the method returns that
 * result instead of running its own body. Relative helpers such as tomorrow or lastYear go through
 * addDays, addWeeks, addMonths or addYears into addField, the one place that calls Calendar.add.
 * getYear, getMonth and getDayOfMonth cut fixed slices from the string that formatDateTime
 * returns. Each call builds its own formatter or Calendar, so calls share no formatting state.
 */
package com.prilania.android.util.android;

import android.text.TextUtils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {
    /**
     * Pattern with a four-digit year and a two-digit month, each followed by its literal CJK unit
     * character.
     */
    public static final String DATE_PATTERN_YEAR_MONTH = "yyyy年MM月";
    /**
     * Passed unchanged as the third argument of every PatchProxy.proxy call in this class; no code
     * here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断是否是同一天
     *
     * @param dt1
     * @param dt2
     * @return
     */
    public static Boolean isSameDay(Date dt1, Date dt2) {
        // Every method starts with this guard. If the proxy result reports isSupported, its result
        // is cast to the method's return type and returned, and the rest of the body is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dt1, dt2}, null, changeQuickRedirect, true, 5025189,
                new Class[]{Date.class, Date.class}, Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Comparing yyyyMMdd strings compares calendar days in the default time zone and ignores
        // the time of day, so 23:59 and 00:01 of the next day give different strings and the
        // result is false.
        DateFormat fmt = new SimpleDateFormat("yyyyMMdd");
        return (fmt.format(dt1)).equals(fmt.format(dt2));
    }

    /**
     * 根据pattern字符串格式化时间，返回对应的毫秒数
     *
     * @param millis
     * @param pattern
     * @return
     */
    public static long parseToMillis(String millis, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{millis, pattern}, null, changeQuickRedirect, true,
                5025181, new Class[]{String.class, String.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        // Stays 0 when parse throws ParseException, so the epoch instant and a failed parse both
        // return 0.
        long time = 0;
        try {
            time = dateFormat.parse(millis).getTime();
        } catch (ParseException e) {
            // 解析失败时返回0
        }

        return time;
    }

    /**
     * 格式化时间
     *
     * @param millis 毫秒数
     * @return
     */
    public static String formatDate(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{millis}, null, changeQuickRedirect, true, 5025171,
                new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date date = new Date(millis);
        // Date only, with zero-padded month and day; the time of day is dropped.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * 格式化时间
     *
     * @param millis 毫秒数
     * @return
     */
    private static String formatDateTime(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{millis}, null, changeQuickRedirect, true, 5025176,
                new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date date = new Date(millis);
        // This fixed layout puts the year at indices 0 to 3, the month at 5 to 6 and the day at 8
        // to 9. getYear, getMonth and getDayOfMonth slice exactly these offsets, so changing the
        // pattern breaks all three.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * 格式化时间
     *
     * @param millis
     * @param pattern
     * @return
     */
    public static String formatMillisSafe(long millis, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{millis, pattern}, null, changeQuickRedirect, true,
                5025177, new Class[]{long.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date date = new Date(millis);
        // The Date built here is never null, so an empty result from formatDateOrEmpty can only
        // come from an exception there, such as an invalid pattern.
        return formatDateOrEmpty(date, pattern);
    }

    /**
     * @param millis 需要格式化的毫秒数
     * @return
     */
    public static String formatIso8601(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{millis}, null, changeQuickRedirect, true, 5025182,
                new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Z writes the zone offset without a colon, for example +0800. The parsing helpers in this
        // class use the same pattern string.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            return dateFormat.format(new Date(millis));
        } catch (Exception e) {
            // Any exception while formatting is turned into an empty string.
            return "";
        }
    }

    /**
     * 明天
     */
    public static Date tomorrow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5025191,
                new Class[0], Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        // Same wall-clock time one calendar day later, via DAY_OF_YEAR in addField. tomorrow and
        // yesterday each read the current time once.
        return addDays(new Date(), 1);
    }

    /**
     * 昨天
     *
     * @return Date
     */
    public static Date yesterday() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5025190,
                new Class[0], Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        return addDays(new Date(), -1);
    }

    /**
     * 返回指定格式日期
     *
     * @param pattern 指定格式
     * @param date    日期
     * @return
     */
    public static String formatWithPattern(String pattern, Date date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pattern, date}, null, changeQuickRedirect, true,
                5025186, new Class[]{String.class, Date.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Pattern comes first here, while formatWith takes the date first. Both do the same
        // formatting, so check the argument order when switching between them.
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * 解析指定格式日期
     *
     * @param pattern
     * @param date
     * @return
     */
    public static Date parseDate(String pattern, String date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pattern, date}, null, changeQuickRedirect, true,
                5025185, new Class[]{String.class, String.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        Date d = null;
        try {
            // Returns null on ParseException after printing the trace. getIntervalDates and
            // getIntervalTimeLabels rely on that null to return null themselves.
            d = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 时间格式化，传入异常或者初始化为null则返回空字符
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String formatDateOrEmpty(Date date, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, pattern}, null, changeQuickRedirect, true,
                5025178, new Class[]{Date.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Empty string is the result both for a null date and for any exception, such as
        // IllegalArgumentException from an invalid pattern.
        String retStr = "";
        try {
            if (date != null) {
                // 日期被正确初始化过
                DateFormat dateFormat = new SimpleDateFormat(pattern);
                retStr = dateFormat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retStr;
    }

    /**
     * 毫秒 转为指定格式
     */
    public static String formatMillis(long millis, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{millis, pattern}, null, changeQuickRedirect, true,
                5025170, new Class[]{long.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike formatMillisSafe, nothing is caught here, so an invalid pattern throws to the
        // caller.
        Date date = new Date(millis);
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * 当毫秒数为0时，格式化为“永久”
     *
     * @param millis
     * @param pattern
     * @return
     */
    public static String formatMillisOrForever(long millis, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{millis, pattern}, null, changeQuickRedirect, true,
                5025169, new Class[]{long.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only exactly 0 maps to the fixed label. Any other value, negative ones included, is
        // formatted as a normal instant.
        if (millis == 0) {
            return "永久";
        }
        Date date = new Date(millis);
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * 获取时间的天数-由于时间格式一定，这里使用了字符串截取的简单处理方式
     *
     * @param millis
     * @return
     */
    public static int getDayOfMonth(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{millis}, null, changeQuickRedirect, true, 5025175,
                new Class[]{long.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String temp = formatDateTime(millis);
        // Takes characters 8 and 9 of the yyyy-MM-dd HH:mm:ss string. If those characters are
        // "07", parseInt drops the leading zero and the method returns 7.
        String day = temp.substring(8, 10);
        return Integer.parseInt(day);
    }

    /**
     * 获取指定时间间隔的时间
     *
     * @param startDate
     * @param endDate
     * @param intervalMinute
     * @return
     */
    public static List<Date> getIntervalDates(String startDate, String endDate, int intervalMinute) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{startDate, endDate, intervalMinute}, null,
                changeQuickRedirect, true, 5025184, new Class[]{String.class, String.class, int.class}, List.class);
        if (result.isSupported) {
            return (List<Date>) result.result;
        }
        // Both ends must match the ISO pattern. If either fails to parse, parseDate yields null
        // and the method returns null, not an empty list.
        Date start = parseDate("yyyy-MM-dd'T'HH:mm:ssZ", startDate);
        Date end = parseDate("yyyy-MM-dd'T'HH:mm:ssZ", endDate);
        List<Date> dates = new ArrayList<Date>();

        if (start == null || end == null) {
            return null;
        }

        // Walks from start in intervalMinute steps and adds each step that is not past end. When
        // the next step would pass end, end is added unless the current step already equals it,
        // and start moves past end so the loop stops. For example, 10:00 to 10:50 in 20-minute
        // steps gives 10:00, 10:20, 10:40, 10:50, while 10:00 to 11:00 gives 10:00, 10:20, 10:40,
        // 11:00 with no duplicate. The loop needs a positive intervalMinute for start to move
        // forward.
        while (start.getTime() <= end.getTime()) {
            dates.add(start);
            Calendar ca = Calendar.getInstance();
            ca.setTime(start);
            ca.add(Calendar.MINUTE, intervalMinute);
            if (ca.getTime().getTime() > end.getTime()) {
                if (!start.equals(end)) {
                    dates.add(end);
                }
                start = ca.getTime();
            } else {
                start = ca.getTime();
            }
        }

        return dates;
    }

    /**
     * 根据2个时间获取这段时间中的标签
     *
     * @param startDate
     * @param endDate
     * @param intervalMinute
     * @return
     */
    public static List<String> getIntervalTimeLabels(String startDate, String endDate, int intervalMinute) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{startDate, endDate, intervalMinute}, null,
                changeQuickRedirect, true, 5025183, new Class[]{String.class, String.class, int.class}, List.class);
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        Date start = parseDate("yyyy-MM-dd'T'HH:mm:ssZ", startDate);
        Date end = parseDate("yyyy-MM-dd'T'HH:mm:ssZ", endDate);
        List<String> dates = new ArrayList<String>();

        if (start == null || end == null) {
            return null;
        }

        while (start.getTime() <= end.getTime()) {
            // Same walk as getIntervalDates, but each step is stored as an HH:mm label in the
            // default time zone. A range that crosses midnight can therefore yield repeated
            // labels, for example 23:40 and 00:00 followed later by the same times.
            dates.add(formatWithPattern("HH:mm", start));
            Calendar ca = Calendar.getInstance();
            ca.setTime(start);
            ca.add(Calendar.MINUTE, intervalMinute);
            if (ca.getTime().getTime() > end.getTime()) {
                if (!start.equals(end)) {
                    dates.add(formatWithPattern("HH:mm", end));
                }
                start = ca.getTime();
            } else {
                start = ca.getTime();
            }
        }

        return dates;
    }

    /**
     * 获取时间的月份-由于时间格式一定，这里使用了字符串截取的简单处理方式
     *
     * @param millis
     * @return
     */
    public static int getMonth(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{millis}, null, changeQuickRedirect, true, 5025174,
                new Class[]{long.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String temp = formatDateTime(millis);
        // Characters 5 and 6 hold the month, so the result is 1-based (1 to 12), unlike
        // Calendar.MONTH, which is 0-based.
        String month = temp.substring(5, 7);
        return Integer.parseInt(month);
    }

    /**
     * 通过日期和pattern格式化字符串
     */
    public static String formatWith(Date date, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, pattern}, null, changeQuickRedirect, true,
                5025172, new Class[]{Date.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same as formatWithPattern with the arguments swapped; nothing is caught, so an invalid
        // pattern throws.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 将ISO8601时间转换为yyyy年MM月dd日格式
     *
     * @param iso8601
     * @return
     */
    public static String convertIsoToChinese(String iso8601) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iso8601}, null, changeQuickRedirect, true, 5025187,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        final String pattern = "yyyy年MM月dd日";
        DateFormat iso8601DateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        DateFormat chineseDateFormat = new SimpleDateFormat(pattern);
        try {
            // Parses with the ISO pattern and reformats as year, month and day, each followed by
            // its literal CJK unit character. Any time of day in the input is dropped.
            return chineseDateFormat.format(iso8601DateFormat.parse(iso8601));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only after a ParseException; callers get null rather than an empty string.
        return null;
    }

    /**
     * 获取时间的年份-由于时间格式一定，这里使用了字符串截取的简单处理方式
     *
     * @param millis
     * @return
     */
    public static int getYear(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{millis}, null, changeQuickRedirect, true, 5025173,
                new Class[]{long.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String temp = formatDateTime(millis);
        // Assumes a four-digit year at the start of the formatted string.
        String year = temp.substring(0, 4);
        return Integer.parseInt(year);
    }

    /**
     * 判断日期是否在2个日期之间
     *
     * @param cal1
     * @param startDate
     * @param endDate
     * @return
     */
    public static boolean isBetween(Date cal1, Date startDate, Date endDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cal1, startDate, endDate}, null, changeQuickRedirect,
                true, 5025188, new Class[]{Date.class, Date.class, Date.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Both ends are inclusive through exact millisecond equality. Otherwise cal1 must fall
        // strictly after startDate and strictly before endDate. If startDate is later than
        // endDate, only an exact match with either end can return true.
        if (cal1.getTime() == startDate.getTime() || cal1.getTime() == endDate.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(cal1);

        Calendar start = Calendar.getInstance();
        start.setTime(startDate);

        Calendar end = Calendar.getInstance();
        end.setTime(endDate);

        return date.after(start) && date.before(end);
    }

    /**
     * 将ISO8601格式化的时间转换为Date格式，转换失败返回null
     *
     * @param iso8601
     * @return
     */
    public static Date parseIso8601(String iso8601) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iso8601}, null, changeQuickRedirect, true, 5025180,
                new Class[]{String.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        DateFormat iso8601DateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            // Returns null on ParseException; parseIso8601ToMillis returns 0 in the same case.
            return iso8601DateFormat.parse(iso8601);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 将ISO8601格式化的时间转换为毫秒
     *
     * @param iso8601
     * @return
     */
    public static long parseIso8601ToMillis(String iso8601) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iso8601}, null, changeQuickRedirect, true, 5025179,
                new Class[]{String.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // TextUtils.isEmpty is true for both null and "", so these inputs return 0 without
        // building a formatter.
        if (TextUtils.isEmpty(iso8601)) {
            return 0;
        }
        DateFormat iso8601DateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ");
        long time = 0;
        try {
            // A ParseException leaves time at 0, the same value returned for empty input.
            time = iso8601DateFormat.parse(iso8601).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * One calendar month back. Calendar.add clamps the day, so the 31st moved into a 30-day month
     * becomes the 30th.
     */
    public static Date lastMonth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5025194,
                new Class[0], Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        return addMonths(new Date(), -1);
    }

    /**
     * WEEK_OF_YEAR steps move the date by seven days each, keeping the weekday and time of day.
     */
    public static Date lastWeek() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5025192,
                new Class[0], Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        return addWeeks(new Date(), -1);
    }

    /**
     * One year back; Calendar.add turns 29 February into 28 February in a non-leap year.
     */
    public static Date lastYear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5025196,
                new Class[0], Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        return addYears(new Date(), -1);
    }

    /**
     * Same month clamping as lastMonth, forward one month.
     */
    public static Date nextMonth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5025195,
                new Class[0], Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        return addMonths(new Date(), 1);
    }

    public static Date nextWeek() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5025193,
                new Class[0], Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        return addWeeks(new Date(), 1);
    }

    public static Date nextYear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5025197,
                new Class[0], Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        return addYears(new Date(), 1);
    }

    /**
     * Negative months move backward; all the work is done in addField.
     */
    public static Date addMonths(Date calendar, int months) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{calendar, months}, null, changeQuickRedirect, true,
                5025204, new Class[]{Date.class, int.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        return addField(calendar, Calendar.MONTH, months);
    }

    /**
     * HOUR_OF_DAY steps add whole hours and carry into the day, month and year as needed.
     */
    public static Date addHours(Date calendar, int hours) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{calendar, hours}, null, changeQuickRedirect, true,
                5025201, new Class[]{Date.class, int.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        return addField(calendar, Calendar.HOUR_OF_DAY, hours);
    }

    /**
     * Copies the instant into a Calendar in the default time zone and locale, then adds amount to
     * field. Calendar.add carries overflow into larger fields, so minute 50 plus 20 becomes minute
     * 10 of the next hour. The result is a new Date from ca.getTime().
     */
    public static Date addField(Date calendar, int field, int amount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{calendar, field, amount}, null, changeQuickRedirect,
                true, 5025206, new Class[]{Date.class, int.class, int.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(calendar);
        ca.add(field, amount);
        return ca.getTime();
    }

    /**
     * DAY_OF_YEAR with Calendar.add still carries across year ends, so adding 1 to the last day of
     * a year gives the first day of the next year.
     */
    public static Date addDays(Date calendar, int days) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{calendar, days}, null, changeQuickRedirect, true,
                5025202, new Class[]{Date.class, int.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        return addField(calendar, Calendar.DAY_OF_YEAR, days);
    }

    /**
     * Amount is an int, so a single call shifts by at most about 24.8 days of milliseconds in
     * either direction.
     */
    public static Date addMilliseconds(Date calendar, int milliseconds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{calendar, milliseconds}, null, changeQuickRedirect,
                true, 5025198, new Class[]{Date.class, int.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        return addField(calendar, Calendar.MILLISECOND, milliseconds);
    }

    public static Date addMinutes(Date calendar, int minutes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{calendar, minutes}, null, changeQuickRedirect, true,
                5025200, new Class[]{Date.class, int.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        return addField(calendar, Calendar.MINUTE, minutes);
    }

    public static Date addSeconds(Date calendar, int seconds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{calendar, seconds}, null, changeQuickRedirect, true,
                5025199, new Class[]{Date.class, int.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        return addField(calendar, Calendar.SECOND, seconds);
    }

    public static Date addWeeks(Date calendar, int weeks) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{calendar, weeks}, null, changeQuickRedirect, true,
                5025203, new Class[]{Date.class, int.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        // Each week adds seven days; a negative weeks value moves backward.
        return addField(calendar, Calendar.WEEK_OF_YEAR, weeks);
    }

    public static Date addYears(Date calendar, int years) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{calendar, years}, null, changeQuickRedirect, true,
                5025205, new Class[]{Date.class, int.class}, Date.class);
        if (result.isSupported) {
            return (Date) result.result;
        }
        // Whole years are added, with the day clamped when the target month is shorter.
        return addField(calendar, Calendar.YEAR, years);
    }

}

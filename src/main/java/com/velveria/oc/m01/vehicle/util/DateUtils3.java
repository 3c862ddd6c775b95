/*
 * Turns timestamps, yyyy-MM-dd HH:mm:ss strings and durations into display text: chat-style and
 * relative times, month-day and full dates, and hour-minute or minute-second durations. Every
 * method first passes its arguments to PatchProxy.proxy and, when the result reports isSupported,
 * returns that result instead of running its own body. formatChatTime and formatSmartDate render
 * an instant as an Asia/Shanghai date string and hand it to isTodayString, isYesterdayString and
 * isThisYearString, which reparse its date part with the per-thread formatter from getDayFormat.
 * parseToFriendlyTime feeds parsed strings into formatChatTime. The dateFormatCache ThreadLocal is
 * the only shared state; all other formatters are built per call.
 */
package com.velveria.oc.m01.vehicle.util;

import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These products are evaluated in int before widening; one day is 86,400,000, which fits, so
     * no L suffix is needed here.
     */
    private static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    private static final long MILLIS_PER_TWO_DAYS = 2 * 24 * 60 * 60 * 1000;
    private static final long MILLIS_PER_HOUR = 60 * 60 * 1000;
    private static final long MILLIS_PER_MINUTE = 60 * 1000;
    /**
     * The L suffix forces long arithmetic: 31 × 86,400,000 = 2,678,400,000 is above the int
     * maximum of 2,147,483,647 and would wrap without it.
     */
    private static final long MILLIS_PER_31_DAYS = 31L * 24 * 60 * 60 * 1000;
    private static final long MILLIS_PER_372_DAYS = 31L * 12 * 24 * 60 * 60 * 1000;
    //因为SimpleDateFormat存在非线程安全的问题，所以SimpleDateFormat一般定义在方法体内或者以ThreadLocal的形式和线程绑定
    private static ThreadLocal<SimpleDateFormat> dateFormatCache = new ThreadLocal<SimpleDateFormat>();

    /**
     * Sets each listed field to 0 on the given calendar; isYesterday passes the hour, minute,
     * second and millisecond fields to move a calendar to the start of its day.
     */
    private static void clearFields(Calendar calendar, int... fields) {
        if (PatchProxy.proxy(new Object[]{calendar, fields}, null, changeQuickRedirect, true, 5013673, new Class[]{Calendar.class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        for (int field : fields) {
            calendar.set(field, 0);
        }
    }

    /**
     * 将日期字符串转换为友好显示的时间
     */
    public static String parseToFriendlyTime(String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 5013654, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The string is parsed in the device's default time zone, and the instant is then shown by
        // formatChatTime, which judges today and yesterday by the Asia/Shanghai date.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatChatTime(date.getTime());
    }

    /**
     * 将日期字符串转换为毫秒值字符串
     */
    public static String parseToMillisString(String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 5013652, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same default-zone parse as parseToFriendlyTime, with the epoch milliseconds returned as
        // decimal text.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(date.getTime());
    }

    /**
     * 将日期字符串转换为毫秒值
     */
    public static long parseToMillis(String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 5013653, new Class[]{String.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Same default-zone parse, returning the epoch milliseconds as a long.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /*
     *将毫秒数格式化为小时和分钟，不足一分钟的部分按一分钟计
     *示例：2小时21分钟
     */
    public static String formatDuration(long millis, String minute, String second) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis), minute, second}, null, changeQuickRedirect, true, 5013669, new Class[]{Long.TYPE, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The hour count wraps every day because of the modulo, so 26 hours gives 2. Example
        // 8,460,001 ms: hour = 2, min = 1,260,001 / 60,000 = 21, and the leftover 1 ms rounds min
        // up to 22, giving 2 + minute + 22 + second.
        long hour = millis % MILLIS_PER_DAY / MILLIS_PER_HOUR;
        long min = (millis % MILLIS_PER_HOUR / MILLIS_PER_MINUTE);
        // Any partial minute rounds up. A rounded value of 60 minutes is carried into the hour.
        boolean hasLess = millis % MILLIS_PER_MINUTE == 0 ? false : true;
        if (hasLess) {
            min++;
        }
        // Example 3,570,000 ms (59 m 30 s): min rounds from 59 to 60, so hour becomes 1 and min 0,
        // and the hour branch below is taken.
        if (min == 60) {
            hour++;
            min = 0;
        }
        // Under an hour only the minute count and the second suffix are returned; the text in
        // minute goes after the hour count, the text in second after the minute count.
        if (hour == 0) {
            return min + second;
        }
        return hour + minute + min + second;
    }

    public static String formatDurationWithUnits(Long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{millis}, null, changeQuickRedirect, true, 5013667, new Class[]{Long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Anything below 60,000 ms has zero hours and zero whole minutes and is shown as 1 with
        // the minute unit, so a short duration is never shown as 0.
        long min = (millis / MILLIS_PER_MINUTE) % 60;
        if (millis / MILLIS_PER_HOUR == 0 && min == 0) {
            return 1 + BaseApplication.getInstance().getString(R.string.vehicle_ota_time_unit_minute);
        }
        // Longer durations are truncated to whole minutes by formatDurationMinutes with the hour
        // and minute unit strings. The value goes through toString and Integer.valueOf, so it must
        // fit in an int (up to 2,147,483,647 ms, about 24.8 days), or a NumberFormatException is
        // thrown.
        return formatDurationMinutes(Integer.valueOf(millis.toString()), BaseApplication.getInstance().getString(R.string.vehicle_ota_time_unit_hour), BaseApplication.getInstance().getString(R.string.vehicle_ota_time_unit_minute));
    }

    /**
     * 根据传入的毫秒数和时间单位，将毫秒数转换成*小时*分钟格式返回
     *
     * @param millis 毫秒数
     * @param minute 时间单位，小时
     * @param second 时间单位，分钟
     */
    public static String formatDurationMinutes(int millis, String minute, String second) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(millis), minute, second}, null, changeQuickRedirect, true, 5013668, new Class[]{Integer.TYPE, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike formatDuration there is no rounding and no day wrap: 5,430,000 ms gives min = 90
        // % 60 = 30 and hour = 1, so 1 + minute + 30 + second, and the leftover seconds are
        // dropped.
        long min = (millis / MILLIS_PER_MINUTE) % 60;
        long hour = millis / MILLIS_PER_HOUR;
        if (hour == 0) {
            return min + second;
        }
        return hour + minute + min + second;
    }

    /**
     * 将毫秒数格式化为小时和分钟
     * 示例：21:25
     */
    public static String formatHourMinute(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 5013671, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Pure arithmetic on the duration with no time zone applied, and the hour wraps at 24.
        // Example 77,100,000 ms gives hour = 21 and min = 25, so 21:25; 3,900,000 ms gives 01:05.
        long hour = millis % MILLIS_PER_DAY / MILLIS_PER_HOUR;
        long min = (millis % MILLIS_PER_HOUR / MILLIS_PER_MINUTE);

        return (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min);
    }

    /*
     * 将秒数格式化为分钟：秒
     * 示例：03:23
     */
    public static String formatSecondsAsMinutes(long seconds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(seconds)}, null, changeQuickRedirect, true, 5013670, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Zero and negative inputs return null rather than a string, so callers must handle that.
        if (seconds <= 0) {
            return null;
        }
        // Whole hours are discarded and only the minutes within the hour are kept: 3,803 s gives
        // 3,803 % 3,600 / 60 = 3 and 3,803 % 60 = 23, so 03:23.
        long minutes = seconds % 3600 / 60;
        long sec = seconds % 60;
        return "" + (minutes < 10 ? "0" + minutes : minutes) + ":" + (sec < 10 ? "0" + sec : sec);
    }

    public static SimpleDateFormat getDayFormat() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013658, new Class[0], SimpleDateFormat.class);
        if (result.isSupported) {
            return (SimpleDateFormat) result.result;
        }

        // The formatter is created on a thread's first call and reused afterwards, so each caller
        // gets its own thread's instance and must not pass it to other threads. It has no zone
        // set, so parses use the default zone.
        if (dateFormatCache.get() == null) {
            dateFormatCache.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return dateFormatCache.get();
    }

    /**
     * 格式化时间,转换成*月*日形式
     *
     * @param time 时间毫秒数
     * @return MM月dd日
     */
    public static String formatMonthDay(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 5013663, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Formatted in the device's default time zone, unlike formatDateShanghai.
        return new SimpleDateFormat("MM月dd日").format(new Date(time));
    }

    public static String formatDateShanghai(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 5013662, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date date = new Date(millis);
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Fixing the zone makes the calendar date independent of the device setting.
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatter.format(date);
    }

    public static String formatRelativeTime(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 5013659, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A timestamp in the future gives a negative offset and, unless its year differs, falls
        // through every test to 刚刚.
        long offset = System.currentTimeMillis() - millis;

        String yearDate = formatYear(millis);
        String currentTime = formatYear(System.currentTimeMillis());

        // A different calendar year, judged in the default zone, is tested first and shows the
        // full date, even for a time only minutes before the year changed.
        if (!TextUtils.isEmpty(yearDate) && !yearDate.equals(currentTime)) {
            return formatFullDate(millis);
        }

        if (offset > MILLIS_PER_31_DAYS) {
            return formatMonthDay(millis);
        } else if (isYesterday(millis)) {
            return "昨天 " + formatTime(millis);
        } else if (offset > MILLIS_PER_DAY) {
            return formatMonthDay(millis);
        } else if (offset > MILLIS_PER_HOUR) {
            return formatTime(millis);
        } else if (offset > MILLIS_PER_MINUTE) {
            // Whole minutes are truncated: an offset of 150,000 ms gives 2分钟前.
            return (offset / MILLIS_PER_MINUTE) + "分钟前";
        } else {
            return "刚刚";
        }
    }

    public static String formatTime(long time) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 5013666, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return new SimpleDateFormat("HH:mm").format(new Date(time));
    }

    public static String formatFullDate(long time) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 5013665, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(time));
    }

    public static String formatSmartDate(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 5013661, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Today and this year are decided from the Asia/Shanghai date string, while the chosen
        // display formatter has no zone set and writes the date in the default zone.
        Date date = new Date(millis);
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String time = formatter.format(date);
        SimpleDateFormat displayFormatter = null;
        if (isTodayString(time)) {
            displayFormatter = new SimpleDateFormat("HH:mm");
        } else if (isThisYearString(time)) {
            displayFormatter = new SimpleDateFormat("MM月dd日");
        } else {
            displayFormatter = new SimpleDateFormat("yyyy年MM月dd日");
        }
        return displayFormatter.format(date);
    }

    /**
     * 格式化显示时间,用于聊天界面
     *
     * @param millis 毫秒数
     * @return 今天显示 时:分; 昨天显示 昨天 时:分; 当年显示*月*日 时:分; 其他显示 年*月*日 时:分
     */
    public static String formatChatTime(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 5013660, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // The Asia/Shanghai rendering of the timestamp feeds the today, yesterday and this-year
        // checks, which read only its yyyy-MM-dd prefix.
        Date date = new Date(millis);
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String time = formatter.format(date);
        SimpleDateFormat displayFormatter = null;
        if (isTodayString(time)) {
            displayFormatter = new SimpleDateFormat("HH:mm");

        } else if (isYesterdayString(time)) {
            // Only the yesterday branch sets Asia/Shanghai on its output formatter; the other
            // patterns print in the default zone.
            DateFormat timeFormatter = new SimpleDateFormat("HH:mm");
            timeFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            String timeStr = timeFormatter.format(date);
            return "昨天 " + timeStr;

        } else if (isThisYearString(time)) {
            displayFormatter = new SimpleDateFormat("MM月dd日 HH:mm");
        } else {
            displayFormatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        }

        return displayFormatter.format(date);
    }

    public static String formatYear(long time) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 5013664, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // formatRelativeTime compares two results of this method, in the default zone, to detect a
        // change of year.
        return new SimpleDateFormat("yyyy").format(new Date(time));
    }

    /**
     * 判断给定时间戳是否为昨天
     */
    public static boolean isYesterday(long when) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(when)}, null, changeQuickRedirect, true, 5013672, new Class[]{Long.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Builds the start of yesterday in the default zone, then reuses the same calendar for the
        // start of the given day and compares the two instants. Example: today is the 10th and
        // when is 18:00 on the 9th; both reduce to 00:00 on the 9th, so the result is true.
        Calendar test = Calendar.getInstance();
        clearFields(test, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        // The subtraction comes after clearing and lets Calendar roll across month and year ends,
        // so on the first of a month yesterday is the last day of the previous month.
        test.add(Calendar.DATE, -1);
        long yesterday = test.getTimeInMillis();
        test.setTimeInMillis(when);
        clearFields(test, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        long whenDate = test.getTimeInMillis();
        return yesterday == whenDate;
    }

    /**
     * 判断给定时间是否为今日
     *
     * @param time 以yyyy-MM-dd开头的日期字符串
     */
    public static boolean isTodayString(String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 5013655, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Calendar todayCalendar = Calendar.getInstance();
        Date today = new Date(System.currentTimeMillis());
        todayCalendar.setTime(today);

        Calendar targetCalendar = Calendar.getInstance();
        Date date = null;
        try {
            // DateFormat.parse reads from the start of the string and stops where the pattern
            // ends, so a full yyyy-MM-dd HH:mm:ss string parses to midnight of its date and the
            // time part is ignored.
            date = getDayFormat().parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        targetCalendar.setTime(date);
        // 年
        boolean yearFlag = targetCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR);

        // The same year with a zero day-of-year difference means the same calendar date; the year
        // test is needed because a given day-of-year number occurs in every year.
        int dayOfYearFlag = targetCalendar.get(Calendar.DAY_OF_YEAR) - todayCalendar.get(Calendar.DAY_OF_YEAR);

        return yearFlag && dayOfYearFlag == 0;
    }

    /**
     * 判断给定时间是否是在今年
     *
     * @param time 以yyyy-MM-dd开头的日期字符串
     */
    public static boolean isThisYearString(String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 5013656, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Calendar todayCalendar = Calendar.getInstance();
        Date today = new Date(System.currentTimeMillis());
        todayCalendar.setTime(today);

        Calendar targetCalendar = Calendar.getInstance();
        Date date = null;
        try {
            // Only the year of the parsed yyyy-MM-dd prefix is compared with the current year in
            // the default zone.
            date = getDayFormat().parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        targetCalendar.setTime(date);
        // 年
        boolean yearFlag = targetCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR);

        return yearFlag;
    }

    /**
     * 判断给定日期字符串是否为昨天
     */
    public static boolean isYesterdayString(String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 5013657, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Calendar todayCalendar = Calendar.getInstance();
        Date today = new Date(System.currentTimeMillis());
        todayCalendar.setTime(today);

        Calendar targetCalendar = Calendar.getInstance();
        Date date = null;
        try {
            date = getDayFormat().parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        targetCalendar.setTime(date);
        // 年
        boolean yearFlag = targetCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR);

        // Today is moved back one day, which rolls across the year end, so on 1 January a 31
        // December string returns true.
        todayCalendar.add(Calendar.DATE, -1);
        yearFlag = targetCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR);
        // Day-of-year must match the moved-back today, and the year is compared with the
        // moved-back year too.
        int dayOfYearFlag = targetCalendar.get(Calendar.DAY_OF_YEAR) - todayCalendar.get(Calendar.DAY_OF_YEAR);
        return yearFlag && dayOfYearFlag == 0;

    }


}

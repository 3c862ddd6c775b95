/*
 * Static helpers that format epoch milliseconds into display strings (clock times, durations,
 * Chinese and English relative times, dated labels) and test whether a time or a yyyy-MM-dd string
 * falls on today, yesterday, tomorrow or this year. Every method first calls PatchProxy.proxy with
 * its arguments, parameter types and a numeric id, and returns that result instead of running its
 * own body when it reports isSupported. The relative formatters are built from the smaller ones:
 * formatRelativeTime uses formatYear, isYesterday, formatTime, formatMonthDay and
 * formatYearMonthDay, and formatMessageTime formats a timestamp to text and feeds it back through
 * isToday and isSameYear, which parse it with the per-thread formatter from getDayDateFormat. Most
 * formatters use the device default time zone, while formatDate and formatMessageTime fix
 * Asia/Shanghai.
 */
package com.prilania.android.util.android;

import android.text.TextUtils;

import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间转换工具类
 */
public class DateUtils2 {

    /**
     * Hook handed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static com.prilania.shield.ChangeQuickRedirect changeQuickRedirect;

    /**
     * One yyyy-MM-dd formatter per thread, created lazily by getDayDateFormat, because a
     * SimpleDateFormat keeps mutable parse state and one instance must not be used by two threads
     * at once.
     */
    private static       ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>();

    /**
     * Durations in milliseconds, each built from the previous one, so DAY_MILLIS is 86,400,000.
     */
    private static final long                          MINUTE_MILLIS    = 60000;
    private static final long                          HOUR_MILLIS      = MINUTE_MILLIS * 60;
    private static final long                          DAY_MILLIS       = HOUR_MILLIS * 24;
    private static final long                          TWO_DAYS_MILLIS  = DAY_MILLIS * 2;
    /**
     * 31 days, or 2,678,400,000 ms: past this both relative formatters stop showing clock times
     * and fall back to a month-day label.
     */
    private static final long                          THIRTY_ONE_DAYS_MILLIS  = DAY_MILLIS * 31;
    /**
     * 372 days, or 32,140,800,000 ms; only formatRelativeTimeEnglish uses it, as its elapsed-time
     * cutoff for showing the year, where formatRelativeTime compares calendar years instead.
     */
    private static final long                          OVER_A_YEAR_MILLIS       = DAY_MILLIS * 372;

    /**
     * Sets each listed Calendar field to 0 in place; isYesterday passes the hour, minute, second
     * and millisecond fields to move a calendar to the start of its day.
     */
    private static void clearTimeFields(Calendar calendar, int... fields) {
        Object[] objArr = new Object[]{calendar, fields};
        com.prilania.shield.ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[2];
        clsArr[0] = Calendar.class;
        clsArr[1] = int[].class;
        if (PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 5025315, clsArr, Void.TYPE).isSupported) {
            return;
        }
        for (int field : fields) {
            calendar.set(field, 0);
        }
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string in the default time zone and returns its epoch
     * milliseconds as decimal text; a ParseException is printed and rethrown wrapped in
     * IllegalArgumentException, so callers get an unchecked exception rather than a sentinel
     * value.
     */
    public static String parseDateToMillisString(String dateString) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{dateString}, null, changeQuickRedirect, true, 5025295, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
        return String.valueOf(date.getTime());
    }

    /**
     * Same parse and failure handling as parseDateToMillisString, but the milliseconds come back
     * as a long.
     */
    public static long parseDateToMillis(String dateString) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{dateString}, null, changeQuickRedirect, true, 5025297, new Class[]{String.class}, Long.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Long) patchProxyResult.result).longValue();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
        return date.getTime();
    }

    /**
     * Turns a duration into hour and minute text, using hour and min as the unit labels; whole
     * days are dropped by % DAY_MILLIS, and any leftover seconds round up to the next minute.
     */
    public static String formatHoursMinutes(long timeMillis, String hour, String min) {
        Object[] objArr = new Object[]{new Long(timeMillis), hour, min};
        com.prilania.shield.ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Long.TYPE;
        clsArr[1] = String.class;
        clsArr[2] = String.class;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 5025312, clsArr, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        long hours = (timeMillis % DAY_MILLIS) / HOUR_MILLIS;
        long minQuotient = timeMillis % HOUR_MILLIS;
        long minutes = minQuotient / MINUTE_MILLIS;
        // Example: 3,725,000 ms gives hours 1, minQuotient 125,000, minutes 2 and a 5,000 ms
        // remainder, so the result is 1 + hour + 3 + min.
        long remainTimeSecond = minQuotient % MINUTE_MILLIS;
        boolean isMinRemain = remainTimeSecond != 0;
        // A partial 59th minute would round up to 60, so it carries into the hour and shows zero
        // minutes: 3,595,000 ms has hours 0, minutes 59 and a 55,000 ms remainder, giving 1 + hour
        // + 0 + min.
        if (minutes == 59 && isMinRemain) {
            return (hours + 1) + hour + "0" + min;
        }
        // Under one hour only the minute count and its label are returned, so 125,000 ms gives 3 +
        // min.
        if (hours == 0) {
            if (isMinRemain) {
                return (minutes + 1) + min;
            } else {
                return minutes + min;
            }
        }
        if (isMinRemain) {
            return hours + hour + (minutes + 1) + min;
        } else {
            return hours + hour + minutes + min;
        }
    }

    /**
     * Builds a zero-padded HH:mm from plain arithmetic on the millisecond count with no time zone
     * applied, so an epoch time reads as UTC clock time; 3,725,000 gives 01:02.
     */
    public static String formatClockTime(long millis) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 5025313, new Class[]{Long.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        long hours = (millis % DAY_MILLIS) / HOUR_MILLIS;
        long minutes = (millis % HOUR_MILLIS) / MINUTE_MILLIS;
        // Values below 10 get a leading zero as text; larger ones are appended as a Long, which
        // StringBuilder prints the same way.
        StringBuilder append = new StringBuilder().append(hours < 10 ? "0" + hours : Long.valueOf(hours)).append(":");
        Object valueOf;
        if (minutes < 10) {
            valueOf = "0" + minutes;
        } else {
            valueOf = Long.valueOf(minutes);
        }
        return append.append(valueOf).toString();
    }

    /**
     * Returns the calling thread's yyyy-MM-dd formatter with Locale.CHINA, creating and storing it
     * on first use; isToday, isSameYear and isPreviousDay parse with it, and because the instance
     * is reused, its pattern or time zone must not be changed by callers.
     */
    public static SimpleDateFormat getDayDateFormat() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5025303, new Class[0], SimpleDateFormat.class);
        if (patchProxyResult.isSupported) {
            return (SimpleDateFormat) patchProxyResult.result;
        }
        if (dateFormatHolder.get() == null) {
            dateFormatHolder.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return dateFormatHolder.get();
    }

    /**
     * MM月dd日 in the default time zone.
     */
    public static String formatMonthDay(long time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 5025308, new Class[]{Long.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        Date date = new Date(time);
        return new SimpleDateFormat("MM月dd日").format(date);
    }

    /**
     * yyyy-MM-dd in Asia/Shanghai, whatever the device time zone.
     */
    public static String formatDate(long time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 5025307, new Class[]{Long.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return simpleDateFormat.format(date);
    }

    /**
     * Chinese relative label, with tests in this order: a different calendar year gives the full
     * date; over 31 days gives month and day; the previous calendar day gives 昨天 with the clock
     * time; over a day gives month and day; over an hour gives the clock time; over a minute gives
     * whole minutes ago; anything else gives 刚刚.
     */
    public static String formatRelativeTime(long time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 5025304, new Class[]{Long.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        long curTime = System.currentTimeMillis();
        String year = formatYear(time);
        String currentYear = formatYear(System.currentTimeMillis());
        if (!TextUtils.isEmpty(year) && !year.equals(currentYear)) {
            return formatYearMonthDay(time);
        } else if (curTime - time > THIRTY_ONE_DAYS_MILLIS) {
            return formatMonthDay(time);
        } else if (isYesterday(time)) {
            return "昨天 " + formatTime(time);
        } else if (curTime - time > DAY_MILLIS) {
            return formatMonthDay(time);
        } else if (curTime - time > HOUR_MILLIS) {
            return formatTime(time);
        } else if (curTime - time > MINUTE_MILLIS) {
            // Integer division truncates, so a time 150,000 ms ago shows 2分钟前.
            return (curTime - time) / MINUTE_MILLIS + "分钟前";
        } else {
            // A future time in the current year makes curTime - time negative and ends here.
            return "刚刚";
        }
    }

    /**
     * English version of formatRelativeTime with the same chain, except the first test is more
     * than 372 days elapsed rather than a change of calendar year, so a time 40 days ago in the
     * previous year still gets a month-day label.
     */
    public static String formatRelativeTimeEnglish(long time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 5025305, new Class[]{Long.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        long curTime = System.currentTimeMillis();
        if (curTime - time > OVER_A_YEAR_MILLIS) {
            return formatYearMonthDay(time);
        } else if (curTime - time > THIRTY_ONE_DAYS_MILLIS) {
            return formatMonthDay(time);
        } else if (isYesterday(time)) {
            return "Yesterday " + formatTime(time);
        } else if (curTime - time > DAY_MILLIS) {
            return formatMonthDay(time);
        } else if (curTime - time > HOUR_MILLIS) {
            return formatTime(time);
        } else if (curTime - time > MINUTE_MILLIS) {
            return (curTime - time) / MINUTE_MILLIS + " min ago";
        } else {
            return "Just Now";
        }
    }

    /**
     * HH:mm in the default time zone.
     */
    public static String formatTime(long time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 5025311, new Class[]{Long.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        final Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(date);
    }

    /**
     * yyyy年MM月dd日 in the default time zone.
     */
    public static String formatYearMonthDay(long time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 5025310, new Class[]{Long.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        Date date = new Date(time);
        return new SimpleDateFormat("yyyy年MM月dd日").format(date);
    }

    /**
     * Chat-style timestamp in Asia/Shanghai: within one minute either side of now gives HH:mm plus
     * 刚刚; otherwise today gives HH:mm, this year gives MM月dd日 HH:mm, and any other year gives
     * yy年MM月dd日 HH:mm.
     */
    public static String formatMessageTime(long time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 5025306, new Class[]{Long.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String formatTime;
        Date curDate = new Date(System.currentTimeMillis());
        Date date = new Date(time);
        if (Math.abs(curDate.getTime() - time) < MINUTE_MILLIS) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return simpleDateFormat.format(date) + " 刚刚";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // The Shanghai date text goes to isToday and isSameYear, which read only its leading
        // yyyy-MM-dd and compare it with now in the default time zone.
        formatTime = simpleDateFormat.format(date);
        if (isToday(formatTime)) {
            simpleDateFormat = new SimpleDateFormat("HH:mm");
        } else if (isSameYear(formatTime)) {
            simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        } else {
            simpleDateFormat = new SimpleDateFormat("yy年MM月dd日 HH:mm");
        }
        // Each new pattern formatter starts in the default zone, so the zone has to be set again
        // after the branch.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return simpleDateFormat.format(date);
    }

    /**
     * Four-digit year in the default time zone; formatRelativeTime compares two of these strings.
     */
    public static String formatYear(long time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 5025309, new Class[]{Long.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        Date date = new Date(time);
        return new SimpleDateFormat("yyyy").format(date);
    }

    /**
     * True when sinceTime falls on the calendar day before today in the default zone, compared as
     * start-of-day instants, so 23:59 yesterday is true and 00:00 today is false.
     */
    public static boolean isYesterday(long sinceTime) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(sinceTime)}, null, changeQuickRedirect, true, 5025314, new Class[]{Long.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        Calendar calendar = Calendar.getInstance();
        clearTimeFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND,
                Calendar.MILLISECOND);
        // Calendar.add moves back across month and year boundaries, so on the first day of a year
        // this lands on the last day of the previous year.
        calendar.add(Calendar.DATE, -1);

        long today = calendar.getTimeInMillis();
        calendar.setTimeInMillis(sinceTime);
        clearTimeFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND,
                Calendar.MILLISECOND);

        if (today != calendar.getTimeInMillis()) {
            return false;
        }
        return true;
    }

    /**
     * Parses dayDate with the per-thread yyyy-MM-dd formatter and compares year and day of year
     * with now in the default zone; parse ignores any text after the date, and an unparsable
     * string is printed and gives false.
     */
    public static boolean isToday(String dayDate) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{dayDate}, null, changeQuickRedirect, true, 5025298, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        Calendar today = Calendar.getInstance();
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        today.setTime(date);

        Calendar dayDateCal = Calendar.getInstance();
        Date day = null;
        try {
            day = getDayDateFormat().parse(dayDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        dayDateCal.setTime(day);

        return dayDateCal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && (dayDateCal.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) == 0);
    }

    /**
     * Same year and day-of-year test as isToday, but it takes an epoch time and compares against
     * the date one day after now.
     */
    public static boolean isTomorrow(long time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 5025301, new Class[]{Long.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        Calendar today = Calendar.getInstance();
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        today.setTime(date);

        Calendar dayDateCal = Calendar.getInstance();
        Date day = new Date(time);
        dayDateCal.setTime(day);

        // Compared with tomorrow's date; Calendar.add rolls across the year boundary.
        today.add(Calendar.DATE, 1);
        return dayDateCal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && (dayDateCal.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) == 0);
    }

    /**
     * Parses like isToday but compares only the year; a parse failure gives false.
     */
    public static boolean isSameYear(String dayDate) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{dayDate}, null, changeQuickRedirect, true, 5025299, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        Calendar today = Calendar.getInstance();
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        today.setTime(date);

        Calendar dayDateCal = Calendar.getInstance();
        Date day = null;
        try {
            day = getDayDateFormat().parse(dayDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        dayDateCal.setTime(day);

        return dayDateCal.get(Calendar.YEAR) == today.get(Calendar.YEAR);
    }

    /**
     * Like isToday, but compared against the day before now; a parse failure gives false.
     */
    public static boolean isPreviousDay(String dayDate) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{dayDate}, null, changeQuickRedirect, true, 5025302, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        Calendar today = Calendar.getInstance();
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        today.setTime(date);

        Calendar dayDateCal = Calendar.getInstance();
        Date day = null;
        try {
            day = getDayDateFormat().parse(dayDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        dayDateCal.setTime(day);

        // Compared with yesterday's date; Calendar.add rolls across the year boundary.
        today.add(Calendar.DATE, -1);
        return dayDateCal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && (dayDateCal.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) == 0);
    }

    /**
     * HH:mm in the default zone, with 明日 in front when isTomorrow holds.
     */
    public static String formatTimeWithTomorrow(long sinceTime) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(sinceTime)}, null, changeQuickRedirect, true, 5025300, new Class[]{Long.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = new Date(sinceTime);
        String dateFormat = sdf.format(date);
        return isTomorrow(sinceTime) ? "明日" + dateFormat : dateFormat;
    }

    /**
     * Reads slashDate as decimal epoch milliseconds and formats it as yyyy.MM.dd in the default
     * zone; for non-numeric text, Long.parseLong throws NumberFormatException.
     */
    public static String formatDottedDate(String slashDate) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{slashDate}, null, changeQuickRedirect, true, 5025296, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        long time = Long.parseLong(slashDate);
        Date date = new Date(time);
        return new SimpleDateFormat("yyyy.MM.dd").format(date);
    }
}

/*
 * Formats epoch milliseconds as month-day, hour-minute and year-month-day text, and tests whether
 * two instants share a calendar year or whether one falls on the day before today. The formatters
 * pick English patterns when LocaleUtils.isOverseasBuild() is true and Chinese patterns otherwise.
 * Every public method first calls PatchProxy.proxy with its arguments and returns the proxy's
 * result when isSupported is set, running its own body only otherwise. The private
 * clearCalendarFields uses the same gate. All date math uses the default time zone through Date,
 * Calendar and SimpleDateFormat.
 */
package app.date;

import com.jalsania.base.utils.LocaleUtils;
import com.prilania.android.util.android.FormatUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sets each listed field to 0 on the given calendar. With hour of day, minute, second and
     * millisecond this truncates the calendar to the start of its current day, and an empty field
     * list leaves it unchanged.
     */
    private static void clearCalendarFields(Calendar calendar, int... fields) {
        if (!PatchProxy.proxy(new Object[]{calendar, fields}, null, changeQuickRedirect, true, 5018464, new Class[]{Calendar.class, int[].class}, Void.TYPE).isSupported) {
            for (int field : fields) {
                calendar.set(field, 0);
            }
        }
    }

    public static String formatMonthDay(long millis) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 5018460, new Class[]{Long.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads. The English branch yields a three-letter month name, a dot and a two-digit day.
        Date date = new Date(millis);
        if (LocaleUtils.isOverseasBuild()) {
            return new SimpleDateFormat("MMM.dd", Locale.ENGLISH).format(date);
        }
        return new SimpleDateFormat("MM月dd日", Locale.CHINESE).format(date);
    }

    public static String formatRelativeToNow(long millis) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 5018459, new Class[]{Long.TYPE}, String.class);
        // Fixes the second argument to the current clock time.
        return proxy.isSupported ? (String) proxy.result : formatRelativeTime(millis, System.currentTimeMillis());
    }

    public static String formatRelativeTime(long millis, long startMillis) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(millis), new Long(startMillis)}, null, changeQuickRedirect, true, 5018456, new Class[]{Long.TYPE, Long.TYPE}, String.class);
        return proxy.isSupported ? (String) proxy.result : FormatUtils.formatRelativeTimeMillis(millis);
    }

    public static String formatHourMinute(long millis) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 5018462, new Class[]{Long.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Both branches use the same zero-padded 24-hour pattern, so 9:05 pm prints as 21:05
        // either way.
        Date date = new Date(millis);
        if (LocaleUtils.isOverseasBuild()) {
            return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
        }
        return new SimpleDateFormat("HH:mm", Locale.CHINESE).format(date);
    }

    public static String formatDateYmd(long millis) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 5018461, new Class[]{Long.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Date date = new Date(millis);
        if (LocaleUtils.isOverseasBuild()) {
            // Four-digit year, two-digit month and two-digit day separated by dots. The other
            // branch instead places a year, month or day character after each number.
            return new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH).format(date);
        }
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE).format(date);
    }

    public static int getFullYear(Date date) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 5018458, new Class[]{Date.class}, Integer.TYPE);
        // Date.getYear counts from 1900 in the default time zone, so a raw value of 99 becomes
        // 1999. A null date throws NullPointerException here.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : date.getYear() + 1900;
    }

    public static boolean isSameYear(long millis, long startMillis) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(millis), new Long(startMillis)}, null, changeQuickRedirect, true, 5018457, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Date date = new Date(millis);
        Date startDate = new Date(startMillis);
        // Full years are compared in the default time zone, so two instants a minute apart across
        // New Year's midnight give false.
        return getFullYear(date) == getFullYear(startDate);
    }

    public static boolean isYesterday(long millis) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, 5018463, new Class[]{Long.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Calendar calendar = Calendar.getInstance();
        // Clear hour of day, minute, second and millisecond
        clearCalendarFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        // This steps back one day from today's midnight, and Calendar rolls the 1st back to the
        // previous month's last day.
        calendar.add(Calendar.DATE, -1);
        // Captured before the same calendar is reused for the input instant.
        long yesterdayMillis = calendar.getTimeInMillis();
        calendar.setTimeInMillis(millis);
        // Truncating the input the same way lets one equality test cover the whole of yesterday:
        // 23:59 yesterday maps to yesterday's midnight and matches, while 00:00 today does not.
        clearCalendarFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        return yesterdayMillis == calendar.getTimeInMillis();
    }
}

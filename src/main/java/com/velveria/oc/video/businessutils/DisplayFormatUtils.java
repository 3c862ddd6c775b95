/*
 * Formats counts and timestamps into short display strings, and parses back the fixed timestamp
 * text those formatters produce. Every method first passes its arguments to PatchProxy.proxy and
 * returns that result when isSupported is true; otherwise it runs its own body. Counts go through
 * formatCompactNumber, which picks thousand or ten-thousand units by LocaleUtils.isOverseasBuild.
 * The same flag picks the English or Chinese locale for each SimpleDateFormat. Timestamps flow
 * from formatRelativeTime to formatDateTime, and formatRelativeDate parses that text back through
 * parseCalendar, toInteger and parseIntOrDefault before choosing a relative form.
 */
package com.velveria.oc.video.businessutils;

import com.jalsania.base.utils.LocaleUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DisplayFormatUtils {
    /**
     * Every method hands this redirect to PatchProxy.proxy; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Matches a four-digit year, then a two-digit month and day, one or more whitespace
     * characters, then a two-digit hour, minute and second, each in one of six capture groups.
     */
    private static final Pattern timestampPattern = Pattern.compile("([0-9]{4})-([0-9]{2})-([0-9]{2})[\\s]+([0-9]{2}):([0-9]{2}):([0-9]{2})");
    /**
     * Picks the unit by build: 10000 gives "10.0" plus the thousand string on overseas builds, and
     * "1.0" plus the ten-thousand string otherwise.
     */
    public static String formatCompactNumber(long count) {//1.0W 100
        // When the proxy reports the call as supported, its result replaces the whole body below;
        // the same guard opens every method here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(count)}, null, changeQuickRedirect, true,
                5003989, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (LocaleUtils.isOverseasBuild()) {
            return formatThousands(count);
        }
        return formatTenThousands(count);
    }

    public static String formatThousands(long count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(count)}, null, changeQuickRedirect, true,
                5003991, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (count == 0) {
            return "0";
        } else if (count < 1000) {
            return count + "";
        } else {
            // Shifts three decimal places and rounds half up to one decimal, so 12345 becomes
            // 12.345 and then 12.3. 2000 prints as "2.0" because the double keeps its trailing
            // zero.
            double k = BigDecimal.valueOf(count).movePointLeft(3).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Counts from 999950 up round to 1000.0, which exceeds 999, so the text is "999" plus
            // the unit and a plus sign.
            return k > 999 ? "999" + M01Application.getInstance().getResources().getString(R.string.thousand) + "+" : k + M01Application.getInstance().getResources().getString(R.string.thousand);
        }
    }

    public static String formatTenThousands(long count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(count)}, null, changeQuickRedirect, true,
                5003990, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (count == 0) {
            return "0";
        } else if (count < 10000) {
            return count + "";
        } else {
            // Uses the same rounding at four places: 123456 gives 12.3456, then 12.3. From 9999500
            // up the value reaches 1000.0 and takes the "999" branch.
            double w = BigDecimal.valueOf(count).movePointLeft(4).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            return w > 999 ? "999" + M01Application.getInstance().getResources().getString(R.string.ten_thousand) + "+" : w + M01Application.getInstance().getResources().getString(R.string.ten_thousand);
        }
    }

    /*将传进来的时间戳字符串格式为，自动转化为相对格式*/
    public static String formatRelativeDate(String sdate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sdate}, null, changeQuickRedirect, true, 5003985,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only 19-character text, the length of yyyy-MM-dd HH:mm:ss, is converted; any other
        // length, or text the pattern rejects, comes back unchanged.
        if (sdate.length() != 19) {
            return sdate;
        } else {
            Calendar calendar = parseCalendar(sdate);
            if(calendar==null)
                return sdate;
            int year = calendar.get(Calendar.YEAR);

            Calendar now = Calendar.getInstance();
            long date = now.getTimeInMillis();
            // Both instants are read in the default time zone, so l is plain elapsed milliseconds.
            // A future time gives a negative l and lands in the just-recently branch.
            long date2 = calendar.getTimeInMillis();
            //计算出跟当前时间差值
            long l = date - date2;
            int nowYear = now.get(Calendar.YEAR);
            int nowMonth = now.get(Calendar.MONTH);
            int nowDay = now.get(Calendar.DAY_OF_MONTH);
            String time;//返回值
            SimpleDateFormat formatter;
            if(LocaleUtils.isOverseasBuild()){
                formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            }else{
                formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            }
            // Parses the same text again as a Date for the formatters below; the Calendar is used
            // only for comparisons.
            Date willShowDate = formatter.parse(sdate, new ParsePosition(0));
            if (l < 2 * 60 * 1000) {
                time = M01Application.getInstance().getString(R.string.just_recently);
            } else if (l < 60 * 60 * 1000) { //显示几分钟；
                // Truncates to whole minutes: 150000 ms gives 150000 / 60 / 1000 = 2, which
                // String.format inserts into the resource text.
                time = String.format(M01Application.getInstance().getString(R.string.pl_minute_ago), l / 60 /1000 + "");
            } else {
                // Moves now to today's 00:00:00, so a time from then on shows only its hour and
                // minute.
                now.set(nowYear, nowMonth, nowDay, 0, 0, 0);
                if (date2 >= now.getTimeInMillis()) {//判断是否在今天
                    if(LocaleUtils.isOverseasBuild()){
                        formatter = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                    }else{
                        formatter = new SimpleDateFormat("HH:mm", Locale.CHINESE);
                    }
                    time = formatter.format(willShowDate.getTime());
                } else {
                    // Day minus one relies on Calendar's lenient default: on the first of a month,
                    // day 0 rolls back to the last day of the previous month.
                    now.set(nowYear, nowMonth, nowDay - 1, 0, 0, 0);
                    if (date2 >= now.getTimeInMillis()) { //判断是否是昨天
                        if(LocaleUtils.isOverseasBuild()){
                            formatter = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                        }else{
                            formatter = new SimpleDateFormat("HH:mm", Locale.CHINESE);
                        }
                        String time_hour_minute = formatter.format(willShowDate.getTime());
                        time = M01Application.getInstance().getString(R.string.yesterday) + " " + time_hour_minute;
                    } else if (year == nowYear) {//同一年
                        // Within the current year the month-day pattern comes from resources; any
                        // exception while building or applying it is swallowed and null is
                        // returned.
                        time = null;
                        try {
                            if(LocaleUtils.isOverseasBuild()){
                                formatter = new SimpleDateFormat(M01Application.getInstance().getResources().getString(R.string.data_pattern_month_day), Locale.ENGLISH);
                            }else{
                                formatter = new SimpleDateFormat(M01Application.getInstance().getResources().getString(R.string.data_pattern_month_day), Locale.CHINESE);
                            }
                            time = formatter.format(willShowDate.getTime());
                        } catch (Exception ex) {
                        }
                    } else {
                        // Earlier years use the year-month-day resource pattern, with no exception
                        // handling.
                        if(LocaleUtils.isOverseasBuild()){
                            formatter = new SimpleDateFormat(M01Application.getInstance().getResources().getString(R.string.data_pattern_year_month_day), Locale.ENGLISH);
                        }else{
                            formatter = new SimpleDateFormat(M01Application.getInstance().getResources().getString(R.string.data_pattern_year_month_day), Locale.CHINESE);
                        }
                        time = formatter.format(willShowDate.getTime());
                    }
                }
            }

            return time;
        }
    }

    public static String formatRelativeTime(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true,
                5003984, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Round-trips the milliseconds through the 19-character text so formatRelativeDate can
        // parse it; sub-second precision is lost on the way.
        return formatRelativeDate(formatDateTime(time));
    }

    public static String formatDateTime(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true,
                5003982, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Renders in the default time zone, the same zone formatRelativeDate's Calendar compares
        // in.
        Date date = new Date(time);
        SimpleDateFormat format;
        if(LocaleUtils.isOverseasBuild()){
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        }else{
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        }
        return format.format(date);
    }

    /**
     * The caller supplies the pattern; an invalid one makes the SimpleDateFormat constructor throw
     * IllegalArgumentException, which is not caught.
     */
    public static String formatDate(long time, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time), pattern}, null, changeQuickRedirect,
                true, 5003983, new Class[]{long.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date date = new Date(time);
        SimpleDateFormat format;
        if(LocaleUtils.isOverseasBuild()){
            format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        }else{
            format = new SimpleDateFormat(pattern, Locale.CHINESE);
        }
        return format.format(date);
    }

    /*解析形如 yyyy-MM-dd HH:mm:ss 的字符串，不匹配时返回 null*/
    public static Calendar parseCalendar(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 5003986,
                new Class[]{String.class}, Calendar.class);
        if (result.isSupported) {
            return (Calendar) result.result;
        }
        // find() searches anywhere in the text, so a match may sit inside longer input;
        // formatRelativeDate first limits its input to 19 characters.
        Matcher matcher = timestampPattern.matcher(text);
        Calendar calendar = Calendar.getInstance();
        if(matcher.find()) {
            // Each group holds plain digits, so toInteger parses it directly, and a leading zero
            // such as "08" still gives 8.
            int year = matcher.group(1)==null?0:toInteger(matcher.group(1));
            int month = matcher.group(2)==null?0:toInteger(matcher.group(2)) - 1; //Calendar 中的 month 是从0开始
            int day = matcher.group(3)==null?0:toInteger(matcher.group(3));
            int hour = matcher.group(4)==null?0:toInteger(matcher.group(4));
            int minute = matcher.group(5)==null?0:toInteger(matcher.group(5));
            int second = matcher.group(6)==null?0:toInteger(matcher.group(6));
            // set leaves the milliseconds taken from getInstance. The lenient Calendar rolls over
            // out-of-range values, so a month of 13 becomes January of the next year.
            calendar.set(year, month, day, hour, minute, second);
        }else{
            return null;
        }

        return calendar;
    }

    public static int toInteger(Object num) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{num}, null, changeQuickRedirect, true, 5003987,
                new Class[]{Object.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null argument gives 0 without parsing; anything else is parsed from its toString text,
        // with 0 as the fallback.
        if (num == null) {
            return 0;
        } else {
            int def = 0;
            return parseIntOrDefault(num.toString(), def);
        }
    }

    public static int parseIntOrDefault(String str, int defValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, new Integer(defValue)}, null, changeQuickRedirect,
                true, 5003988, new Class[]{String.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            // Any exception, including NumberFormatException for null, non-numeric or out-of-range
            // text such as "2147483648", returns defValue instead.
            return Integer.parseInt(str);
        } catch (Exception e) {
            return defValue;
        }
    }
}

/*
 * Formats numbers and timestamps into short display strings: view counts in 万 units, and creation
 * times as relative labels such as 刚刚, N分钟前, 今天 HH:mm or 昨天 HH:mm. Millisecond timestamps are
 * first turned into "yyyy-MM-dd HH:mm:ss" text by formatDateTime, then parsed back by
 * parseCalendar, so both methods must keep the same layout. Each public method first asks
 * PatchProxy with the shared changeQuickRedirect, and returns the proxy's result instead of
 * running its own body when isSupported is set.
 */
package com.prilania.android.util.android;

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

/**
 * 格式化工具
 */
public class FormatUtils {
    // 热修复补丁入口，运行时注入
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Requires four-digit year, two-digit month, day, hour, minute and second, with at least one
     * whitespace between date and time; parseCalendar uses find, so the match may sit inside a
     * longer string.
     */
    private static final Pattern DATE_TIME_PATTERN = Pattern
            .compile("([0-9]{4})-([0-9]{2})-([0-9]{2})[\\s]+([0-9]{2}):([0-9]{2}):([0-9]{2})");

    /**
     * 获取简短的展示浏览数
     * 1-9999      --显示具体浏览数
     * 1万以上     --显示1.0万-999.0万，超过999万时显示999万+
     *
     * @param readCount
     */
    public static String formatCount(long readCount) {
        // Each method passes its arguments, its own number and its signature types, so the proxy
        // can tell which method is being replaced.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(readCount)}, null, changeQuickRedirect,
                true, 5025168, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String readCountText = "";
        // Zero is handled on its own; negative values also fall into the branch below and print as
        // plain numbers.
        if (readCount == 0) {
            readCountText = "0";
        } else {
            if (readCount < 10000) {
                readCountText += readCount;
            } else {
                // Divides by 10000 exactly, then rounds half up to one decimal: 12345 gives
                // 1.2345, then 1.2, then "1.2万"; 10000 prints as "1.0万" because the double's
                // toString keeps the ".0".
                BigDecimal b = BigDecimal.valueOf(readCount).movePointLeft(4);
                double wan = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                // Compares after rounding, so 9990500 rounds to 999.1 and already gives "999万+",
                // while 9990400 gives "999.0万".
                if (wan > 999) {
                    readCountText = "999万+";
                } else {
                    readCountText = wan + "万";
                }
            }
        }
        return readCountText;
    }

    /**
     * 获取相对时间：
     * 1、不到1分钟，         显示：刚刚
     * 2、1分钟到1小时之间，  显示：XX分钟前
     * 3、在今天，           显示：18:30
     * 4、在昨日，           显示：昨天18:30
     * 5、在今年，           显示：06月02日
     * 6、其他时间，         显示：2015年06月02日
     * 输入不是"yyyy-MM-dd HH:mm:ss"格式时原样返回
     *
     * @param date 创建时间
     * @return 显示字符串
     */
    public static String formatRelativeTime(final String date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 5025163,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        final String fmtDateTime = "yyyy-MM-dd HH:mm:ss";
        String ret = date;
        // Any string that is not exactly 19 characters is returned unchanged; together with the
        // pattern this means only one whitespace between date and time is accepted.
        if (date.length() != fmtDateTime.length()) {
            return ret;
        }

        // 创建日期
        Calendar crtDatetime = parseCalendar(date);
        if (null == crtDatetime) {
            return ret;
        }
        int crtYear = crtDatetime.get(Calendar.YEAR);
        //统计现在的日期相关信息
        Calendar nowDatetime = Calendar.getInstance();
        // 取得毫秒数
        long nowLong = nowDatetime.getTimeInMillis();
        // Both instants use the default time zone, since parseCalendar fills a Calendar from
        // getInstance.
        long crtLong = crtDatetime.getTimeInMillis();
        // 现在的时间和创建时间的差
        long timeDiff = nowLong - crtLong;
        int nowYear = nowDatetime.get(Calendar.YEAR);
        int nowMonth = nowDatetime.get(Calendar.MONTH);
        int nowDay = nowDatetime.get(Calendar.DAY_OF_MONTH);
        //获取时分数据
        SimpleDateFormat formatter = new SimpleDateFormat(fmtDateTime);
        // Parsed separately into a Date only to feed the HH:mm and day formatters below.
        Date crtDate = formatter.parse(date, new ParsePosition(0));

//          1、不到1分钟          "刚刚";
        if (timeDiff < 1 * 60 * 1000) {
            return "刚刚";
        }
//          2、1分钟到1小时之间  显示："XX分钟前"
        if (timeDiff >= 1 * 60 * 1000 && timeDiff < 60 * 60 * 1000) {
            // Integer division truncates: 125000 ms gives 2, so "2分钟前".
            return String.format("%s分钟前", timeDiff / 60 / 1000);
        }

        // Moves nowDatetime to today's midnight; the order matters because the next check reuses
        // this same object.
        nowDatetime.set(nowYear, nowMonth, nowDay, 0, 0, 0);
        if (crtLong >= nowDatetime.getTimeInMillis()) {
            //今天，显示18:30
            formatter = new SimpleDateFormat("HH:mm");
            return formatter.format(crtDate.getTime());
        }

        // Day minus one relies on Calendar's default lenient mode, so on the 1st it rolls back to
        // the last day of the previous month.
        nowDatetime.set(nowYear, nowMonth, nowDay - 1, 0, 0, 0);
        if (crtLong >= nowDatetime.getTimeInMillis()) {
            //昨天
            formatter = new SimpleDateFormat("HH:mm");
            return "昨天" + formatter.format(crtDate.getTime());
        }

        // Reached only for times before yesterday's midnight, so same-year dates show month and
        // day and older ones add the year.
        if (crtYear == nowYear) {
            return new SimpleDateFormat("MM月dd日").format(crtDate.getTime());
        }

        return new SimpleDateFormat("yyyy年MM月dd日").format(crtDate.getTime());
    }



    /**
     * 获取相对日期：
     * 1、不到1分钟，         显示：刚刚
     * 2、1分钟到1小时之间，  显示：XX分钟前
     * 3、在今天，           显示：18:30
     * 4、在昨日，           显示：昨天18:30
     * 5、在今年，           显示：06-02
     * 6、其他时间，         显示：2015-06-02
     * 输入不是"yyyy-MM-dd HH:mm:ss"格式时原样返回
     *
     * @param date 创建时间
     * @return 显示字符串
     */
    public static String formatRelativeDate(final String date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 5025162,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        final String fmtDateTime = "yyyy-MM-dd HH:mm:ss";
        String ret = date;
        // Same rules as formatRelativeTime; only the this-year and older branches use dash layouts
        // such as "06-02" and "2015-06-02".
        if (date.length() != fmtDateTime.length()) {
            return ret;
        }

        // 创建日期
        Calendar crtDatetime = parseCalendar(date);
        if (null == crtDatetime) {
            return ret;
        }
        int crtYear = crtDatetime.get(Calendar.YEAR);
        // 统计现在的日期相关信息
        Calendar nowDatetime = Calendar.getInstance();
        // 取得毫秒数
        long nowLong = nowDatetime.getTimeInMillis();
        long crtLong = crtDatetime.getTimeInMillis();
        // 现在的时间和创建时间的差
        long timeDiff = nowLong - crtLong;
        int nowYear = nowDatetime.get(Calendar.YEAR);
        int nowMonth = nowDatetime.get(Calendar.MONTH);
        int nowDay = nowDatetime.get(Calendar.DAY_OF_MONTH);
        //获取时分数据
        SimpleDateFormat formatter = new SimpleDateFormat(fmtDateTime);
        Date crtDate = formatter.parse(date, new ParsePosition(0));


//          1、不到1分钟          "刚刚";
        if (timeDiff < 1 * 60 * 1000) {
            return "刚刚";
        }
//          2、1分钟到1小时之间  显示： "XX分钟前"
        if (timeDiff >= 1 * 60 * 1000 && timeDiff < 60 * 60 * 1000) {
            return String.format("%s分钟前", timeDiff / 60 / 1000);
        }
        // Same midnight reset as in formatRelativeTime; the yesterday check below reuses this
        // Calendar.
        nowDatetime.set(nowYear, nowMonth, nowDay, 0, 0, 0);
        if (crtLong >= nowDatetime.getTimeInMillis()) {
            //今天，显示18:30
            formatter = new SimpleDateFormat("HH:mm");
            return formatter.format(crtDate.getTime());
        }

        nowDatetime.set(nowYear, nowMonth, nowDay - 1, 0, 0, 0);
        if (crtLong >= nowDatetime.getTimeInMillis()) {
            //昨天
            formatter = new SimpleDateFormat("HH:mm");
            return "昨天" + formatter.format(crtDate.getTime());
        }

        if (crtYear == nowYear) {
            return new SimpleDateFormat("MM-dd").format(crtDate.getTime());
        }

        return new SimpleDateFormat("yyyy-MM-dd").format(crtDate.getTime());
    }

    /**
     * 判断两个Long类型的时间是否超过1分钟
     *
     * @param start Long类型时间
     * @param end   Long类型时间
     * @return boolean
     */
    public static boolean isOverOneMinute(long start, long end) {
        // Strictly greater: a gap of exactly 60000 ms returns false, and end before start returns
        // false.
        return ((end - start) > (60 * 1000));
    }

    /**
     * 将毫秒时间按 {@link #formatRelativeTime(String)} 的规则格式化
     *
     * @param date 创建时间
     * @return 显示字符串
     */
    public static String formatRelativeTimeMillis(final long date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(date)}, null, changeQuickRedirect, true,
                5025160, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Round-trips through text, so the milliseconds part of date is dropped before the
        // relative rules apply.
        return formatRelativeTime(formatDateTime(date));
    }

    /**
     * 将毫秒时间按 {@link #formatRelativeDate(String)} 的规则格式化
     *
     * @param date 创建时间
     * @return 显示字符串
     */
    public static String formatRelativeDateMillis(final long date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(date)}, null, changeQuickRedirect, true,
                5025161, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same round trip as formatRelativeTimeMillis, ending in the date-style labels.
        return formatRelativeDate(formatDateTime(date));

    }
    /**
     * millisecond time format 2015-07-02 18:30:00
     *
     * @param dateInMillis
     */
    public static String formatDateTime(long dateInMillis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(dateInMillis)}, null,
                changeQuickRedirect, true, 5025159, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date date = new Date(dateInMillis);
        // Locale.US keeps ASCII digits, which the [0-9] groups in DATE_TIME_PATTERN need; the
        // default time zone is used, matching parseCalendar.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }



    /**
     * Instance method, so the proxy receives this rather than null and the static flag is false.
     */
    private String formatReadCount(int readCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(readCount)}, this,
                changeQuickRedirect, false, 5025167, new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String readCountText = "";
        // Zero and negative counts give an empty string here, unlike formatCount, which gives "0".
        if (readCount > 0) {
            if (readCount < 10000) {
                readCountText += readCount;
            } else {
                BigDecimal b = BigDecimal.valueOf(readCount).movePointLeft(4);
                double wan = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                // Uses the same 万 rounding as formatCount but has no 999万+ cap: 12345678 gives
                // "1234.6万阅读".
                readCountText = wan + "万阅读";
            }
        }
        return readCountText;
    }

    //返回Calendar类型的时间
    public static Calendar parseCalendar(String dateStr) {
        // Returns null when the text does not match, and formatRelativeTime and formatRelativeDate
        // check for that.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateStr}, null, changeQuickRedirect, true, 5025164,
                new Class[]{String.class}, Calendar.class);
        if (result.isSupported) {
            return (Calendar) result.result;
        }
        Matcher match = DATE_TIME_PATTERN.matcher(dateStr);
        Calendar calendar = Calendar.getInstance();
        // Every group in the pattern is required, so once find succeeds all six groups hold two-
        // or four-digit text.
        if (match.find()) {
            // Calendar months start at 0, so the month group is lowered by one: "2015-06-02" sets
            // month 5.
            calendar.set(match.group(1) == null ? 0 : toInt(match.group(1)),
                    match.group(2) == null ? 0 : toInt(match.group(2)) - 1,
                    match.group(3) == null ? 0 : toInt(match.group(3)),
                    match.group(4) == null ? 0 : toInt(match.group(4)),
                    match.group(5) == null ? 0 : toInt(match.group(5)),
                    match.group(6) == null ? 0 : toInt(match.group(6)));

            // Only year to second are set; the Calendar comes from getInstance, so its other
            // fields keep the values they had at creation.
            return calendar;
        }

        return null;
    }

    public static int toInt(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 5025165,
                new Class[]{Object.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Null maps to 0; any other object is parsed through its toString text.
        return object == null ? 0 : parseIntOrDefault(object.toString(), 0);
    }

    /**
     * Never throws: bad text, overflow past the int range or null all return defaultValue.
     */
    public static int parseIntOrDefault(String s, int defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s, Integer.valueOf(defaultValue)}, null,
                changeQuickRedirect, true, 5025166, new Class[]{String.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int value = defaultValue;
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text such as "1.5", so both end at the default.
            value = Integer.parseInt(s);
        } catch (Exception e) {
            e.getMessage();
        }

        return value;
    }
}

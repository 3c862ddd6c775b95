/*
 * Turns a yyyy-MM-dd HH:mm:ss string, or epoch milliseconds first rendered into that form, into a
 * short label: just now, minutes ago, HH:mm for today, yesterday plus HH:mm, or a month-day or
 * year-month-day pattern taken from string resources. parseCalendar pulls the six fields out with
 * a regex, and toInt turns each into an int with 0 as the fallback. Each method first calls
 * PatchProxy.proxy and, when isSupported is set, returns that result instead of running its own
 * body.
 */
package app.util5;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.LocaleUtils;
import com.velveria.oc.business.message.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The separator allows one or more whitespace characters; parseCalendar uses find, so the
     * match may sit inside longer text.
     */
    private static final Pattern DATE_TIME_PATTERN = Pattern.compile(
            "([0-9]{4})-([0-9]{2})-([0-9]{2})[\\s]+([0-9]{2}):([0-9]{2}):([0-9]{2})");

    public static String formatRelativeDateString(String sdate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sdate}, null, changeQuickRedirect, true, 5014113,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // 格式化时间戳
        if (sdate.length() != 19) return sdate;
        // Only input of exactly 19 characters, the length of yyyy-MM-dd HH:mm:ss, gets here; a
        // null from parseCalendar means no match, and the input is then returned unchanged.
        Calendar c = parseCalendar(sdate);
        if (c == null) return sdate;
        int year;

        year = c.get(Calendar.YEAR);
        // 当前时间
        Calendar current = Calendar.getInstance();
        long now = current.getTimeInMillis();
        long this_moment = c.getTimeInMillis();

        // Milliseconds, so the thresholds below multiply by 1000: 150000 ms passes the hour test
        // and gives 150000 / 60 / 1000 = 2 minutes, with the remainder dropped.
        long distance_sec = (now - this_moment);

        int yyyy = current.get(Calendar.YEAR);
        int mm = current.get(Calendar.MONTH);
        int dd = current.get(Calendar.DATE);

        SimpleDateFormat sdf;
        if (LocaleUtils.isOverseasBuild()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        }
        // Holds the parsed input timestamp, not the current time; all HH:mm and pattern output
        // below formats it.
        Date now_d = sdf.parse(sdate, new ParsePosition(0));

        if (distance_sec < 60 * 1000l/*1 min*/)//刚刚
            return BaseApplication.getInstance().getString(R.string.message_just_recently);
        else if (distance_sec < 60 * 60 * 1000l) //n分钟前
            return String.format(BaseApplication.getInstance().getString(R.string.message_pl_minute_ago), "" + distance_sec / 60 / 1000l);
        // Moves current to 00:00:00 of today; a timestamp at or after that, but more than an hour
        // old, shows only HH:mm.
        current.set(yyyy, mm, dd, 0, 0, 0);
        if (this_moment >= current.getTimeInMillis())//今天
        {
            sdf = new SimpleDateFormat("HH:mm", LocaleUtils.isOverseasBuild() ? Locale.ENGLISH : Locale.CHINESE);
            return sdf.format(now_d.getTime());
        } else {
            // On the first of a month dd - 1 is 0, which the lenient default Calendar rolls back
            // to the previous month's last day, so yesterday's midnight stays right across month
            // and year ends.
            current.set(yyyy, mm, dd - 1, 0, 0, 0);
            if (this_moment >= current.getTimeInMillis())//昨天
            {
                sdf = new SimpleDateFormat("HH:mm", LocaleUtils.isOverseasBuild() ? Locale.ENGLISH : Locale.CHINESE);
                return BaseApplication.getInstance().getString(R.string.message_yesterday) + " " + sdf.format(now_d.getTime());
            } else if (year == yyyy) {//今年
                // Same year: the month-day pattern comes from resources, and if SimpleDateFormat
                // rejects it the method returns null.
                String fmt;
                try {
                    if (LocaleUtils.isOverseasBuild()) {
                        fmt = new SimpleDateFormat(BaseApplication.getInstance().getResources().getString(R.string.message_data_pattern_month_day), Locale.ENGLISH).format(now_d.getTime());
                    } else {
                        fmt = new SimpleDateFormat(BaseApplication.getInstance().getResources().getString(R.string.message_data_pattern_month_day), Locale.CHINESE).format(now_d.getTime());
                    }
                } catch (Exception e) {
                    fmt = null;
                }
                return fmt;
            } else {
                // Earlier years: no exception is caught here, so an invalid year-month-day pattern
                // reaches the caller.
                if (LocaleUtils.isOverseasBuild()) {
                    return new SimpleDateFormat(BaseApplication.getInstance().getResources().getString(R.string.message_data_pattern_year_month_day), Locale.ENGLISH).format(now_d.getTime());
                } else {
                    return new SimpleDateFormat(BaseApplication.getInstance().getResources().getString(R.string.message_data_pattern_year_month_day), Locale.CHINESE).format(now_d.getTime());
                }
            }
        }
    }

    public static String formatRelativeMillis(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true,
                5014111, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Round-trips through the 19-character text so both entry points share one path; a
        // five-digit year makes the text longer, and it is then returned as is.
        return formatRelativeDateString(formatFullTime(millis));
    }

    public static String formatFullTime(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, null, changeQuickRedirect, true,
                5014112, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Formatted in the default time zone, the one Calendar.getInstance uses when reparsing, so
        // the time of day survives the round trip.
        Date da = new Date(millis);
        String fmt = null;
        if (LocaleUtils.isOverseasBuild()) {
            fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(da);
        } else {
            fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(da);
        }
        return fmt;
    }

    public static Calendar parseCalendar(String string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, null, changeQuickRedirect, true, 5014114,
                new Class[]{String.class}, Calendar.class);
        if (result.isSupported) {
            return (Calendar) result.result;
        }
        Matcher m = DATE_TIME_PATTERN.matcher(string);
        Calendar ret = Calendar.getInstance();
        if (!m.find()) {
            return null;
        }
        // Calendar months start at 0, so a matched 03 is set as 2.
        ret.set(
                m.group(1) == null ? 0 : toInt(m.group(1)),
                m.group(2) == null ? 0 : toInt(m.group(2)) - 1,
                m.group(3) == null ? 0 : toInt(m.group(3)),
                m.group(4) == null ? 0 : toInt(m.group(4)),
                m.group(5) == null ? 0 : toInt(m.group(5)),
                m.group(6) == null ? 0 : toInt(m.group(6))
        );
        return ret;
    }

    public static int toInt(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, null, changeQuickRedirect, true, 5014115,
                new Class[]{Object.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // null gives 0; otherwise the object's toString text is parsed.
        if (o == null) return 0;
        return parseIntOrDefault(o.toString(), 0);
    }

    public static int parseIntOrDefault(String str, int defaultInt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, new Integer(defaultInt)}, null,
                changeQuickRedirect, true, 5014116, new Class[]{String.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // parseInt throws NumberFormatException for null, empty or non-numeric text and for values
        // past int range such as 3000000000; each of these maps to defaultInt.
        try {
            return Integer.parseInt(str);
        } catch (Exception ex) {
            return defaultInt;
        }
    }
}

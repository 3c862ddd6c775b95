package com.prilania.android.util.android;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses the gateway's times. The gateway writes ISO 8601 ("2021-03-05T14:07:09+0800"),
 * which is also the pattern of format(millis) so the text can be sent back.
 */
public final class DateFormatter {
    public static final String ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String DAY_PATTERN = "yyyy年MM月dd日";

    private DateFormatter() {
    }

    public static String format(long millis) {
        return format(new Date(millis), ISO_8601);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /** Empty text for a null date (a time that failed to parse). */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The date of an ISO 8601 time, or null when the text is empty or not such a time. */
    public static Date parse(String iso8601) {
        if (TextUtils.isEmpty(iso8601)) {
            return null;
        }
        try {
            return new SimpleDateFormat(ISO_8601, Locale.getDefault()).parse(iso8601);
        } catch (ParseException e) {
            return null;
        }
    }

    /** An ISO 8601 time as its day ("2021年03月05日"); text that doesn't parse is shown as it is. */
    public static String formatDate(String iso8601) {
        Date date = parse(iso8601);
        return date == null ? iso8601 : format(date, DAY_PATTERN);
    }

    public static int getYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }
}

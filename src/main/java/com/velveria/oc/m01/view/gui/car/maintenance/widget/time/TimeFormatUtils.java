package com.velveria.oc.m01.view.gui.car.maintenance.widget.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The pick-up time texts: the label of a slot and the appointment sent with an order or price request. */
public class TimeFormatUtils {

    private static final String FULL = "yyyy-MM-dd HH:mm";

    private TimeFormatUtils() {
    }

    /** "yyyy-MM-dd HH:mm" (or with seconds) as the label "yyyy-MM-dd HH:mm"; "" when it doesn't parse. */
    public static String format(String dateTime) {
        Date date = parse(dateTime == null ? null : dateTime.trim());
        return date == null ? "" : new SimpleDateFormat(FULL, Locale.getDefault()).format(date);
    }

    /**
     * The day (yyyy-MM-dd) with the hour and minute the picker shows last ("<day> HH:mm"), in the
     * given pattern; "" when either is missing or doesn't parse.
     */
    public static String parseDateTime(String date, String time, String pattern) {
        if (date == null || time == null) {
            return "";
        }
        String clock = time.trim();
        int space = clock.lastIndexOf(' ');
        if (space >= 0) {
            clock = clock.substring(space + 1);
        }
        Date parsed = parse(date.trim() + " " + clock);
        return parsed == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
    }

    private static Date parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", FULL}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }
}

package com.prilania.android.util.android;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as posters print them: a server time ("yyyy-MM-dd HH:mm:ss", or epoch milliseconds) as its day. */
public class TimeUtils {

    public static String formatTime(String time) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        if (time.matches("\\d{10,}")) {
            return day.format(new Date(Long.parseLong(time)));
        }
        try {
            return day.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time));
        } catch (ParseException notServerTime) {
            return time;
        }
    }
}

/*
 * Parses date-time text into epoch milliseconds with SimpleDateFormat, using either a fixed
 * pattern that ends in a numeric zone offset or a pattern the caller supplies. Both methods return
 * 0 when parsing fails, so 0 also stands for failure.
 */
package com.velveria.lib.vehicle.http.x.util;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DateUtils() {

    }

    /**
     * 将时间转换为时间戳
     *
     * @param s ISO标准时间
     */
    public static long dateToStampTime(String s) {
        // When the patch proxy reports a supported redirect, its value is returned and the parsing
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 5023184,
                new Class[]{String.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Z reads an offset such as +0800, so the instant comes from the text rather than from the
        // device's time zone.
        String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        // A new formatter is built on each call because SimpleDateFormat holds mutable state and
        // is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            return 0;
        }
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }

    /**
     * 将时间转换为时间戳
     *
     * @param s      基于pattern的标准时间
     * @param pattern 时间标准
     */
    public static long dateToStampTime(String s, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s, pattern}, null, changeQuickRedirect, true, 5023185,
                new Class[]{String.class, String.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // If pattern has no zone field, the default time zone applies; an invalid pattern throws
        // IllegalArgumentException here instead of returning 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            return 0;
        }
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }
}

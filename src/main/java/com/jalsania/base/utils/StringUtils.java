package com.jalsania.base.utils;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * String checks used across the app; the rest lives in StringUtils2.
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return StringUtils2.isBlank(text);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static boolean isNumeric(String text) {
        return StringUtils2.isNumeric(text);
    }

    public static String format(String pattern, Object... args) {
        return StringUtils2.format(pattern, args);
    }

    /**
     * An 11-digit mobile number as "138 1234 5678"; any other text is returned unchanged.
     */
    public static String formatPhone(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * Limits the field to 20 characters and keeps spaces out.
     */
    public static void limitInput(EditText editText) {
        StringUtils2.addInputFilter(editText);
    }
}

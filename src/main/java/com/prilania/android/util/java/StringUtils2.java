/*
 * String checks for emptiness and for plain decimal numbers.
 */
package com.prilania.android.util.java;

public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** 非空且全部是数字字符（可带一个小数点）。 */
    public static boolean isNumeric(String s) {
        // The pattern allows no sign, exponent, or leading or trailing dot: "3.14" passes, while
        // "-1", ".5" and "1." don't.
        return s != null && s.matches("\\d+(\\.\\d+)?");
    }

    public static boolean isNotNumeric(String s) {
        return !isNumeric(s);
    }
}

package com.prilania.android.util.android;

/**
 * Dotted version comparison ("2.6.0" against "2.10"): numeric parts from the left, missing parts
 * count as 0, non-digits in a part are ignored.
 */
public final class VersionUtils2 {

    private VersionUtils2() {
    }

    /** 1 when v1 is newer, -1 when older, 0 when equal; a null or empty version is the oldest. */
    public static int compareVersion(String v1, String v2) {
        boolean empty1 = v1 == null || v1.trim().isEmpty();
        boolean empty2 = v2 == null || v2.trim().isEmpty();
        if (empty1 || empty2) return empty1 == empty2 ? 0 : (empty1 ? -1 : 1);
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        if (digits.isEmpty()) return 0;
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}

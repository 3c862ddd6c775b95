package com.qiyukf;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). Text helpers of the customer-service protocol classes.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /** A builder that starts with the given text (empty for null). */
    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start == null ? "" : start);
    }
}

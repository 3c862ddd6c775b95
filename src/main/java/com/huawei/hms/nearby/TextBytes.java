/*
 * Converts a string to UTF-8 bytes, returning an empty array for null or empty input.
 */
package com.huawei.hms.nearby;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

public class TextBytes {
    public static byte[] toUtf8Bytes(String s) {
        if (TextUtils.isEmpty(s)) {
            return new byte[0];
        }
        return s.getBytes(StandardCharsets.UTF_8);
    }
}

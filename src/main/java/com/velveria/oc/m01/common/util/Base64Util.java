package com.velveria.oc.m01.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 text helpers. */
public class Base64Util {

    /** Decodes Base64 text into the UTF-8 string it encodes. */
    public static String decode(String base64) {
        if (base64 == null) {
            return null;
        }
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}

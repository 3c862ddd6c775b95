/*
 * Returns its string argument unchanged, null included.
 */
package com.aliyun.common.utils;

public class StringHelper {
    public static String identity(String s) {
        return s;
    }
}

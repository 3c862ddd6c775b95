/*
 * Encodes a string to bytes with a caller-chosen charset.
 */
package com.aliyun.common.utils;

import java.nio.charset.Charset;

public class StringCodec {
    public static byte[] toBytes(String value, Charset charset) {
        return value.getBytes(charset);
    }
}

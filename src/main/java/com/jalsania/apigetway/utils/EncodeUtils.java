package com.jalsania.apigetway.utils;

import com.jalsania.apigetway.security.CryptoHolder;

import java.nio.charset.StandardCharsets;

/**
 * Encodes an id (biometric id or device key) for handing to a web page or the fingerprint
 * result: the UTF-8 bytes in the gateway's Base64 codec; null or empty input gives "".
 */
public class EncodeUtils {
    public static String encode(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return CryptoHolder.getInstance().encode(text.getBytes(StandardCharsets.UTF_8));
    }
}

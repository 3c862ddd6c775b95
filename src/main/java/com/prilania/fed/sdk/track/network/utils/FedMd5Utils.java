/*
 * Hashes text to a lowercase hex MD5 string; getFedMD5 feeds it a random UUID plus nanoTime to
 * make ids.
 */
package com.prilania.fed.sdk.track.network.utils;

import java.security.MessageDigest;
import java.util.UUID;

public class FedMd5Utils {

    /** 每条记录唯一的散列 id：随机 UUID 与当前时间的 MD5。 */
    public static String getFedMD5() {
        return md5EncoderString(UUID.randomUUID().toString() + System.nanoTime());
    }

    /** 32 位小写 MD5。 */
    public static String Bit32(String text) {
        return md5EncoderString(text);
    }

    public static String md5EncoderString(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // & 0xff makes each signed byte 0..255, so -1 prints ff and 10 prints 0a; 16 bytes
            // give 32 characters.
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including null text, yields an empty string.
            return "";
        }
    }
}

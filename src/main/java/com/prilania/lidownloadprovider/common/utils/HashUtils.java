/*
 * Hashes a file's bytes with SHA-256, reading 1 KiB at a time, and returns the digest as lowercase
 * hex.
 */
package com.prilania.lidownloadprovider.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * hash相关的工具函数
 */
public class HashUtils {

    /**
     * 算file的sha256
     */
    public static String getSHA256(File file) {
        byte[] digest = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            MessageDigest md5 = MessageDigest.getInstance("SHA-256");
            int len = 0;
            while ((len = in.read(buffer)) > 0) {
                md5.update(buffer, 0, len);
            }
            digest = md5.digest();
        } catch (Exception e) {
            // On any failure, such as a missing file, digest stays null and the result is "".
            e.printStackTrace();
        } finally {
            FileUtils.safetyClose(in);
        }
        return toHexString(digest);
    }


    private static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder ret = new StringBuilder();
        for (byte b : bytes) {
            // Two hex digits per byte, so a 32-byte SHA-256 digest becomes 64 characters.
            ret.append(String.format("%02x", b & 0xFF));
        }
        return ret.toString();
    }

}

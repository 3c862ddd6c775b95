/*
 * Computes the SHA-256 digest of a file and returns it as lowercase hex, which is 64 characters
 * when the read succeeds.
 */
package com.prilania.shield.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class HashUtils {

    public static String getSHA256(File file) {
        byte[] data = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            int bytesRead;
            // The file is read in 1 KB chunks, so it is never held in memory whole; read returns
            // -1 at end of file.
            while ((bytesRead = fis.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, bytesRead);
            }
            data = messageDigest.digest();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return toHexString(data);
    }

    private static String toHexString(byte[] b) {
        if (b == null) return "";
        StringBuilder result = new StringBuilder();
        for (byte value : b) {
            // Masking with 0xff keeps negative bytes positive, so byte -1 becomes ff, and %02x
            // pads 10 to 0a.
            result.append(String.format("%02x", value & 0xff));
        }
        return result.toString();
    }
}

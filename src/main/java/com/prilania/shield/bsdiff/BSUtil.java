/*
 * Helpers that read all of an InputStream into a byte array, or read an exact number of bytes into
 * a caller's buffer, copying in chunks of BUFFER_SIZE.
 */
package com.prilania.shield.bsdiff;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BSUtil {

    public static final int BUFFER_SIZE = 8192;
    public static final int HEADER_SIZE = 32;

    /**
     * inputStream转换为byte[]
     */
    public static byte[] inputStreamToByte(InputStream ips) throws IOException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[BUFFER_SIZE];
        int read;
        // Reads up to BUFFER_SIZE bytes per pass until read returns -1; an empty stream gives a
        // zero-length array.
        while ((read = ips.read(bytes, 0, BUFFER_SIZE)) != -1) {
            byteStream.write(bytes, 0, read);
        }
        byte[] data = byteStream.toByteArray();
        return data;
    }

    public final static boolean readFromStream(InputStream istream, byte[] buffer, int offset, int length) throws IOException {
        int totalRead = 0;
        while (totalRead < length) {
            int read = istream.read(buffer, offset + totalRead, length - totalRead);
            // The stream ends before length bytes arrive, so false is returned; bytes already read
            // stay in buffer.
            if (read < 0) {
                return false;
            } else {
                totalRead += read;
            }
        }
        return true;
    }
}

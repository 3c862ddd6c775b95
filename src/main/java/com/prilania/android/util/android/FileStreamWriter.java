package com.prilania.android.util.android;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads files into strings and writes streams into files.
 */
public class FileStreamWriter {

    /** The file's text as UTF-8; null when it can't be read. */
    public static String readFileToString(String path) {
        return readString(path, StandardCharsets.UTF_8.name());
    }

    /** The file's text in the given charset; null when it can't be read. */
    public static String readString(String path, String charset) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), Charset.forName(charset));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Copies the stream into the file (created with its folders) and closes the stream; false on failure. */
    public static boolean writeToFile(String path, InputStream input) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

package com.velveria.oc.chat.util;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Image checks of the chat module.
 */
public class ChatImageUtils {

    private ChatImageUtils() {
    }

    /** Whether the local file at path is a GIF: it starts with the GIF signature "GIF8". */
    public static boolean isGifImage(String path) {
        if (path == null) {
            return false;
        }
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(path)) {
            return in.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
        } catch (IOException e) {
            return false;
        }
    }
}

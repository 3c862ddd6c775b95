/*
 * Reads a crash file as UTF-8 text in a single call.
 */
package com.prilania.fed.sdk.track.crash;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

class Util {

    /** 崩溃文件的文本内容，读不到时为空串。 */
    static String getFileContent(String path) {
        try {
            // Any exception, including one from a missing file or a null path, yields the empty
            // string, so an empty file and an unreadable one look the same.
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}

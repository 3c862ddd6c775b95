package com.velveria.oc.m01.common.crash;

import java.io.File;

/**
 * File checks for the crash log files.
 */
final class ClickUtils {

    private ClickUtils() {
    }

    /** Whether path names an existing directory (false for null). */
    static boolean isDirectory(String path) {
        return path != null && new File(path).isDirectory();
    }
}

/* Stand-in for Matisse (com.zhihu:matisse, the app's build; not served): the HEIF pictures a pick converts to JPEG are kept in the app's cache; clean deletes them. */
package com.zhihu.matisse.util;

import android.content.Context;

import java.io.File;

public final class HeifConvertUtil {
    private static final String DIR = "heif_convert";

    private HeifConvertUtil() {
    }

    public static File getConvertDir(Context context) {
        return new File(context.getCacheDir(), DIR);
    }

    public static void clean(Context context) {
        File[] files = getConvertDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}

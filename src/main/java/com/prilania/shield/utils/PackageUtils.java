package com.prilania.shield.utils;

import android.content.Context;

import com.prilania.shield.constant.Constants;

import java.io.File;

/**
 * The app version a patch is bound to, and removal of the patch files kept for the app.
 */
public class PackageUtils {

    /** The app's versionCode, 0 when it cannot be read. */
    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Deletes the hotfix directory (downloaded and applied patch jars). */
    public static void resetAll(Context context) {
        delete(new File(context.getFilesDir(), Constants.HotfixDir.HOTFIX));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}

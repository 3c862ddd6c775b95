package com.prilania.android.util.android;

import com.jalsania.base.base.BaseApplication;

public class StorageUtils {

    private StorageUtils() {
    }

    /** The app's cache root that MyAppGlideModule puts its "GlidePhoto" disk cache under. */
    public static String getCacheDirPath() {
        BaseApplication app = BaseApplication.getInstance();
        java.io.File dir = app.getExternalCacheDir();
        if (dir == null) {
            dir = app.getCacheDir();
        }
        return dir + "/Android/data/" + app.getPackageName() + "/";
    }
}

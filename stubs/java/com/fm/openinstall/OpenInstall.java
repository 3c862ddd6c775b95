// Stand-in for the OpenInstall SDK (com.fm.openinstall, not served): the OpenInstall cloud that matches an install
// to the link it came from can't be had, so every install is an unmatched one: getInstall answers, on the main
// thread, with empty install data and no error.
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {
    private static Configuration configuration;
    private static boolean debug;

    private OpenInstall() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void init(Context context, Configuration config) {
        configuration = config;
    }

    public static void getInstall(AppInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallFinish(new AppData(), null));
    }
}

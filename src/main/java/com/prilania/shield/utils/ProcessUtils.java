/*
 * Finds the name of the current process.
 */
package com.prilania.shield.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

public class ProcessUtils {
    /**
     * 获取进程名
     */
    public static String getProcessName(Context context) {
        // A null context returns null even on API 28 and later, where the context is not needed.
        if (context == null) return null;
        // From API 28 the static Application.getProcessName gives the answer directly; earlier
        // versions scan the running processes for this pid and return null if none matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}

/*
 * Answers whether the app should be treated as active. isAppActive requires both an interactive
 * screen, read from PowerManager, and a positive application status from the BleStatusData
 * singleton. isMainProcessRunning separately scans the running process list for the main package
 * process.
 */
package com.velveria.oc.m01.ble.lib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;

import com.velveria.oc.m01.ble.lib.tools.status.BleStatusData;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class AppBgActiveUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    private AppBgActiveUtils() {
    }

    /**
     * Returns false for a null context or a missing PowerManager. Otherwise it returns
     * PowerManager.isInteractive, which is true while the device is awake for user interaction.
     */
    public static boolean getIsInteractive(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5016724, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (context == null) {
            return false;
        } else {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm != null && pm.isInteractive();
        }
    }

    /**
     * Description: 主进程是否在运行
     */
    public static boolean isMainProcessRunning(Context context) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5016725, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            //正在运行的进程列表
            List<ActivityManager.RunningAppProcessInfo> procList = ((ActivityManager) context.
                    getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            // Only a process named exactly com.velveria.oc.m01 counts, so a name with a suffix
            // such as ":remote" does not match.
            for (ActivityManager.RunningAppProcessInfo processInfo : procList) {
                // The list comes from ActivityManager.getRunningAppProcesses, which on current
                // Android versions holds only this app's own processes.
                if (null != processInfo && "com.velveria.oc.m01".equals(processInfo.processName)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean isAppActive(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5016726, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!getIsInteractive(context)) {
            return false;
        } else {
            // Reached only when the screen is interactive, so a device with the screen off reports
            // inactive whatever the stored status is. Here a status of 0 or below gives false, and
            // 1 gives true.
            return BleStatusData.getSingleton().getApplicationStatus() > 0;
        }
    }
}

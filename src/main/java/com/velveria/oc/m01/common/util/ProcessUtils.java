/*
 * Works out the name of the process this code runs in and compares it with the app's package name
 * to tell which process is active: the main one, whose name equals the package, or the ":blekeys",
 * ":vrcar", ":core" and ":beaconReceiver" ones. Each check calls getCurrentProcessName, which
 * picks a source by platform level and falls back from /proc to ActivityManager. Every method
 * first passes its arguments to PatchProxy.proxy with the shared static changeQuickRedirect. When
 * the returned result reports isSupported, that result is returned and the method body is skipped.
 * Nothing is cached, so each check reads the name again.
 */
package com.velveria.oc.m01.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import logging3.AppLogger;

public class ProcessUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Throwing here makes even a reflective instantiation fail; the class is only used through its
     * static methods.
     */
    private ProcessUtils() {
        throw new IllegalStateException("Utility class");
    }

    public static String getCurrentProcessName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5018584,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // On API 28 and later the platform reports the name directly, so neither /proc nor the
        // ActivityManager is touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        // Only a null result triggers the fallback; an empty string read from /proc is returned as
        // is.
        String currentProcess = getProcessNameFromProc();
        if (currentProcess != null) {
            return currentProcess;
        } else {
            AppLogger.errorFormat("currentProcess1 method is null");
            // The fallback returns an empty string rather than null when no running process
            // matches.
            return getProcessNameFromActivityManager(context);
        }
    }

    private static String getProcessNameFromProc() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5018585,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        BufferedReader cmdlineReader = null;
        String currentProcess = null;
        int currentPid = Process.myPid();
        try {
            // For pid 1234 this opens /proc/1234/cmdline; readLine takes the text up to the first
            // line break, including any NUL separators.
            cmdlineReader = new BufferedReader(new FileReader("/proc/" + currentPid + "/cmdline"));
            currentProcess = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(currentProcess)) {
                // trim strips every leading and trailing character at or below U+0020, which
                // covers NUL bytes as well as whitespace, so trailing NUL padding is removed.
                currentProcess = currentProcess.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file on both paths; a close failure is only printed
            // and does not change the result.
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return currentProcess;
    }

    private static String getProcessNameFromActivityManager(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5018586,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Starts empty, so the method returns "" when no entry has the current pid.
        String processName = "";
        int currentPid = Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The loop does not stop at a match, so if several entries shared the pid the last one
        // would win.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == currentPid) {
                processName = appProcess.processName;
            }
        }
        return processName;
    }

    /**
     * 判断当前进程是否是主进程
     *
     * @param context 上下文。
     * @return true：是，false: 不是。
     */
    public static boolean isMainProcess(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5018579,
                new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String packageName = context.getPackageName();
        String processName = getCurrentProcessName(context);
        // equals is called on the package name, so a null process name gives false rather than an
        // exception.
        return packageName.equals(processName);
    }

    /**
     * 判断当前进程是否是:blekeys进程
     *
     * @param context 上下文。
     */
    public static boolean isBlekeysProcess(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5018581,
                new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String packageName = context.getPackageName();
        // The suffix is appended to the package name, e.g. package a.b gives a.b:blekeys, and the
        // match must be exact and case-sensitive.
        String processName = packageName + ":blekeys";
        String currentProcess = getCurrentProcessName(context);
        // Calling equals on the composed name means a null current process name simply yields
        // false; the other process checks below follow the same pattern.
        return processName.equals(currentProcess);
    }

    /**
     * 判断当前进程是否是:vrcar进程
     *
     * @param context 上下文。
     */
    public static boolean isVrcarProcess(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5018580,
                new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String packageName = context.getPackageName();
        String processName = packageName + ":vrcar";
        String currentProcess = getCurrentProcessName(context);
        return processName.equals(currentProcess);
    }

    /**
     * 判断当前进程是否是:core进程
     *
     * @param context 上下文。
     */
    public static boolean isCoreProcess(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5018583,
                new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String packageName = context.getPackageName();
        String processName = packageName + ":core";
        String currentProcess = getCurrentProcessName(context);
        return processName.equals(currentProcess);
    }

    /**
     * 判断当前进程是否是:beaconReceiver进程
     *
     * @param context 上下文。
     */
    public static boolean isBeaconReceiverProcess(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5018582,
                new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String packageName = context.getPackageName();
        String processName = packageName + ":beaconReceiver";
        String currentProcess = getCurrentProcessName(context);
        return processName.equals(currentProcess);
    }
}

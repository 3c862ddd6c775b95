package com.velveria.oc.m01.common.util;

import android.content.Context;

/**
 * Which of the app's processes this is: the main one (named after the package) or one of the
 * ":push", ":web" and ":tool" processes of the RN-shell variant.
 */
public final class ProcessUtil {

    private ProcessUtil() {
    }

    public static String getProcessName(Context context) {
        return ProcessUtils.getCurrentProcessName(context);
    }

    public static boolean isMainProcess(Context context) {
        return ProcessUtils.isMainProcess(context);
    }

    public static boolean isPushProcess(Context context) {
        return isProcess(context, ":push");
    }

    public static boolean isWebProcess(Context context) {
        return isProcess(context, ":web");
    }

    public static boolean isToolProcess(Context context) {
        return isProcess(context, ":tool");
    }

    private static boolean isProcess(Context context, String suffix) {
        return (context.getPackageName() + suffix).equals(getProcessName(context));
    }
}

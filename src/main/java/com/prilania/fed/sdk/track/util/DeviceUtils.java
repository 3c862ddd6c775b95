/*
 * Collects device facts for tracking: hardware and system strings from Build, the Android ID,
 * orientation, battery level, this app's memory, free RAM and free data-partition space. Each
 * method stands alone. Only the ID read catches exceptions; the other methods that use a context
 * need a non-null one.
 */
package com.prilania.fed.sdk.track.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

/**
 * 设备信息：厂商、型号、CPU、系统、电量、内存与存储。
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        try {
            // Reads ANDROID_ID; null becomes an empty string, and any exception, such as one from
            // a null context, also gives an empty string.
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getManufacturer() { return Build.MANUFACTURER; }
    public static String getModel() { return Build.MODEL; }
    public static String getBrand() { return Build.BRAND; }
    public static String getOS() { return Build.VERSION.RELEASE; }
    /**
     * The array lists the supported ABIs in order of preference.
     */
    public static String[] getCpu_ABI() { return Build.SUPPORTED_ABIS; }
    public static String getCpuName() { return Build.HARDWARE; }

    public static boolean isScreenOriatationPortrait(Context context) {
        // Landscape and undefined orientations both give false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** 电量百分比。 */
    public static int getBattery_Capacity(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return bm == null ? 0 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /** 本应用占用内存，单位 KB。 */
    public static long getAppMemory(Context context) {
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        Debug.getMemoryInfo(info);
        // Total PSS of the calling process, in kilobytes.
        return info.getTotalPss();
    }

    /** 可用内存，单位字节。 */
    public static long getRamFreeSpace(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Without an ActivityManager the info keeps its default values and 0 is returned.
        if (am != null) am.getMemoryInfo(info);
        return info.availMem;
    }

    /** 数据分区可用空间，单位字节。 */
    public static long getRomFreeSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Counts only the bytes available to apps on the data partition.
        return stat.getAvailableBytes();
    }
}

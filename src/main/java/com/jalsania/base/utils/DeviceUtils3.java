/*
 * Static helpers that convert between dp and px using display density, read device identifiers and
 * build properties, report locale settings and classify the active network. Most methods first
 * pass their arguments, a numeric id and their parameter and return types to PatchProxy.proxy
 * along with the shared changeQuickRedirect field, and return the proxy's result instead of
 * running their own body whenever isSupported is set. The Build getters and bytesToIntLE skip that
 * step. Methods without a Context argument reach resources and system services through
 * BaseApplication.getInstance(), so that instance must already exist when they are called.
 */
package com.jalsania.base.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.jalsania.base.base.BaseApplication;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

import logging3.AppLogger;

public class DeviceUtils3 {
    /**
     * Passed to every PatchProxy.proxy call in this class; each method falls through to its own
     * body when the returned result is not marked isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SystemUtil";

    /**
     * dp转px
     *
     * @param dpVal
     */
    public static int dp2px(float dpVal) {
        // The float is boxed because the proxy takes its arguments as an Object array, with the
        // declared primitive parameter types given separately in the Class array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(dpVal)}, null, changeQuickRedirect, true,
                5020373, new Class[]{float.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        final float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px rather than the truncated 27.
        return (int) (dpVal * scale + 0.5f);
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpVal
     */
    public static int dp2px(Context context, float dpVal) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(dpVal)}, null, changeQuickRedirect,
                true, 5020372, new Class[]{Context.class, float.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Same rounding as the other overload, but the density comes from the given context
        // instead of BaseApplication.getInstance().
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }

    /***
     * 获取设备的唯一标识，AndroidId
     */
    public static String getAndroidId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5020367,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Returns whatever the settings provider holds for the ANDROID_ID key, or null when no
        // value is stored.
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * @return 设备的主板名
     */
    public static String getBoard() {
        return android.os.Build.BOARD;
    }

    /**
     * @return 设备的品牌
     */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * @return 设备的硬件名
     */
    public static String getHardware() {
        return android.os.Build.HARDWARE;
    }

    /**
     * @return 设备的Fingerprint
     */
    public static String getFingerprint() {
        return android.os.Build.FINGERPRINT;
    }

    /**
     * 通过TelephonyManager获取IMEI号
     */
    public static String getImei(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5020365,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Returns null without querying when the telephony service is unavailable or
        // READ_PHONE_STATE is not granted, so callers must handle a null IMEI.
        if (telephonyManager == null || PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE))
            return null;
        // A SecurityException thrown by getDeviceId despite the permission check is also turned
        // into null.
        try {
            return telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过反射读取蓝牙MAC地址
     */
    public static String getBluetoothMac() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020366,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Reads the adapter's mService field by reflection and then calls getAddress on that
            // object. Any failure along the way lands in the catch block and yields null. This
            // includes a null default adapter on devices without Bluetooth, and a missing field or
            // method.
            Field mService = bluetoothAdapter.getClass().getDeclaredField("mService");
            if (mService == null) {
                AppLogger.warnFormat("couldn't find bluetoothManagerService");
                return null;
            }
            // Needed to read a non-public field; without it get throws IllegalAccessException,
            // which the catch would turn into null.
            mService.setAccessible(true);
            Object bluetoothManagerService = mService.get(bluetoothAdapter);

            Method getAddress = bluetoothManagerService.getClass().getDeclaredMethod("getAddress");
            getAddress.setAccessible(true);
            Object bluetoothAddress = getAddress.invoke(bluetoothManagerService);
            // The cast assumes getAddress returns a String; any other type raises
            // ClassCastException, which is caught below.
            return (String)bluetoothAddress;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Get the process name by process id.
     *
     * @param pid The pid of the process.
     * @return The name of process.
     */
    public static String getProcessName(final int pid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pid)}, null, changeQuickRedirect, true,
                5020376, new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        BufferedReader reader = null;
        try {
            // The cmdline file holds NUL-separated arguments and no newline, so readLine returns
            // the whole content. trim then strips the trailing NUL, since it removes characters up
            // to U+0020: "com.app:push\0" becomes "com.app:push". NULs between several arguments
            // stay in place.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // Returns null for an empty file, where readLine gives null. It also returns null for
            // a pid with no entry: opening the file throws, and control falls through to the final
            // return.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Closing in finally releases the reader on both the success and exception paths; a
            // failing close is only printed.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads the first two bytes as an unsigned 16-bit little-endian value: {0x34, 0x12} gives 0x34
     * + (0x12 << 8) = 0x1234 = 4660. Masking with 0xFF stops negative bytes from sign-extending.
     * The array needs at least two elements, and any further bytes are ignored.
     */
    public static int bytesToIntLE(byte[] buffer) {
        return (buffer[0] & 0xFF) + ((buffer[1] & 0xFF) << 8);
    }

    /**
     * 使用系统API获取设备SN
     */
    public static String getSerialNumber() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020368,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String serialnumberString;
        try {
            // SystemProperties is reached by reflection. invoke passes the Class object as
            // receiver, which a static method ignores. Any reflection failure yields an empty
            // string, whereas getImei and getBluetoothMac return null on failure.
            Class c = Class.forName("android.os.SystemProperties");
            Method getMethod = c.getMethod("get", String.class);
            getMethod.setAccessible(true);
            serialnumberString = (String) getMethod.invoke(c, "ro.serialno");

        } catch (Exception e) {
            serialnumberString = "";
            e.printStackTrace();
        }

        return serialnumberString;
    }

    /***
     * 获取设备的当前语言配置
     */
    public static String getLanguage2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020363,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only the language code of the default locale, e.g. "zh" for zh_CN, without country or
        // script.
        return Locale.getDefault().getLanguage();
    }

    /***
     * 获取设备的所有配置语言
     */
    public static Locale[] getAvailableLocales() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020364,
                new Class[0], Locale[].class);
        if (result.isSupported) {
            return (Locale[]) result.result;
        }

        return Locale.getAvailableLocales();
    }

    /**
     * 根据Build获得当前手机的型号
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 根据Build获得当前手机系统版本
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }


    /**
     * px转dp
     *
     * @param pxVal
     */
    public static int px2dp(float pxVal) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(pxVal)}, null, changeQuickRedirect, true,
                5020375, new Class[]{float.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        final float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Rounds the division to the nearest integer: 100 px at density 3 gives 33.33 + 0.5 =
        // 33.83, cast to 33 dp.
        return (int) (pxVal / scale + 0.5f);
    }

    /**
     * px转dp
     *
     * @param context
     * @param pxVal
     */

    public static int px2dp(Context context, float pxVal) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(pxVal)}, null, changeQuickRedirect,
                true, 5020374, new Class[]{Context.class, float.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Same rounding as the no-Context overload, using the density of the given context.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxVal / scale + 0.5f);
    }

    /**
     * 手机是否连接wifi
     */
    public static boolean isWifiConnected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020369,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // turns that into false. A connected network of another type, such as Ethernet, also
        // yields false.
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;

    }

    /**
     * 手机是否连接移动网络
     */
    public static boolean isMobileConnected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020370,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Mirrors isWifiConnected but accepts only TYPE_MOBILE, with the same null and isConnected
        // checks.
        return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;

    }

    /**
     * 检查网络连接，流量和wifi
     */
    public static boolean isNetworkConnected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020371,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Unlike the two methods above, this checks only that an active network exists and not
        // isConnected, so a network that is still connecting also yields true.
        return activeNetwork != null;
    }
}

/*
 * Gathers the device description that the sync helper sends: the caller's client and device ids
 * plus app version, brand, model, OS release, screen pixels, IMEI, MAC address and Android ID,
 * read through the application context from AppContextHolder. Each lookup is a private static
 * helper; most catch exceptions and fall back to an empty or null value, so one unreadable field
 * still leaves a complete request object. A public helper also makes random hex ids from UUIDs.
 */
package com.prilania.android.callalia.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.prilania.android.callalia.bean.DeviceInfoReq;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.UUID;

public class DeviceInfoBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String generateUuid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5021127,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Strips the hyphens, e.g. "123e4567-e89b-12d3-a456-426614174000" becomes
        // "123e4567e89b12d3a456426614174000", 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String getAndroidId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5021132,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Stays "" when the lookup throws.
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * The result is hashed by CallaliaSyncHelper. Any field that differs between calls, such as app
     * version or screen size, makes the next sync upload again.
     */
    public static DeviceInfoReq buildDeviceInfo(String clientId, String deviceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clientId, deviceId}, null, changeQuickRedirect, true,
                5021128, new Class[]{String.class, String.class}, DeviceInfoReq.class);
        if (result.isSupported) {
            return (DeviceInfoReq) result.result;
        }
        DeviceInfoReq.AndroidInfoReq androidInfo = new DeviceInfoReq.AndroidInfoReq();
        // The Android ID goes into a nested AndroidInfoReq that is attached last through
        // setAndroid, not into a top-level field.
        androidInfo.setAndroid_id(getAndroidId(AppContextHolder.getContext()));
        DeviceInfoReq deviceInfo = new DeviceInfoReq();
        deviceInfo.setClient_id(clientId);
        deviceInfo.setDevice_id(deviceId);
        deviceInfo.setApp_version(getAppVersion(AppContextHolder.getContext()));
        // Build.BRAND, not Build.MANUFACTURER, fills the manufacturer field.
        deviceInfo.setManufacturer(Build.BRAND);
        deviceInfo.setModel(Build.MODEL);
        // The os field is fixed to "android"; os_version is the user-visible release string such
        // as "13".
        deviceInfo.setOs("android");
        deviceInfo.setOs_version(Build.VERSION.RELEASE);
        // Index 0 is the width and index 1 the height, both pixel counts as strings.
        String[] wh = getScreenSize(AppContextHolder.getContext());
        deviceInfo.setScreen_width(wh[0]);
        deviceInfo.setScreen_height(wh[1]);
        deviceInfo.setImei(getImei(AppContextHolder.getContext()));
        deviceInfo.setMac(NumberFormatter.getMacAddress(AppContextHolder.getContext()));
        deviceInfo.setAndroid(androidInfo);
        return deviceInfo;
    }

    @SuppressLint("MissingPermission")
    private static String getImei(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5021131,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Left null unless the permission check passes and getDeviceId returns; any exception from
        // the system service also leaves null.
        String imei = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Only a granted READ_PRIVILEGED_PHONE_STATE permission leads to the getDeviceId call.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PRIVILEGED_PHONE_STATE") == PackageManager.PERMISSION_GRANTED)
                imei = telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    private static String[] getScreenSize(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5021130,
                new Class[]{Context.class}, String[].class);
        if (result.isSupported) {
            return (String[]) result.result;
        }
        // 获取 WindowManager
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // 获取屏幕 DisplayMetrics
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        // getMetrics fills the metrics object passed in; unlike the other helpers there is no
        // try/catch, so a failure here propagates out of buildDeviceInfo.
        display.getMetrics(metrics);

        int width = metrics.widthPixels;

        int height = metrics.heightPixels;

        String[] wh = {String.valueOf(width), String.valueOf(height)};

        return wh;
    }

    private static String getAppVersion(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 5021129,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // versionName is returned as read from the package info.
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // A missing package or any other failure yields "" instead of throwing.
            return "";
        }
    }
}

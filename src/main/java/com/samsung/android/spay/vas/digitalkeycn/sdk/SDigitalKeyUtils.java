/*
 * Static helpers for the SDK: one builds the request Bundle sent to the wallet service, others
 * decide whether the device can use BLE keys by checking the API level, probing for
 * vendor-specific classes and Build.VERSION fields through reflection and checking the BLE
 * hardware feature, and one compares a wallet version string with a fixed minimum.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

@Keep
public class SDigitalKeyUtils {
    private static final String TAG = "SDigitalKeyUtils";

    @Nullable
    public static Class<?> classForName(@NonNull String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            new StringBuilder("Cannot load class: ").append(className).append(" : ").append(e.getMessage());
            return null;
        }
    }

    @Nullable
    public static Field getField(@NonNull String fieldName) {
        try {
            Class<?> clazz = Build.VERSION.class;
            return clazz.getField(fieldName);
        } catch (NoSuchFieldException | SecurityException e) {
            new StringBuilder("Cannot load field: ").append(e.getMessage());
            return null;
        }
    }

    /**
     * Packs one request: caller package, operation code, brand, key ID and the binder on which the
     * service replies; key ID and brand may be null, as in the list and support-check requests.
     */
    public static Bundle getReqInfo(String pkgname, int code, String keyId, String brand, IBinder iBinder) {
        Bundle reqInfo = new Bundle();
        reqInfo.putString("key_package_name", pkgname);
        reqInfo.putInt("op_code", code);
        reqInfo.putString("key_brand_id", brand);
        reqInfo.putString("key_id", keyId);
        reqInfo.putBinder("digital_key_callback", iBinder);
        reqInfo.setClassLoader(reqInfo.getClassLoader());
        return reqInfo;
    }

    private static boolean hasCscFeatureClass() {
        Class<?> clazz = classForName("com.sec.android.app.CscFeature");
        return clazz != null;
    }

    private static boolean hasSemEmergencyManagerClass() {
        Class<?> clazz = classForName("com.samsung.android.emergencymode.SemEmergencyManager");
        return clazz != null;
    }

    private static boolean hasSemFeatureInt() {
        // Either field name counts as the vendor platform marker.
        Field field = getField("SEM_PLATFORM_INT");
        if (field != null) {
            return true;
        }

        field = getField("SEM_INT");
        return field != null;
    }

    public static boolean isAndroidSdkIntNotSatisfy() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    public static boolean isAvailableDevice(@NonNull Context context) {
        // All three must hold: API level 30 (R) or newer, a vendor marker, and BLE hardware.
        return !isAndroidSdkIntNotSatisfy() && isSamsungDevice() && isSupportBLE(context);
    }

    public static boolean isSamsungDevice() {
        return hasSemFeatureInt() || hasCscFeatureClass() || hasSemEmergencyManagerClass();
    }

    public static boolean isSupportBLE(@NonNull Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature("android.hardware.bluetooth_le");
    }

    public static boolean isWalletSupport(String curVersion) {
        new StringBuilder("curVersion = ").append(curVersion);
        String[] requiredVersionParts = "5.1.80".split("\\.");
        String[] currentVersionParts = curVersion.split("\\.");

        int i = 0;

        while (i < Math.max(requiredVersionParts.length, currentVersionParts.length)) {
            int requiredPart = i < requiredVersionParts.length ? Integer.parseInt(requiredVersionParts[i]) : 0;
            int currPart = i < currentVersionParts.length ? Integer.parseInt(currentVersionParts[i]) : 0;

            // The first differing part decides whether the installed version reaches the minimum
            if (currPart > requiredPart) {
                return true;
            }
            if (currPart < requiredPart) {
                return false;
            }
            i++;
        }
        // Equal in every part means exactly the minimum, which passes.
        return true;
    }
}

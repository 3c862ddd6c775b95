/*
 * Process-wide singleton holding the SDK's connection state: the scan callback and listener list
 * that CarServiceProcessor notifies, the connected flag, the connector, and the RemoteProcessor
 * used to send requests once the service has connected. CarServiceProcessor sets connected and
 * remoteProcessor from its handler thread and clears them in release, which is why they are
 * volatile. Two static helpers ask the car app content provider whether a feature is supported;
 * one of them first requires three packages to be installed.
 */
package com.oplus.ocs.carlink.inner;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import carlink.listener.CarlinkListener;

import com.oplus.ocs.carlink.CarLinkCompat;
import com.oplus.ocs.carlink.ScanListener;
import com.oplus.ocs.carlink.utils.CarLinkUtils;
import com.oplus.ocs.carlink.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

public final class CarLinkInnerManager {
    private static final String TAG = "CarLinkSdk_CarLinkInnerManager";

    /**
     * Guards singleton creation and is also taken by CarServiceProcessor.release while it clears
     * connector.
     */
    static final Object instanceLock = new Object();
    public volatile ScanListener callback = null;
    public final List<CarlinkListener> listeners = new ArrayList<>();
    public volatile boolean connected = false;
    private static volatile CarLinkInnerManager instance;
    public CarLinkServiceConnector connector;
    public volatile RemoteProcessor remoteProcessor;

    private CarLinkInnerManager() {
        Logger2.info(TAG, "SDK_VERSION = " + CarLinkConstants.SDK_VERSION);
    }

    /**
     * Double-checked locking: the volatile instance lets the unlocked first check see a fully
     * built object, and the second check inside the lock stops two threads that both saw null from
     * creating two instances.
     */
    public static CarLinkInnerManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new CarLinkInnerManager();
                }
            }
        }

        return instance;
    }

    /**
     * Returns true only when the platform is supported and the provider answers with a Bundle
     * whose result_code boolean is true; a null Bundle or any exception gives false. The flag is
     * sent both as the call argument and in the extras, with the company id from CarLinkUtils as a
     * string.
     */
    public static boolean isFeatureSupported(final Context context, final int flag) {
        if (!CarLinkCompat.isSupported()) {
            return false;
        }
        final Uri uri = Uri.parse("content://com.heytap.opluscarlink.CarAppProvider/");
        final Bundle arguments = new Bundle();
        arguments.putString("companyId", String.valueOf(CarLinkUtils.getCompanyId()));
        arguments.putInt("flag", flag);
        try {
            final ContentResolver resolver = context.getContentResolver();
            final Bundle result =
                    resolver.call(uri, "isFeatureSupport", "flag", arguments);
            if (result != null) {
                final boolean supported = result.getBoolean(CarLinkConstants.RESULT_CODE_KEY);
                return supported;
            }
        } catch (Exception e) {
            final String s = "error: " + e.getMessage();
            Logger2.error(TAG, s);
        }
        return false;
    }

    public static boolean isFeatureSupportedForCompany(Context context, int feature, String companyId) {
        if (!CarLinkCompat.isSupported()) {
            return false;
        }

        // Feature 1 also needs the car link, accessory and wallet apps installed.
        if (feature == 1) {
            boolean environmentInstalled = true;
            List<String> packages = new ArrayList<>();
            packages.add(CarLinkConstants.CARLINK_PACKAGE);
            packages.add(CarLinkConstants.ACCESSORY_PACKAGE);
            // From Android Q onward FINSHELL_WALLET_PACKAGE is required; below Q, WALLET_PACKAGE
            // is required.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                packages.add(CarLinkConstants.FINSHELL_WALLET_PACKAGE);
            } else {
                packages.add(CarLinkConstants.WALLET_PACKAGE);
            }
            // The first missing package ends the loop, and the method then returns false without
            // calling the provider.
            for (int i = 0; i < packages.size(); i++) {
                if (!isPackageInstalled(context, packages.get(i))) {
                    environmentInstalled = false;
                    break;
                }
            }

            if (!environmentInstalled) {
                return false;
            }
        }

        final Uri uri = Uri.parse("content://com.heytap.opluscarlink.CarAppProvider/");
        final Bundle arguments = new Bundle();
        arguments.putString("companyId", companyId);
        arguments.putInt("feature", feature);
        try {
            final ContentResolver resolver = context.getContentResolver();
            final Bundle result =
                    resolver.call(uri, "isFeatureSupport", null, arguments);
            if (result != null) {
                final boolean supported = result.getBoolean(CarLinkConstants.RESULT_CODE_KEY);
                return supported;
            }
        } catch (Exception e) {
            final String s = "error: " + e.getMessage();
            Logger2.error(TAG, s);
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    private static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty name counts as not installed; NameNotFoundException maps to
        // false, and any other exception propagates.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.debug(TAG, packageName + " not installed");
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * Returns the live list, not a copy; the lock is held only while returning, so code that
     * iterates or edits it must synchronize on the list itself, as CarServiceProcessor does.
     */
    @NonNull
    public final List<CarlinkListener> getListeners() {
        synchronized (listeners) {
            return listeners;
        }
    }
}

/*
 * Static helpers that read package and manifest data, copy objects through JSON and fan out error
 * reports. Methods that need a Context fetch it from AppContext.getContext() on each call. When
 * the context is null or a lookup fails, they return a sentinel of -1, 0 or null instead of
 * throwing. Feature and flag checks are bitmask tests over ints read from manifest meta-data or
 * from AppContext.getFlags().
 */
package com.oplus.ocs.carlink.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import androidx.annotation.Nullable;

import com.oplus.ocs.carlink.AppContext;
import com.oplus.ocs.carlink.CarLinkListener;
import com.oplus.ocs.carlink.control.dispatch.ListenerGroup;

import holder.ContextHolder;

public final class CarLinkUtils {

    /**
     * Returns the installed version code of packageName. It returns -1 when the context is null,
     * the name is empty, the PackageManager is null, the package is not installed, or the lookup
     * gives null. Flag 0 asks for no extra package details.
     */
    public static int getVersionCode(String packageName) {
        Context context = AppContext.getContext();
        String errorMessage;
        if (context == null || TextUtils.isEmpty(packageName)) {
            errorMessage = "params is null.";
        } else {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    if (packageInfo != null) {
                        return packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Logger2.warn("Utils", "name not found exception " + packageName);
                }
                // Reached both after a NameNotFoundException and when getPackageInfo returns null;
                // in the second case -1 is returned without logging.
                return -1;
            } else {
                errorMessage = "packageManager is null.";
            }
        }
        Logger2.warn("Utils", errorMessage);
        return -1;
    }

    /**
     * Copies obj into a new instance of cls by serializing it with Gson and parsing the text back,
     * so fields are matched by name and fields absent from cls are dropped. A null input, a
     * serialization failure (empty string) or a parse failure each yield null.
     */
    @Nullable
    public static <T> T convert(@Nullable Object obj, Class<T> cls) {
        if (obj == null) {
            return null;
        }
        return fromJsonString(toJsonString(obj), cls);
    }

    private static <T> T fromJsonString(String str, Class<T> cls) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new Gson().fromJson(str, cls);
        } catch (Exception e) {
            Logger2.warn("Utils", "Exception when convert string to T");
            return null;
        }
    }

    /**
     * Swallows any Gson exception and returns an empty string, which fromJsonString treats as the
     * signal to return null.
     */
    private static String toJsonString(Object obj) {
        if (obj == null) {
            return "";
        }
        try {
            return new Gson().toJson(obj);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Delivers the error in this order: to the ListenerGroup when flag bit 2 is set, then to the
     * listener registered in AppContext if there is one, then as a debug notification when
     * debugging is enabled. A log line always follows. Each step is independent, so one error can
     * reach both listeners.
     */
    public static void reportError(int code, String description) {
        if (isFlagTwoSet()) {
            new ListenerGroup(ContextHolder.getContext()).notifyError(code, description);
        }
        CarLinkListener listener = AppContext.getListener();
        if (listener != null) {
            listener.onError(code, description);
        }
        if (AppContext.isDebugEnabled()) {
            showDebugNotification("code: " + code + "msg: " + description);
        }
        Logger2.debug("Utils", "on error, with code : " + code);
    }

    /**
     * Tests bit 0 of the AppContext flags; a flags value of 3 sets both this bit and the one
     * isFlagTwoSet tests.
     */
    public static boolean isFlagOneSet() {
        return (AppContext.getFlags() & 1) == 1;
    }

    /**
     * True only when every bit of flag is present in the support mask. For flag 6 and a mask of 4,
     * the test gives 6 & 4 = 4, which is not 6, so it is false; flag 0 is always true. An
     * unreadable mask is 0, so only flag 0 passes.
     */
    public static boolean hasFeature(int flag) {
        return (flag & getCarlinkFeatureSupport()) == flag;
    }

    private static void showDebugNotification(String msg) {
        Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        // The string is the value of Context.NOTIFICATION_SERVICE.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        // Notification channels exist only from API 26, where a notification posted to an
        // unregistered channel is not shown, so the channel is created before posting.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("notification_channel_id_10", "Foreground Service Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[] { 0, 1000, 500, 1000 });
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // This channel id must match the one registered above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notification_channel_id_10");

        builder.setContentTitle("CarLink SDK Debug");
        builder.setContentText(msg);
        builder.setSmallIcon(android.R.drawable.ic_search_category_default);
        builder.setWhen(System.currentTimeMillis());
        if (notificationManager != null) {
            // The fixed id 1 makes each new debug notification replace the previous one instead of
            // stacking.
            notificationManager.notify(1, builder.build());
        }
    }

    public static boolean isFlagTwoSet() {
        return (AppContext.getFlags() & 2) == 2;
    }

    public static int getCompanyId() {
        Context context = AppContext.getContext();
        if (context != null) {
            try {
                // Flag 128 is PackageManager.GET_META_DATA, without which metaData is null.
                // Bundle.getInt returns 0 for a missing key, while a missing metaData bundle
                // throws and the catch returns -1, so 0 and -1 report different failures.
                return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
                        .getInt("oplus.app.carlink.sdk.companyid");
            } catch (Throwable e) {
                Logger2.debug("Utils", "");
            }
        }
        return -1;
    }

    public static int getFeatureSupport() {
        Context context = AppContext.getContext();
        if (context != null) {
            try {
                // Same lookup as getCompanyId, but every failure returns 0, so a read failure
                // looks the same as a manifest declaring no features.
                return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
                        .getInt("carapp.feature_support");
            } catch (Throwable e) {
                Logger2.debug("Utils", "");
            }
        }
        return 0;
    }

    private static int getCarlinkFeatureSupport() {
        Context context = AppContext.getContext();
        if (context != null) {
            try {
                // Reads the support mask from the meta-data of another installed package rather
                // than this app; if that package is absent or unreadable, the mask is 0.
                return context.getPackageManager().getApplicationInfo("com.heytap.opluscarlink", 128).metaData
                        .getInt("com.oplus.carlink.sdk.feature_support");
            } catch (Throwable e) {
                Logger2.warn("Utils", "get carlink feature support feature failed!");
            }
        }
        return 0;
    }
}

/*
 * Checks runtime permissions with ContextCompat.checkSelfPermission. hasPermissions does the work.
 * Both checkPermissions overloads forward to it, and the List overload first turns the list into
 * an array.
 */
package com.prilania.android.util.android;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Runtime-permission checks.
 */
public final class PermissionUtils {
    /** Permission-request type: location "allow all the time" (background location). */
    public static final String LOCATION_LOCATION_ALWAYS = "location_always";

    private PermissionUtils() {
    }

    /** True when every given permission is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or a null array counts as not granted instead of throwing.
        if (context == null || permissions == null) return false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first permission that isn't granted.
                return false;
            }
        }
        // An empty permission array also reaches this line, so it counts as granted.
        return true;
    }

    public static boolean checkPermissions(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean checkPermissions(Context context, List<String> permissions) {
        // A null list gives false, the same as a null array.
        return permissions != null && hasPermissions(context, permissions.toArray(new String[0]));
    }
}

/*
 * Static checks report granted location, scan, connect and advertise permissions, treating
 * platform levels that lack the newer Bluetooth permissions as already granted.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import androidx.core.content.ContextCompat

class PermissionUtils {
    companion object {

        /**
         * Levels returned by checkLocationPermission; FOREGROUND_AND_BACKGROUND is 0, not the
         * highest number.
         */
        const val ONLY_FOREGROUND = 1
        const val FOREGROUND_AND_BACKGROUND = 0
        const val NON_PERMISSION = 2

        fun checkLocationPermission(context: Context?): Int {
            // A null context is reported as having no permission at all.
            if (context == null) return NON_PERMISSION
            val isCheckCoarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED
            val isCheckFineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
            // Both coarse and fine location must be granted; holding only one yields
            // NON_PERMISSION.
            return if (isCheckCoarseLocation && isCheckFineLocation) {
                // Below Android Q there is no separate background location permission, so
                // foreground grants count as both.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return FOREGROUND_AND_BACKGROUND
                val result = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                if (result == PERMISSION_GRANTED) FOREGROUND_AND_BACKGROUND else ONLY_FOREGROUND
            } else {
                NON_PERMISSION
            }
        }

        fun checkHasScanPermission(context: Context): Boolean {
            // BLUETOOTH_SCAN exists only from Android S, so older levels are treated as granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
            return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PERMISSION_GRANTED
        }

        //android 12
        fun checkHasConnectPermission(context: Context): Boolean {
            // BLUETOOTH_CONNECT exists only from Android S, so older levels are treated as
            // granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
            return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PERMISSION_GRANTED
        }

        //android 12
        fun checkHasAdvertisePermission(context: Context): Boolean {
            // BLUETOOTH_ADVERTISE exists only from Android S, so older levels are treated as
            // granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
            return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADVERTISE) == PERMISSION_GRANTED
        }
    }
}

/*
 * Holds the permission-name arrays that PermissionRequester asks for, joins and checks. Each array
 * whose contents depend on the platform is picked once, when its class is loaded, from the running
 * device's SDK_INT.
 */
package com.velveria.oc.m01.common.permissions;

import android.Manifest;
import android.os.Build;

/**
 * The runtime permissions the helpers of this package ask for, one group per purpose. Groups follow
 * the platform's level: storage and photos are the media permissions from API 33, Bluetooth the
 * nearby-device permissions from API 31.
 */
public final class Permission {

    /**
     * A single permission name for calls that take one string; PermissionGroups.CAMERA holds this
     * same name as its only entry.
     */
    public static final String CAMERA = Manifest.permission.CAMERA;

    private Permission() {
    }

    public static final class PermissionGroups {
        /**
         * Fine and coarse location are asked for together, and PermissionRequester appends
         * BACKGROUND_LOCATION after them only when the manifest declares it.
         */
        public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] BACKGROUND_LOCATION = {Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};
        /**
         * On API 33 and up, for example, this holds READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, and
         * write access is not asked for at all.
         */
        public static final String[] STORAGE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        public static final String[] PHOTO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

        /**
         * For the car key, PermissionRequester puts these Bluetooth names ahead of the location
         * group in a single request.
         */
        public static final String[] BLE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE}
                : new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};

        private PermissionGroups() {
        }
    }
}

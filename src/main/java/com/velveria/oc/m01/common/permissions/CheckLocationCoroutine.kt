/*
 * Without compliance mode this always runs the full location check. In compliance mode it reads
 * the shared reminder cache: once the reminder interval has passed it runs the full check, and
 * before that it only reports granted or denied, based on whether location is on and every
 * location-group permission is held.
 */
package com.velveria.oc.m01.common.permissions

import com.prilania.android.util.android.PermissionUtils
import permissions.Permission

suspend inline fun M01PermissionHelper.checkLocationCoroutine(
    isCompliance: Boolean,
    checkPermissionCallbacks: M01PermissionHelper.PermissionCallbacks?
) {
    if (isCompliance) {
        val cache = M01PermissionHelper.reminderCache

        // Once the reminder interval has passed, run the full check again; otherwise only report the current state.
        if (System.currentTimeMillis() - cache.getCancelTime() > cache.getReminderIntervalMillis()) {
            checkLocationAlways(checkPermissionCallbacks)
        } else if (cache.isLocationEnabled(context) && PermissionUtils.hasPermissions(
                context,
                *Permission.PermissionGroups.LOCATION
            )
        ) {
            checkPermissionCallbacks?.onPermissionsGranted()
        } else {
            checkPermissionCallbacks?.onPermissionDenied()
        }
    } else {
        checkLocationAlways(checkPermissionCallbacks)
    }
}

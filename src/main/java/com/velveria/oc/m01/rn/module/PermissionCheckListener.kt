/*
 * Resolves the promise with "granted" or "denied" as the permission outcome; with a null promise,
 * both callbacks do nothing.
 */
package com.velveria.oc.m01.rn.module

import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.facebook.react.bridge.Promise

internal class PermissionCheckListener(
    private val promise: Promise?,
) : M01PermissionHelper.PermissionCallbacks {
    override fun onPermissionDenied() {
        promise?.resolve("denied")
    }

    override fun onPermissionsGranted() {
        promise?.resolve("granted")
    }
}

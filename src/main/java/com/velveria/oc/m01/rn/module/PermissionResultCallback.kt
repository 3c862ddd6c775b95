/*
 * Answers a permission check with one boolean argument: true when granted, false when denied. A
 * null callback ignores both outcomes.
 */
package com.velveria.oc.m01.rn.module

import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.facebook.react.bridge.Callback

internal class PermissionResultCallback(private val callback: Callback?) :
    M01PermissionHelper.PermissionCallbacks {
    override fun onPermissionsGranted() {
        if (callback != null) {
            callback.invoke(true)
        }
    }

    override fun onPermissionDenied() {
        if (callback != null) {
            callback.invoke(false)
        }
    }
}

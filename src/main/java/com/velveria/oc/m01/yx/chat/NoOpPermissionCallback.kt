/*
 * Permission callback whose grant and denial handlers both do nothing.
 */
package com.velveria.oc.m01.yx.chat

import com.velveria.oc.m01.common.permissions.M01PermissionHelper

class NoOpPermissionCallback : M01PermissionHelper.PermissionCallbacks {
    override fun onPermissionDenied() {
        // no-op
    }

    override fun onPermissionsGranted() {
        // no-op
    }
}

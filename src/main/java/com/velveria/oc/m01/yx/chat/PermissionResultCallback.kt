/*
 * Acts on a permission result for a chat fragment. On grant it either opens the camera or starts
 * video capture, chosen by openCamera. On denial it only logs a warning.
 */
package com.velveria.oc.m01.yx.chat

import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import logging3.AppLogger

class PermissionResultCallback(
    private val openCamera: Boolean,
    private val fragment: BaseChatFragment
) : M01PermissionHelper.PermissionCallbacks {
    override fun onPermissionsGranted() {
        if (openCamera) {
            BaseChatFragment.openCameraFor(fragment)
        } else {
            BaseChatFragment.launchVideoCaptureFor(fragment)
        }
    }

    override fun onPermissionDenied() {
        AppLogger.warnForClass(PrivateChatFragment::class.java, "get storage permission fail")
    }
}

/*
 * Reacts to the outcome of a permission request for saving one image. If permission is granted, it
 * saves the image at the constructor's URL through FileHelper; if it is denied, it writes an info
 * log and saves nothing.
 */
package com.velveria.oc.m01.web.delegate

import com.velveria.oc.video.businessutils.FileHelper
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger

/**
 * The URL is fixed when the object is built, so each save request needs its own instance.
 */
class ImagePermissionCallback(
    private val url: String,
) : M01PermissionHelper.PermissionCallbacks {
    override fun onPermissionsGranted() {
        // A supported patch proxy result skips the save completely.
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                5003232,
                emptyArray<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) return
        FileHelper.saveImage(url)
    }

    override fun onPermissionDenied() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                5003233,
                emptyArray<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) return
        AppLogger.infoFormat("保存图片权限被拒绝")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

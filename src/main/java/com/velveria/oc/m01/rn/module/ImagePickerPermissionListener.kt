/*
 * Permission callback that, once access is granted, picks the Matisse MIME set and picker type
 * from the image and video flags, then forwards every picker option to the module's imgSelect; a
 * denial is only logged.
 */
package com.velveria.oc.m01.rn.module

import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.zhihu.matisse.MimeType

import logging3.AppLogger

internal class ImagePickerPermissionListener(
    private val module: LXAPPRNModule,
    private val isImage: Boolean,
    private val isVideo: Boolean,
    private val isGifEnabled: Boolean,
    private val maxCount: Int,
    private val source: String,
    private val allowCrop: Boolean,
    private val allowCompress: Boolean,
    private val allowPreview: Boolean,
    private val timeout: Long,
) : M01PermissionHelper.PermissionCallbacks {
    override fun onPermissionsGranted() {
        AppLogger.info(module.TAG, "onPermissionsGranted")
        val mimeTypes: MutableSet<MimeType>
        val type: String
        // Image-only picks image types with the GIF flag; video-only sets type onlyVideo; both or
        // neither falls back to all types.
        if (isImage && !isVideo) {
            mimeTypes = MimeType.ofImageGif(isGifEnabled)
            type = "send"
        } else if (isVideo && !isImage) {
            mimeTypes = MimeType.ofVideo()
            type = "onlyVideo"
        } else {
            mimeTypes = MimeType.ofAll()
            type = "send"
        }
        // Runs after every branch, so GIF is also dropped from the ofAll set whenever the flag is
        // off.
        if (!isGifEnabled) {
            mimeTypes.remove(MimeType.GIF)
        }
        module.imgSelect(
            mimeTypes, maxCount, source, allowCrop, allowCompress, allowPreview, type, timeout
        )
    }

    override fun onPermissionDenied() {
        AppLogger.info(module.TAG, "onPermissionDenied")
    }
}

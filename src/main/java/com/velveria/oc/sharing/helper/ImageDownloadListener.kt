/*
 * Adapts ImageSaveHelper's save listener to a Boolean callback. It logs the URL, then passes true
 * on success or false on failure.
 */
package com.velveria.oc.sharing.helper

import com.prilania.preview.helper.ImageSaveHelper
import logging3.AppLogger

/**
 * 图片下载监听器
 *
 * 功能：
 * 1. 处理图片下载成功
 * 2. 处理图片下载失败
 * 3. 通过回调通知调用方
 */
class ImageDownloadListener(
    private val url: String,
    private val callback: (Boolean) -> Unit
) : ImageSaveHelper.ImageSaveListener {

    companion object {
        private const val TAG = "MediaSaveHelper"
    }

    override fun onSuccess() {

        AppLogger.info(TAG, "✅[MediaSaveHelper] 图片下载成功: $url")
        // In MediaSaveHelper, this callback is what advances the image queue.
        callback(true)
    }

    override fun onFailure() {

        AppLogger.error(TAG, "❌[MediaSaveHelper] 图片下载失败: $url")
        callback(false)
    }
}

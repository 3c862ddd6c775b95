/*
 * Bridges DownloadManager's listener to a two-argument callback. A finished download yields the
 * target file's absolute path with a null error; a failure yields a null path with the reported
 * cause.
 */
package com.velveria.oc.sharing.helper

import com.prilania.android.download.DownloadManager
import logging3.AppLogger
import java.io.File

/**
 * 视频下载监听器
 *
 * 功能：
 * 1. 处理视频下载成功
 * 2. 处理视频下载失败
 * 3. 通过回调通知调用方下载结果和临时文件路径
 */
class VideoDownloadListener(
    private val url: String,
    private val callback: (String?, String?) -> Unit,
    private val file: File
) : DownloadManager.DownloadListener {

    companion object {
        private const val TAG = "MediaSaveHelper"
    }

    override fun onFailure(cause: String) {

        
        AppLogger.error(TAG, "❌[MediaSaveHelper] 视频下载失败: $url, 原因: $cause")
        callback(null, cause)
    }

    override fun onProgress(progress: Int) {

        // 进度回调，暂不处理
    }

    override fun onStart() {

        // 开始下载回调，暂不处理
    }

    override fun onSuccess() {

        
        AppLogger.info(TAG, "✅[MediaSaveHelper] 视频下载成功: $url")
        // The path is that of the file given at construction, which the caller made the download
        // target.
        callback(file.absolutePath, null)
    }
}

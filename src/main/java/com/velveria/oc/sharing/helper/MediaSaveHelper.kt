/*
 * Saves a batch of videos and images, given as JSON arrays of URLs, one at a time and reports a
 * summary string through a callback. startSaving parses both arrays, queues every video ahead of
 * every image, and calls processNextTask. That method takes one task, marks the helper busy and
 * dispatches to processVideo or processImage. Every completion path records the outcome, clears
 * busy and calls processNextTask again, so the queue moves forward only from callbacks. When the
 * queue is empty, reportCompletion builds a RouterCallbackResult JSON string and delivers it on
 * the UI thread.
 */
package com.velveria.oc.sharing.helper

import android.graphics.BitmapFactory
import com.jalsania.base.base.BaseSupportActivity
import com.velveria.oc.m01.app.M01Application
import com.velveria.oc.m01.utils.FileUtils
import com.prilania.android.download.DownloadManager
import com.prilania.android.route.bean.RouterCallbackResult
import com.prilania.preview.helper.ImageSaveHelper
import logging3.AppLogger
import org.json.JSONArray
import java.io.File

/**
 * 媒体保存助手
 *
 * 相关类：
 * - MediaSaveHelper: 保存流程与结果统计
 * - ImageDownloadListener: 图片下载监听器（单独文件）
 * - VideoDownloadListener: 视频下载监听器（单独文件）
 *
 * 支持功能：
 * 1. 视频下载保存（HTTP下载 + 本地文件保存）
 * 2. 图片下载保存（HTTP下载 + 本地文件保存）
 * 3. 依次保存，统计成功失败数量
 * 4. 自动清理临时文件
 */
class MediaSaveHelper(
    private val activity: BaseSupportActivity
) {

    companion object {
        private const val TAG = "MediaSaveHelper"
    }

    /**
     * Set by startSaving and invoked only by reportCompletion, on the UI thread.
     */
    private var callback: ((String) -> Unit)? = null

    private val taskQueue = mutableListOf<MediaTask>()
    /**
     * True while a task is in flight. processNextTask will not dequeue while it is set, and each
     * completion path clears it before calling processNextTask.
     */
    private var busy = false

    /**
     * Planned totals fixed by startSaving. They feed the progress labels and the all-success
     * summary, not the actual outcome counts.
     */
    private var videoCount = 0
    private var imageCount = 0
    /**
     * The sizes of these lists are the reported success and failure counts.
     */
    private val successUrls = mutableListOf<String>()
    private val failedUrls = mutableListOf<String>()

    private fun buildSummary(): String {

        val successCount = successUrls.size
        val failureCount = failedUrls.size

        // With no failures the text lists the planned counts, e.g. 2 videos and 1 image gives two
        // parts joined by the enumeration comma. With no tasks at all, the parts list is empty.
        return if (failureCount == 0) {
            val parts = mutableListOf<String>()
            if (videoCount > 0) parts.add("${videoCount}个视频")
            if (imageCount > 0) parts.add("${imageCount}张图片")
            "已保存${parts.joinToString("、")}"
        } else {
            "成功 $successCount 个，失败 $failureCount 个"
        }
    }

    private fun deleteTempFile(tempPath: String) {

        try {
            val file = File(tempPath)
            // A delete that returns false is skipped silently; only exceptions are logged.
            if (file.exists() && file.delete()) {
                AppLogger.info(TAG, "🗑️[MediaSaveHelper] 临时文件已清理: $tempPath")
            }
        } catch (e: Exception) {
            AppLogger.warn(TAG, "⚠️[MediaSaveHelper] 临时文件清理失败: $tempPath, error: ${e.message}")
        }
    }

    private fun downloadImage(url: String, callback: (Boolean) -> Unit) {

        
        AppLogger.info(TAG, "📥[MediaSaveHelper] 开始下载图片: $url")
        
        ImageSaveHelper.saveImage(url, ImageDownloadListener(url, callback))
    }

    private fun downloadVideo(url: String, callback: (String?, String?) -> Unit) {

        
        AppLogger.info(TAG, "📥[MediaSaveHelper] 开始下载视频: $url")
        
        // 生成临时文件路径 - 使用项目下载目录
        val fileName = "${System.currentTimeMillis()}_${url.hashCode()}.mp4"
        
        // 使用FileUtils.getMediaPath来获取下载目录
        val downloadDir = "${FileUtils.getMediaPath(M01Application.getInstance3())}/${M01Application.getInstance3().resources.getString(com.velveria.oc.m01.R.string.app_name)}"
        // The same file goes to the download and to the listener, which reports its absolute path
        // back on success.
        val tempFile = File(downloadDir, fileName)

        DownloadManager.getInstance().startDownload(url, tempFile, VideoDownloadListener(url, callback, tempFile))
    }

    private fun reportCompletion() {

        
        val successCount = successUrls.size
        val failureCount = failedUrls.size
        
        val message = buildSummary()
        
        AppLogger.info(TAG, "🎉[MediaSaveHelper] 全部完成: $message")
        
        // 构造返回内容
        val resultData = mapOf(
            "success" to (failureCount == 0),
            "message" to message,
            "successCount" to successCount,
            "failureCount" to failureCount
        )
        
        val result = RouterCallbackResult(
            "0",
            message,
            resultData
        )
        
        val resultStr = result.toJsonString()
        AppLogger.info(TAG, "📊[MediaSaveHelper] 返回结果: $resultStr")
        
        // 回调main线程
        activity.runOnUiThread {
            callback?.invoke(resultStr)
        }
    }

    @Synchronized
    private fun recordFailure(url: String, mediaType: String, reason: String) {
        failedUrls.add(url)
        AppLogger.error(TAG, "📊[MediaSaveHelper] ${if (mediaType == "video") "视频" else "图片"} 保存失败: $url, 原因: $reason")
    }

    @Synchronized
    private fun recordSuccess(url: String, mediaType: String) {
        successUrls.add(url)
        // Progress is successes so far over the planned total, e.g. 3/5; failures are not counted
        // in the numerator.
        AppLogger.info(TAG, "📊[MediaSaveHelper] ${if (mediaType == "video") "视频" else "图片"} 保存成功: $url (${successUrls.size}/${videoCount + imageCount})")
    }

    private fun parseUrls(urlsParam: String?): List<String> {

        // A missing or empty parameter yields no tasks and no failure.
        if (urlsParam.isNullOrEmpty()) return emptyList()
        
        return try {
            val jsonArray = JSONArray(urlsParam)
            val list = mutableListOf<String>()
            for (i in 0 until jsonArray.length()) {
                val urlStr = jsonArray.getString(i)
                // Empty entries are dropped without counting as failures.
                if (urlStr.isNotEmpty()) {
                    list.add(urlStr)
                }
            }
            
            AppLogger.info(TAG, "📹[MediaSaveHelper] 解析到 ${list.size} 个 URL")
            list
        } catch (e: Exception) {
            AppLogger.error(TAG, "❌[MediaSaveHelper] 解析 URL 失败: ${e.message}")
            // A malformed array counts as exactly one failure, recorded under the raw parameter
            // string, even if it held several URLs. None of its entries are queued.
            failedUrls.add(urlsParam)
            emptyList()
        }
    }

    private fun processImage(url: String) {

        
        // Only http and https URLs are downloaded; anything else is treated as a local path.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            downloadImage(url) { success ->
                if (success) {
                    recordSuccess(url, "image")
                } else {
                    recordFailure(url, "image", "下载失败")
                }
                busy = false
                processNextTask()
            }
        } else {
            val path = url.replace("file://", "")
            val file = File(path)
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            // No listener will run for an undecodable file, so the failure is recorded and the
            // queue advanced here.
            if (bitmap == null) {
                recordFailure(url, "image", "图片解码失败")
                busy = false
                processNextTask()
                return
            }
            
            ImageSaveHelper.saveBitmap(activity, path, bitmap, object : ImageSaveHelper.ImageSaveListener {
                override fun onSuccess() {
                    recordSuccess(url, "image")
                    busy = false
                    processNextTask()
                }

                override fun onFailure() {
                    recordFailure(url, "image", "保存失败")
                    busy = false
                    processNextTask()
                }
            })
        }
    }

    private fun processNextTask() {

        
        // Normally reached after the last task's completion path has cleared busy. With zero
        // parsed URLs, startSaving reports completion immediately.
        if (taskQueue.isEmpty()) {
            reportCompletion()
            return
        }
        
        if (busy) return
        
        val task = taskQueue.removeAt(0)
        busy = true
        
        // Position is the planned total minus the tasks remaining, e.g. a total of 5 with 3 left
        // after removal prints 2/5.
        AppLogger.info(TAG, "🔄[MediaSaveHelper] 处理 ${videoCount + imageCount - taskQueue.size}/${videoCount + imageCount}: ${task.url} (${task.type})")
        
        when (task.type) {
            "video" -> processVideo(task.url)
            "image" -> processImage(task.url)
        }
    }

    private fun processVideo(url: String) {

        
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // On a download error there is no temp file to remove. On success the downloaded file
            // is saved, then deleted whether or not saving worked.
            downloadVideo(url) { tempPath, error ->
                if (error != null) {
                    recordFailure(url, "video", error)
                    busy = false
                    processNextTask()
                } else {
                    // VideoDownloadListener supplies a non-null path whenever the error is null,
                    // which this assertion relies on.
                    saveVideo(tempPath!!, url) { success ->
                        if (success) {
                            recordSuccess(url, "video")
                        } else {
                            recordFailure(url, "video", "保存失败")
                        }
                        deleteTempFile(tempPath)
                        busy = false
                        processNextTask()
                    }
                }
            }
        } else {
            val path = url.replace("file://", "")
            saveVideo(path, url) { success ->
                if (success) {
                    recordSuccess(url, "video")
                } else {
                    recordFailure(url, "video", "保存失败")
                }
                busy = false
                processNextTask()
            }
        }
    }

    private fun saveVideo(path: String, url: String, callback: (Boolean) -> Unit) {

        
        // Success means saveVideoAndDelete returned without throwing; any exception maps to false.
        // The callback runs synchronously on the calling thread.
        try {
            FileUtils.saveVideoAndDelete(M01Application.getInstance3(), path)
            AppLogger.info(TAG, "✅[MediaSaveHelper] 视频保存成功: $url")
            callback(true)
        } catch (e: Exception) {
            AppLogger.error(TAG, "❌[MediaSaveHelper] 视频保存失败: $url, 原因: ${e.message}")
            callback(false)
        }
    }

    fun startSaving(params: Map<String, String>, callback: (String) -> Unit) {

        // Replaces any earlier callback. The counters, lists and queue are not cleared, so a
        // repeated call builds on earlier state.
        this.callback = callback
        val videoUrls = parseUrls(params["videoUrls"])
        val imageUrls = parseUrls(params["imageUrls"])
        
        // Totals come from the parsed lists, so dropped empty entries and a malformed array do not
        // count toward them.
        videoCount = videoUrls.size
        imageCount = imageUrls.size
        
        AppLogger.info(TAG, "🔄[MediaSaveHelper] 初始化: 视频 ${videoCount} 个, 图片 ${imageCount} 个")
        
        // 添加视频任务
        videoUrls.forEach { url ->
            taskQueue.add(MediaTask(url, "video"))
        }
        
        // 添加图片任务
        imageUrls.forEach { url ->
            taskQueue.add(MediaTask(url, "image"))
        }
        
        AppLogger.info(TAG, "🔄[MediaSaveHelper] 开始保存任务，共 ${taskQueue.size} 个文件")
        
        processNextTask()
    }

    /**
     * type holds "video" or "image", matched literally in processNextTask.
     */
    data class MediaTask(val url: String, val type: String)
}

/*
 * Downloads a bundle zip into a cache subdirectory, checks its MD5 against the entry's md5Hash,
 * and returns the file path. The delegate's callback-based download is bridged into a coroutine.
 * DownloadProgressForwarder relays progress through progressListeners, and
 * DownloadCompletionCallback resumes the suspended call. If the coroutine is cancelled,
 * DownloadFailureHandler cancels the task and deletes the file. Both maps are keyed by md5Hash and
 * guarded by locking activeMetas, and the finally block clears them whatever the outcome.
 */
package com.prilania.shell.react.bundle

import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import rj.ActivationHelper
import tj.DownloadRequest
import vn.ProgressReporter

/**
 * Bundle 下载与校验
 */
internal class BundleDownload {

    /** 活跃下载任务（防重复） */
    private val activeMetas = mutableMapOf<String, BundleEntry>()
    /**
     * Progress callbacks by md5Hash key; the forwarder looks one up on every progress event.
     */
    private val progressListeners = mutableMapOf<String, (Float) -> Unit>()

    /**
     * 下载 Bundle
     *
     * @param meta Bundle 元信息
     * @param onProgress 下载进度回调
     * @return 下载文件的本地路径
     */
    suspend fun downloadBundle(meta: BundleEntry, onProgress: ((Float) -> Unit)?): String = withContext(Dispatchers.IO) {
        val tracker = ActivationHelper.networkDelegate()
            ?: throw Exception("LXReactNetworkDelegate 未初始化")

        // md5Hash is the key for both maps, so two entries with the same hash share one slot.
        val downloadKey = meta.md5Hash
        if (downloadKey.isEmpty()) {
            throw Exception("Meta 缺少 md5Hash，无法下载: ${meta.name}")
        }

        // 并发保护
        synchronized(activeMetas) {
            // For a key already active, this only adds a callback if none is set and then stops
            // with an exception instead of starting a second download; otherwise the key is taken.
            if (activeMetas.containsKey(downloadKey)) {
                Logger.info("BundleDownload", "⚠️ [BundleDownload] Bundle正在下载中，跳过重复: ${meta.name} v${meta.version}")
                if (onProgress != null && !progressListeners.containsKey(downloadKey)) {
                    progressListeners[downloadKey] = onProgress
                }
                throw Exception("Bundle正在下载中: ${meta.name} v${meta.version}")
            }
            activeMetas[downloadKey] = meta
        }

        val downloadDir = ensureDownloadDir()
        // The name is name_version.zip, so name "home" at version "1.2" gives home_1.2.zip; any
        // existing file is deleted first so the download starts from nothing.
        val downloadFile = File(downloadDir, "${meta.name}_${meta.version}.zip")
        if (downloadFile.exists()) {
            downloadFile.delete()
        }

        Logger.info("BundleDownload", "📦 [BundleDownload] 开始下载: ${meta.name} v${meta.version}")

        // Registering here overwrites any earlier listener for the same key.
        synchronized(activeMetas) {
            if (onProgress != null) {
                progressListeners[downloadKey] = onProgress
            }
        }

        try {
            val filePath = suspendCancellableCoroutine<String> { continuation ->
                val handle = tracker.downloadFile(
                    DownloadRequest(meta.downloadUrl, downloadFile.absolutePath, 300000L, null),
                    DownloadProgressForwarder(this@BundleDownload, downloadKey),
                    DownloadCompletionCallback(continuation)
                )
                // Uses the handle returned by download, so cancellation stops that exact task and
                // removes the partial file.
                continuation.invokeOnCancellation(
                    DownloadFailureHandler(tracker, handle, downloadFile)
                )
            }

            // MD5 校验
            val actual = md5Hex(filePath)
            // The case is ignored because md5Hex yields lowercase hex; a missing file hashes to an
            // empty string, which cannot match the non-empty md5Hash.
            if (!actual.equals(meta.md5Hash, ignoreCase = true)) {
                File(filePath).delete()
                Logger.error("BundleDownload", "❌ [BundleDownload] MD5校验失败: ${meta.name} v${meta.version}, expected=${meta.md5Hash}, actual=$actual")
                throw Exception("MD5校验失败: expected=${meta.md5Hash}, actual=$actual")
            }
            Logger.info("BundleDownload", "✅ [BundleDownload] MD5校验通过: ${meta.name} v${meta.version}")

            return@withContext filePath
        } finally {
            // This runs on success, mismatch, error or cancellation, which frees the key for a
            // later call.
            synchronized(activeMetas) {
                activeMetas.remove(downloadKey)
                progressListeners.remove(downloadKey)
            }
        }
    }

    /**
     * 清理下载目录中的临时 zip 文件
     */
    suspend fun cleanupTempFiles(): Unit = withContext(Dispatchers.IO) {
        if (!ensureDownloadDir().exists()) return@withContext
        // Only regular files with a .zip extension are deleted; listFiles returning null is
        // skipped.
        ensureDownloadDir().listFiles()?.forEach { file ->
            if (file.isFile && file.extension == "zip") file.delete()
        }
    }

    private fun ensureDownloadDir(): File {
        val dir = File(ActivationHelper.cacheDir(), "bundle_downloads")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /**
     * Streams the file in 4096-byte chunks instead of loading it whole, and returns an empty
     * string when the file is absent.
     */
    private fun md5Hex(path: String): String {
        val f = File(path)
        if (!f.exists()) return ""
        val md = MessageDigest.getInstance("MD5")
        f.inputStream().use { fis ->
            val buf = ByteArray(4096)
            while (true) {
                val n = fis.read(buf)
                if (n == -1) break
                md.update(buf, 0, n)
            }
        }
        val bytes = md.digest()
        // Each byte becomes two lowercase hex digits, so the 16-byte digest gives 32 characters.
        return bytes.joinToString("") { String.format("%02x", it) }
    }

    /** 将下载进度转发给已登记的进度回调 */
    private class DownloadProgressForwarder(
        private val download: BundleDownload,
        private val key: String
    ) : ProgressReporter {
        /**
         * bytesRead and totalBytes are dropped; the listener is looked up by key each time, so one
         * registered later still receives the following updates.
         */
        override fun invoke(bytesRead: Long, totalBytes: Long, progress: Float) {
            val listener = synchronized(download.activeMetas) { download.progressListeners[key] }
            listener?.invoke(progress)
        }
    }
}

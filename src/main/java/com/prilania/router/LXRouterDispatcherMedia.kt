/*
 * Answers a prefetch request from the React layer for a media archive. It checks the url, derives
 * a cache key and paths inside a media_prefetch folder of the cache directory, and answers from an
 * extracted folder or a stored archive when one is usable. Otherwise it starts one download per
 * cache key through the network delegate, then verifies the archive against the given digest and
 * extracts it. The callback always gets exactly one immediate answer, and the outcome of a
 * download arrives only as progress, completed or failed React events.
 */
package com.prilania.router

import rj.ActivationHelper
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.prilania.shell.react.module.LXReactEventEmitter
import net.lingala.zip4j.ZipFile
import logging.Logger
import tj.UrlResolver
import tj.DownloadRequest
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

object LXRouterDispatcherMedia {
    private const val TAG = "RouterMediaHandler"
    private const val EVENT_PREFETCH_PROGRESS = "Prefetch_Progress_Event"
    private const val EVENT_PREFETCH_COMPLETED = "Prefetch_Completed_Event"
    private const val EVENT_PREFETCH_FAILED = "Prefetch_Failed_Event"

    /**
     * Cache keys with a download underway. Every add and remove synchronizes on the set itself so
     * that concurrent callers cannot interleave.
     */
    private val inFlightPrefetchKeys = mutableSetOf<String>()
    /**
     * Lookup order is: extracted folder, new-layout archive, legacy extracted folder, legacy
     * archive, a running download, and only then a new download. Each branch invokes the callback
     * once and returns. Archive hits answer with the archive path, and folder hits with the folder
     * path.
     */
    fun invokePrefetch(params: JSONObject, callback: (JSONObject?, Throwable?) -> Unit) {
        Logger.log(TAG,"[Route]invokePrefetch(params=$params)")
        val url = params.optString("url")
        // A blank crc becomes null. That turns off checksum checks and makes the cache key come
        // from the url.
        val crc = params.optString("crc").takeIf { it.isNotBlank() }
        if (url.isNullOrBlank()) {
            val error = IllegalArgumentException("❌ [Media] 缺少必需参数 url")
            Log.e(TAG, error.message ?: "")
            callback.invoke(null, error)
            return
        }
        val networkDelegate: UrlResolver? = ActivationHelper.networkDelegate()
        if (networkDelegate == null) {
            val error = IllegalStateException("❌ [Media] NetworkDelegate 未就绪")
            Log.e(TAG, error.message ?: "")
            callback.invoke(null, error)
            return
        }

        // With no crc and a url ending in /dir/scene.zip?v=2, the key is "scene" and the file name
        // is "scene.zip". With a crc, the crc itself is the key.
        val cacheKey = resolveCacheKey(url, crc)
        val cacheFileName = "$cacheKey.${resolveExtension(url)}"

        val cacheDir = ActivationHelper.cacheDir()
        val prefetchDir = File(cacheDir, "media_prefetch")
        if (!prefetchDir.exists()) {
            prefetchDir.mkdirs()
        }

        val cacheFile = File(prefetchDir, cacheFileName)
        val cachePath = cacheFile.absolutePath
        val unzipDir = File(prefetchDir, cacheKey)

        // Both paths must sit directly inside the prefetch folder after canonicalization. A key
        // holding separators or ".." lands elsewhere and is rejected before any file is touched.
        if (!isDirectChild(prefetchDir, cacheFile) || !isDirectChild(prefetchDir, unzipDir)) {
            val error = IllegalArgumentException("❌ [Media] 无效的缓存路径")
            Log.e(TAG, error.message ?: "")
            callback.invoke(null, error)
            return
        }

        Log.i(TAG, "📥 [Media] 预加载文件 url=$url crc=${crc ?: "nil"}")
        Log.i(TAG, "📥 [Media] 下载目标路径: $cachePath")
        Log.i(TAG, "📥 [Media] 解压目标目录: ${unzipDir.absolutePath}")

        if (tryCompleteFromUnzipCache(url, unzipDir, callback)) {
            return
        }

        if (cacheFile.exists()) {
            Log.i(TAG, "📦 [Media] 命中 zip 缓存，开始校验并解压: ${cacheFile.absolutePath}")
            // notifyFailures is false here. A bad cached archive is therefore deleted without an
            // event, and the request falls through to a fresh download.
            if (unzipAndComplete(url, crc, cacheFile, unzipDir, false)) {
                val response = JSONObject().apply {
                    put("success", true)
                    put("message", "File already exists")
                    put("path", cachePath)
                }
                callback.invoke(response, null)
                return
            }
        }

        // Caches from the older layout are named after the last path segment of the url
        val legacyFileName = resolveLegacyFileName(url)
        val legacyPrefetchFile = File(prefetchDir, legacyFileName)
        // When there is no crc and no query, these names equal the new-layout ones, so the path
        // comparisons below skip what was already tried. A query stays part of the legacy name, as
        // in "scene.zip?v=2".
        val legacyFile = File(prefetchDir, legacyFileName.removeSuffix(".zip"))

        if (legacyFile.absolutePath != unzipDir.absolutePath && isDirectChild(prefetchDir, legacyFile) && tryCompleteFromUnzipCache(url, legacyFile, callback)) {
            return
        }

        // On success the legacy archive is extracted into the new-layout folder and kept. On
        // failure it is deleted.
        if (legacyPrefetchFile.absolutePath != cacheFile.absolutePath && isDirectChild(prefetchDir, legacyPrefetchFile) && legacyPrefetchFile.isFile) {
            Log.i(TAG, "📦 [Media] 命中旧 zip 缓存，迁移到新缓存目录: ${legacyPrefetchFile.absolutePath}")
            if (unzipAndComplete(url, crc, legacyPrefetchFile, unzipDir, false)) {
                val response = JSONObject().apply {
                    put("success", true)
                    put("message", "File already exists")
                    put("path", legacyPrefetchFile.absolutePath)
                }
                callback.invoke(response, null)
                return
            }
        }
        // add returns false when the key is already present. A repeated request then gets a
        // success answer with the same path, instead of a second download into the same file.
        if (!markPrefetchInFlight(cacheKey)) {
            Log.i(TAG, "📥 [Media] 复用进行中的预加载任务: $cacheKey")
            callback.invoke(
                JSONObject().apply {
                    put("success", true)
                    put("message", "prefetch already started")
                    put("path", cachePath)
                },
                null
            )
            return
        }

        val vssItem = DownloadRequest(
            url,
            cachePath,
            120_000L
        )

        networkDelegate.downloadFile(
            vssItem,
            { _: Long, _: Long, progress: Float ->
                val percent = (100 * progress).toInt()
                Log.d(TAG, "📥 [Media] 下载进度: $percent%")
                sendProgressEvent(url, progress * 100.0)
            },
            { path: String?, err: Throwable? ->
                try {
                    if (path != null) {
                        Log.i(TAG, "✅ [Media] 下载成功 path=$path")
                        unzipAndComplete(url, crc, File(path), unzipDir, true)
                    } else {
                        Log.e(TAG, "❌ [Media] 下载失败: ${err?.message}", err)
                        sendFailedEvent(url, err?.message ?: "unknown error")
                    }
                } finally {
                    // Clearing in finally frees the key even if extraction throws, so a later
                    // request can start the download again.
                    clearPrefetchInFlight(cacheKey)
                }
            }
        )

        // This answer only reports that the download started, and it carries the archive path
        // rather than the extraction folder.
        val response = JSONObject().apply {
            put("success", true)
            put("message", "prefetch started")
            put("path", cachePath)
        }
        callback.invoke(response, null)
    }

    /**
     * An existing folder counts as a hit only if it holds a .pkg file or a Data folder. An empty
     * or partial folder returns false so the caller keeps looking. On a hit it emits progress 100
     * and a completed event before answering.
     */
    private fun tryCompleteFromUnzipCache(
        url: String,
        unzipDir: File,
        block: (JSONObject?, Throwable?) -> Unit
    ): Boolean {
        if (!unzipDir.exists()) {
            return false
        }

        val extractedFilename = resolveExtractedFilename(unzipDir)
        if (extractedFilename.isNullOrBlank()) {
            Log.w(TAG, "⚠️ [Media] 缓存目录暂无有效 Unity 文件: ${unzipDir.absolutePath}")
            return false
        }

        Log.i(TAG, "📦 [Media] 命中缓存目录: ${unzipDir.absolutePath}")
        sendProgressEvent(url, 100.0)
        sendCompletedEvent(url, unzipDir, extractedFilename)

        val response = JSONObject().apply {
            put("success", true)
            put("message", "File already exists")
            put("path", unzipDir.absolutePath)
        }
        block.invoke(response, null)
        return true
    }

    /**
     * Returns true only after the digest matched (or none was given) and extraction succeeded. Any
     * previous folder is wiped first so files from another archive cannot mix in. A failing
     * archive is deleted so it is not reused.
     */
    private fun unzipAndComplete(
        url: String,
        crc: String?,
        zipFile: File,
        unzipDir: File,
        notifyFailures: Boolean
    ): Boolean {
        if (!isChecksumValid(zipFile, crc)) {
            zipFile.delete()
            if (notifyFailures) {
                sendFailedEvent(url, "fail_verify")
            }
            return false
        }

        if (unzipDir.exists()) {
            unzipDir.deleteRecursively()
            Log.i(TAG, "🗑️ [Media] 已删除旧解压目录: ${unzipDir.absolutePath}")
        }
        unzipDir.mkdirs()

        val unzipSuccess = unzip(zipFile, unzipDir)
        if (!unzipSuccess) {
            Log.e(TAG, "❌ [Media] 文件解压失败: ${zipFile.absolutePath}")
            zipFile.delete()
            if (notifyFailures) {
                sendFailedEvent(url, "unzip failed")
            }
            return false
        }

        Log.i(TAG, "✅ [Media] 文件解压成功: ${unzipDir.absolutePath}")
        val filename = resolveExtractedFilename(unzipDir)
        sendCompletedEvent(url, unzipDir, filename)
        return true
    }

    /**
     * Canonical paths resolve ".." and symlinks. If canonicalization throws, the child is treated
     * as outside.
     */
    private fun isDirectChild(parent: File, child: File): Boolean {
        return runCatching {
            child.canonicalFile.parentFile == parent.canonicalFile
        }.getOrDefault(false)
    }

    private fun markPrefetchInFlight(cacheKey: String): Boolean {
        synchronized(inFlightPrefetchKeys) {
            return inFlightPrefetchKeys.add(cacheKey)
        }
    }

    private fun clearPrefetchInFlight(cacheKey: String) {
        synchronized(inFlightPrefetchKeys) {
            inFlightPrefetchKeys.remove(cacheKey)
        }
    }

    private fun resolveCacheKey(url: String, crc: String?): String {
        if (!crc.isNullOrBlank()) {
            return crc
        }

        // The query is cut off first, then only the last extension is dropped: "a.b.zip" gives
        // "a.b", and "scene" stays "scene". A url ending in "/" yields a random UUID, so such
        // requests never share a cache or in-flight key.
        val lastSegment = url.substringBefore('?').substringAfterLast('/')
        val baseName = lastSegment.substringBeforeLast('.', lastSegment)
        return baseName.ifBlank { UUID.randomUUID().toString() }
    }

    private fun resolveExtension(url: String): String {
        val lastSegment = url.substringBefore('?').substringAfterLast('/')
        // A segment without a dot gets the default "zip". A trailing dot gives "", which is
        // replaced by "zip" below.
        val extension = lastSegment.substringAfterLast('.', "zip")
        return extension.ifBlank { "zip" }
    }

    private fun resolveLegacyFileName(url: String): String {
        return runCatching {
            // Unlike resolveCacheKey, the query string is kept here.
            val lastPathComponent = url.substringAfterLast('/')
            lastPathComponent.ifBlank { UUID.randomUUID().toString() }
        }.getOrElse { UUID.randomUUID().toString() }
    }

    /**
     * Returns the first .pkg file in listing order, and that wins over a Data folder anywhere in
     * the listing. Returns null if the folder cannot be listed or holds neither.
     */
    private fun resolveExtractedFilename(unzipDir: File): String? {
        val files = unzipDir.listFiles() ?: return null
        var hasDataFolder = false
        for (file in files) {
            if (file.isFile && file.extension.equals("pkg", ignoreCase = true)) {
                Log.i(TAG, "📦 [Media] 找到 .pkg 文件: ${file.name}")
                return file.name
            }
            if (file.isDirectory && file.name.equals("Data", ignoreCase = true)) {
                hasDataFolder = true
            }
        }
        if (hasDataFolder) {
            Log.i(TAG, "📁 [Media] 找到 Data 文件夹（基础包）")
            return "Data"
        }
        return null
    }

    private fun isChecksumValid(file: File, expectedCRC: String?): Boolean {
        // With no expected digest, the archive is accepted without verification.
        if (expectedCRC.isNullOrBlank()) {
            return true
        }

        return runCatching {
            val actual = md5(file)
            // md5 yields lowercase hex, so the case-insensitive compare also accepts an uppercase
            // expected value.
            val isMatch = actual.equals(expectedCRC, ignoreCase = true)
            if (!isMatch) {
                Log.w(TAG, "⚠️ [Media] 文件校验失败 expected=$expectedCRC actual=$actual")
            }
            isMatch
        }.getOrElse { error ->
            Log.e(TAG, "❌ [Media] MD5 计算失败: ${file.absolutePath}", error)
            // A read or algorithm failure counts as a mismatch, so the caller deletes the archive.
            false
        }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    private fun md5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(4096)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // Each byte becomes two lowercase hex digits, with negative bytes printed as their
        // unsigned value, giving a 32-character string.
        return digest.digest().joinToString(separator = "") { byte -> "%02x".format(byte) }
    }

    private fun unzip(zipFile: File, dest: File): Boolean {
        return try {
            // Success means only that this call returned without throwing. Any exception is logged
            // and reported as false.
            ZipFile(zipFile).extractAll(dest.absolutePath)
            true
        } catch (e: Exception) {
            Log.e(TAG, "❌ [Media] unzip error: ${e.message}", e)
            false
        }
    }

    private fun sendCompletedEvent(url: String, unzipDir: File, filename: String?) {
        LXReactEventEmitter.sendEvent(
            EVENT_PREFETCH_COMPLETED,
            writableMapOf {
                putString("url", url)
                putString("path", unzipDir.absolutePath)
                // filename is left out of the event when it is null or blank, for example when
                // extraction produced neither a .pkg file nor a Data folder.
                filename?.takeIf { it.isNotBlank() }?.let { putString("filename", it) }
            }
        )
    }

    private fun sendFailedEvent(url: String, content: String) {
        LXReactEventEmitter.sendEvent(
            EVENT_PREFETCH_FAILED,
            writableMapOf {
                putString("url", url)
                putString("content", content)
            }
        )
    }

    private fun sendProgressEvent(url: String, progress: Double) {
        LXReactEventEmitter.sendEvent(
            EVENT_PREFETCH_PROGRESS,
            writableMapOf {
                putString("url", url)
                // The value is a percentage from 0 to 100, as the callers scale it.
                putDouble("progress", progress)
            }
        )
    }

    private fun writableMapOf(block: WritableMap.() -> Unit): WritableMap {
        return Arguments.createMap().apply(block)
    }
}

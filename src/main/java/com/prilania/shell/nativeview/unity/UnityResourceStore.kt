/*
 * Prepares a Unity scene resource on a background pool and hands the result back on the main
 * thread. It validates the request and takes a lock for the resource's cache path. If the cache
 * already holds an artifact, it returns that. Otherwise it reuses or downloads the zip, checks its
 * MD5, extracts it into a staging folder for this request, and renames that folder into the cache
 * path. Progress states and the final Result are both posted to the main looper. clear deletes the
 * same three paths (extracted directory, zip and ".download" file) under the same lock, so it
 * cannot interleave with a prepare of the same resource.
 */
package com.prilania.shell.nativeview.unity

import android.os.Handler
import android.os.Looper

import java.io.File
import java.net.URL
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream

import cache.UnityCacheStore

import download.ResourceDownloader

object UnityResourceStore {
    /**
     * Each prepare or clear call runs as its own task. Calls for different resources run in
     * parallel, while calls for the same resource queue on that resource's lock.
     */
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds one lock object per absolute cache path. Entries are never removed, so each distinct
     * resource keeps its lock for the life of the process.
     */
    private val resourceLocks = ConcurrentHashMap<String, Any>()

    /**
     * 同一资源复用同一把 key 锁。这样同一资源同一时间只会有一个写入方，
     * 后续后台请求要么命中刚生成的 cache，要么排队等待当前下载/解压完成。
     */
    fun prepare(
        temporaryRoot: File,
        resourceType: String,
        url: String,
        checksum: String,
        preview: Boolean,
        onState: (UnityResourceState) -> Unit,
        completion: (Result<UnityResourceArtifact>) -> Unit
    ) {
        // runCatching turns every failure into a failed Result, including validation errors and
        // the MalformedURLException thrown by URL() for an unparseable string.
        executor.execute {
            val result = runCatching {
                require(resourceType == "scene") { "Unsupported resource type" }
                require(setOf("http", "https").contains(URL(url).protocol.lowercase(Locale.ROOT))) {
                    "Resource URL must use HTTP or HTTPS"
                }
                // Accepts exactly 32 hex digits in either case, matching the width of the digest
                // that md5 returns.
                require(checksum.matches(Regex("^[0-9a-fA-F]{32}$"))) {
                    "Resource checksum must be a 32-character MD5"
                }

                val directory = UnityCacheStore.archiveDirectory(resourceType, url, checksum)
                // Kotlin's getOrPut on a ConcurrentMap uses putIfAbsent, so two racing threads
                // still end up synchronizing on the same object.
                val lock = resourceLocks.getOrPut(directory.absolutePath) { Any() }
                synchronized(lock) {
                    val cacheDirectory = directory.parentFile
                        ?: throw IllegalStateException("Unity cache directory is missing")
                    // The zip lives beside the extracted directory and is named after it with
                    // ".zip" appended.
                    val archive = File(
                        cacheDirectory,
                        directory.name + ".zip"
                    )

                    // Preview forces a fresh fetch. It wipes the extracted copy, the zip and any
                    // partial ".download" file, so neither the cache check nor the archive reuse
                    // below can succeed.
                    if (preview) {
                        directory.deleteRecursively()
                        archive.delete()
                        File(
                            cacheDirectory,
                            archive.name + ".download"
                        ).delete()
                    }

                    emit(onState, UnityResourceState("checkingCache"))
                    // 缓存路径本身可能就是一个无扩展名的非空文件。
                    val cached = if (directory.isFile && directory.extension.isEmpty() && directory.length() > 0L) {
                        directory
                    } else {
                        findArtifact(directory)
                    }
                    if (cached != null) {
                        emit(onState, UnityResourceState("ready", source = "cache", progress = 100.0))
                        // return@synchronized makes the cached artifact the value of the lock
                        // block, which skips staging entirely.
                        return@synchronized UnityResourceArtifact(
                            directory.absolutePath,
                            cached.absolutePath,
                            "cache"
                        )
                    }

                    val downloads = File(temporaryRoot, "lx-nativeview/unity")
                    check(downloads.exists() || downloads.mkdirs()) {
                        "Unable to create Unity staging directory"
                    }
                    // A random UUID gives each request its own staging folder, so concurrent
                    // requests never share scratch space.
                    val work = File(downloads, UUID.randomUUID().toString())
                    check(work.mkdirs()) {
                        "Unable to create Unity request directory"
                    }
                    var source = "cache"
                    try {
                        // A zip left over from an earlier run is reused if its MD5 already
                        // matches. That skips the network and keeps the source as "cache".
                        val cachedArchiveMatches = archive.isFile && md5(archive).equals(checksum, true)
                        if (!cachedArchiveMatches) {
                            source = "remote"
                            archive.delete()
                            // Each progress callback from the downloader posts a "downloading"
                            // state carrying that fraction.
                            ResourceDownloader.download(url, archive) { fraction ->
                                emit(
                                    onState,
                                    UnityResourceState(
                                        "downloading",
                                        progress = fraction
                                    )
                                )
                            }
                        }

                        emit(onState, UnityResourceState("verifying", source, 100.0))
                        // The archive is checked even when it was just downloaded. On a mismatch,
                        // the lazy message block deletes the bad zip before throwing, so the next
                        // attempt downloads again.
                        check(md5(archive).equals(checksum, true)) {
                            archive.delete()
                            "Resource checksum mismatch"
                        }

                        emit(onState, UnityResourceState("extracting", source, 100.0))
                        val extraction = File(work, "content")
                        check(extraction.mkdirs()) {
                            "Unable to create Unity extraction directory"
                        }
                        // Extraction goes into the request's staging folder, so a failed or
                        // rejected unzip never leaves partial content at the cache path.
                        unzip(archive, extraction)
                        val extracted = findArtifact(extraction)
                            ?: throw IllegalStateException("Unity resource artifact is missing")

                        check(cacheDirectory.exists() || cacheDirectory.mkdirs()) {
                            "Unable to create Unity cache directory"
                        }
                        // The old directory is removed first because renameTo does not replace an
                        // existing target. renameTo returns false rather than copying, for example
                        // across filesystems, and the check turns that into a failure.
                        check(!directory.exists() || directory.deleteRecursively()) {
                            "Unable to replace cached Unity resource"
                        }
                        check(extraction.renameTo(directory)) {
                            "Unable to publish Unity resource"
                        }

                        // The artifact's position is carried over to the published location.
                        // Example: extraction/build/Data gives the relative path "build/Data",
                        // which resolves to directory/build/Data.
                        val relative = extracted.relativeTo(extraction).path
                        val artifact = File(directory, relative)
                        // 校验并解压成功后删除压缩包。
                        archive.delete()
                        emit(onState, UnityResourceState("ready", source, 100.0))
                        UnityResourceArtifact(directory.absolutePath, artifact.absolutePath, source)
                    } finally {
                        // work 只是本次请求的临时区，所有权必须放在同一把 key 锁内释放。
                        work.deleteRecursively()
                    }
                }
            }
            // Failures post a "failed" state before completion is posted. Both go through the same
            // handler, so listeners see the failure state first.
            result.exceptionOrNull()?.let { error ->
                emit(
                    onState,
                    UnityResourceState("failed", errorCode = "RESOURCE_PREPARE_FAILED", errorMessage = error.message.orEmpty())
                )
            }
            mainHandler.post { completion(result) }
        }
    }

    /**
     * 单独清理某个 scene 的解压目录及其压缩包，不影响其它资源。
     */
    fun clear(resourceType: String, url: String, checksum: String, completion: (Result<Unit>) -> Unit) {
        executor.execute {
            val result = runCatching {
                require(resourceType == "scene") { "Unsupported resource type" }
                val directory = UnityCacheStore.archiveDirectory(resourceType, url, checksum)
                val lock = resourceLocks.getOrPut(directory.absolutePath) { Any() }
                synchronized(lock) {
                    val cacheDirectory = directory.parentFile
                        ?: throw IllegalStateException("Unity cache directory is missing")
                    val archive = File(
                        cacheDirectory,
                        directory.name + ".zip"
                    )
                    // deleteRecursively handles both the directory and the plain files. The first
                    // path that cannot be removed throws, and the paths after it are left
                    // untouched.
                    listOf(
                        directory,
                        archive,
                        File(
                            cacheDirectory,
                            archive.name + ".download"
                        )
                    ).forEach { candidate ->
                        check(!candidate.exists() || candidate.deleteRecursively()) {
                            "Unable to remove Unity resource: ${candidate.absolutePath}"
                        }
                    }
                }
            }
            mainHandler.post { completion(result) }
        }
    }

    /**
     * 递归查找 Unity 包的入口文件：优先 pkg 文件，其次 Data 目录。
     * 这里既兼容 zip 的根目录包含 Data，也兼容打包时多一层目录的情况。
     */
    private fun findArtifact(root: File): File? {
        if (!root.exists()) return null
        // Any .pkg file anywhere in the tree wins over a Data directory, even a shallower one.
        // Within each search, the first match in top-down walk order is taken.
        return root.walkTopDown().firstOrNull {
            it.isFile && it.extension.equals("pkg", ignoreCase = true)
        } ?: root.walkTopDown().firstOrNull {
            it.isDirectory && it.name == "Data"
        }
    }

    /** 用流式 MD5，避免整个文件一次性读入内存。 */
    private fun md5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Produces 32 lowercase hex characters. Callers compare this with the checksum while
        // ignoring case.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /**
     * 解压 zip 到目标目录，拒绝落在目标目录之外的条目。
     */
    private fun unzip(archive: File, target: File) {
        // The trailing separator stops a sibling path from passing the prefix test. Example: with
        // root "/x/content/", an output of "/x/contentX/a" is rejected.
        val root = target.canonicalPath + File.separator
        ZipInputStream(archive.inputStream().buffered()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val output = File(target, entry.name)
                // An entry such as "../a" canonicalizes outside the target and aborts the whole
                // extraction rather than being skipped.
                check(output.canonicalPath.startsWith(root)) { "Invalid zip entry: ${entry.name}" }
                if (entry.isDirectory) {
                    check(output.exists() || output.mkdirs()) {
                        "Unable to create extracted directory"
                    }
                } else {
                    val parent = output.parentFile
                    check(parent != null && (parent.exists() || parent.mkdirs())) {
                        "Unable to create extracted file directory"
                    }
                    // copyTo stops at the end of the current entry because ZipInputStream reports
                    // end-of-stream at each entry boundary.
                    output.outputStream().buffered().use { stream -> input.copyTo(stream) }
                }
                input.closeEntry()
            }
        }
    }

    /** 状态回调切回主线程发出。 */
    private fun emit(onState: (UnityResourceState) -> Unit, state: UnityResourceState) {
        // Every state is posted in order to the main looper, so onState runs on the main thread in
        // the sequence the states were emitted.
        mainHandler.post { onState(state) }
    }
}

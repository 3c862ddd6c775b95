/*
 * Fetches a mini-program bundle archive, checks its MD5 against an expected value, unzips it into
 * a fresh staging directory, verifies its signature and moves it into the bundle location.
 * loadFile is the entry point: a file already at the URL's download path is re-checked and
 * unpacked on an IO coroutine, and downLoadFile fetches it again only when that fails.
 * downLoadFile wraps the caller's listener so that a finished download goes through the same
 * checksum and unpack step before success is reported on the main thread.
 */
package com.prilania.android.reactnative.miniprogram.util

import com.prilania.android.download.DownloadPaths
import com.prilania.android.download.DownloadManager.DownloadListener
import com.prilania.android.download.DownloadManager
import com.prilania.android.reactnative.miniprogram.modle.MiniProgramsBundleInfo
import com.prilania.android.util.java.CryptoUtils
import com.prilania.android.util.java.FileUtils2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger
import app.signature.SignatureVerifier

object MiniDownLoadBundle {

    private fun isSameSize(a: File, b: File): Boolean {
        return a.length() == b.length()
    }

    /**
     * Directories must hold the same names, sorted so listing order does not matter. Files must
     * match in size and then in MD5, so files of different lengths are never hashed. A missing
     * target is not a directory, so it never matches an unpacked directory.
     */
    private fun isSameTree(a: File, b: File): Boolean {
        if (a.isDirectory != b.isDirectory) return false
        if (!a.isDirectory) {
            return a.isFile && b.isFile && isSameSize(a, b) &&
                CryptoUtils.md5FileHex(a) == CryptoUtils.md5FileHex(b)
        }
        // If either directory cannot be listed, the trees count as different.
        val names = a.list()?.sorted() ?: return false
        if (names != b.list()?.sorted()) return false
        return names.all { isSameTree(File(a, it), File(b, it)) }
    }

    /**
     * The verify result decides whether unzipAndMove keeps the unpacked output or deletes it.
     */
    private fun checkFileSign(root: String): Boolean {
        val verifier = SignatureVerifier(
            root, MiniProgramUtils.decodedText
        )
        return verifier.verify()
    }

    private fun downLoadFile(
        info: MiniProgramsBundleInfo,
        url: String, bundleFile: String,
        file: File,
        md5: String,
        listener: DownloadListener
    ) {
        // Start, progress and failure pass straight to the caller. Success is held back until the
        // file passes the checksum and unpack step.
        val downloadListener: DownloadListener = object : DownloadListener {
            override fun onStart() {
                AppLogger.debugFormat("onStart")
                listener.onStart()
            }

            override fun onSuccess() {
                AppLogger.debugFormat("onSuccess")
                // Hashing and unzipping run on IO. Each caller callback is switched back to Main.
                GlobalScope.launch(Dispatchers.IO) {
                    if (CryptoUtils.md5FileHex(file).equals(md5, true)) {
                        val filePath = file.absolutePath
                        val result = unzipAndMove(
                            info,
                            filePath,
                            bundleFile
                        )
                        if (result) {
                            withContext(Dispatchers.Main) {
                                listener.onSuccess()
                            }
                            return@launch
                        }
                    }
                    // Reached on an MD5 mismatch or a failed unpack, so both are reported as
                    // "fail_verify".
                    withContext(Dispatchers.Main) {
                        listener.onFailure("fail_verify")
                    }
                }
            }

            override fun onFailure(cause: String) {
                AppLogger.debugFormat("onFailure")
                listener.onFailure(cause)
            }

            override fun onProgress(progress: Int) {
                AppLogger.debugFormat(
                    "onProgress:%s",
                    progress
                )
                listener.onProgress(progress)
            }
        }
        DownloadManager.getInstance()
            .startDownloadFromPath(url, file.absolutePath, downloadListener)
    }

    @JvmStatic
    fun loadFile(
        info: MiniProgramsBundleInfo,
        url: String,
        bundleFile: String,
        md5: String,
        listener: DownloadListener
    ) {
        try {
            val file = DownloadPaths.getFileForUrl(url)
            // With no local path for the URL, the call fails without starting any download.
            if (file == null) {
                AppLogger.errorFormat(
                    "loadFile url:%s",
                    url
                )
                listener.onFailure("url failure")
                return
            }
            if (file.exists()) {
                // Reuse the cached download when its checksum and signature still hold
                GlobalScope.launch(Dispatchers.IO) {
                    if (CryptoUtils.md5FileHex(file).equals(md5, true)) {
                        val filePath = file.absolutePath
                        val result = unzipAndMove(
                            info,
                            filePath,
                            bundleFile
                        )
                        if (result) {
                            withContext(Dispatchers.Main) {
                                // onStart is sent before onSuccess so the caller sees the same
                                // sequence as a fresh download, though no progress is reported.
                                listener.onStart()
                                listener.onSuccess()
                            }
                            return@launch
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // The stale or bad cached file is fetched again to the same path.
                        downLoadFile(info, url, bundleFile, file, md5, listener)
                    }
                }
            } else {
                downLoadFile(info, url, bundleFile, file, md5, listener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions thrown inside the launched coroutines are not caught by this try.
            listener.onFailure("download exception failure")
        }
    }

    /**
     * Synchronized on the object, so two unpacks, for example into the same target, cannot
     * interleave.
     */
    @Synchronized
    private fun unzipAndMove(
        bundleInfo: MiniProgramsBundleInfo,
        file: String,
        outFileStr: String
    ): Boolean {
        // The millisecond suffix gives each attempt its own staging directory beside the target.
        // Deleting it first clears any leftover with that name.
        val output = File(outFileStr + "_output" + System.currentTimeMillis())
        FileUtils2.deleteFile(output)
        FileUtils2.createOrExistsDir(output)
        val result = ZipUtils.unzip(file, null, output.absolutePath)
        if (result) {
            // A bad signature is logged and reported to the tracker, and the staging directory is
            // removed. Returning false makes the caller re-download or report "fail_verify".
            if (!checkFileSign(output.absolutePath)) {
                AppLogger.errorFormat(
                    "MiniDownLoadBundle unzipAndMove checkFileSign failure file:%s",
                    file
                )
                MiniProgramTracker.reportShow(bundleInfo.appName, bundleInfo.version)
                FileUtils2.deleteFile(output)
                return false
            }
            val targetFile = File(outFileStr)
            // When the contents match, the existing target is kept and the call still counts as
            // success.
            if (isSameTree(output, targetFile)) {
                AppLogger.infoFormat(
                    "MiniDownLoadBundle unzipAndMove ignore file:%s",
                    file
                )
                // 跳过本次更新
                FileUtils2.deleteFile(output)
                return true
            }
            // The old target is removed before the rename. The renameTo result becomes the return
            // value, so a failed move counts as failure.
            FileUtils2.deleteFile(targetFile)
            return output.renameTo(targetFile)
        }
        return false
    }
}

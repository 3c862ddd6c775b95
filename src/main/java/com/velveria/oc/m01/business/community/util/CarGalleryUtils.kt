/*
 * Reads VR model descriptors from remote config JSON and maps each bundle URL to a local file
 * named by the MD5 hex of the URL. It also downloads, verifies and unpacks those bundles. loadFile
 * reuses an archive already at the download path when its MD5 matches and it extracts; otherwise
 * it falls back to downLoadFile. downLoadFile writes to the same path, then verifies and extracts
 * on the IO dispatcher. Both report to the caller's listener, switching to the Main dispatcher for
 * their own callbacks.
 */
package com.velveria.oc.m01.business.community.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.storage.AppDirectories
import com.velveria.oc.m01.business.community.bean.VrMaskBean
import com.google.gson.reflect.TypeToken
import com.prilania.android.config.ConfigManager
import com.prilania.android.download.DownloadManager
import com.prilania.android.download.DownloadPaths
import com.prilania.android.util.java.CryptoUtils
import com.prilania.android.util.java.FileUtils2
import com.prilania.android.util.java.JsonUtils2
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging3.AppLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CarGalleryUtils {
    /**
     * Reported right after onStart when a downloaded archive already exists, before its hash is
     * checked.
     */
    const val PROGRESS_HALF = 50

    @JvmStatic
    fun getCacheBundleFile(url: String?): File? {
        // A null or empty URL returns null rather than hashing an empty string.
        if (url.isNullOrEmpty()) return null
        return File(AppDirectories.cloudBundleDir(), CryptoUtils.md5HexOfString(url))
    }

    @JvmStatic
    fun getBundleFile(url: String?): File? {
        if (url.isNullOrEmpty()) return null
        return File(AppDirectories.unityBundleDir, CryptoUtils.md5HexOfString(url))
    }

    @JvmStatic
    fun getAllBundlePaths(): List<String> = getVrModels().values
        .filter { !it.url.isNullOrEmpty() }
        .map {
            // The filter above removed null and empty URLs, which are the only input for which
            // getBundleFile returns null.
            val file = getBundleFile(it.url)!!
            file.absolutePath
        }

    @JvmStatic
    fun getCloudVrModel(): VrMaskBean? = ConfigManager.getInstance().getString("app", "cloudvr")
        .let {
            // An empty config value gives null; otherwise whatever the JSON parser returns, which
            // may also be null.
            if (it.isNullOrEmpty()) null else JsonUtils2.fromJsonString<VrMaskBean>(
                it,
                object : TypeToken<VrMaskBean?>() {}.type
            )
        }


    @JvmStatic
    fun getVrModels(): Map<String, VrMaskBean> = ConfigManager.getInstance()
        .getString("app", "vrModels_android2")
        .let {
            // Both an empty config value and a null parse result become an empty map, so callers
            // can iterate without null checks.
            if (it.isNullOrEmpty()) linkedMapOf() else JsonUtils2.fromJsonString<Map<String, VrMaskBean>>(
                it,
                object : TypeToken<Map<String, VrMaskBean>?>() {}.type
            ) ?: linkedMapOf()
        }

    @JvmStatic
    fun loadFile(
        url: String,
        bundleFile: String,
        md5: String,
        listener: DownloadManager.DownloadListener,
        lifecycleScope: LifecycleCoroutineScope
    ): Job? {
        // This throws if DownloadPaths returns no file for the URL.
        val downloadPath = DownloadPaths.getFileForUrl(url)!!
        if (downloadPath.exists()) {
            // A Job is returned only on this path; a fresh download returns null, so callers can
            // cancel only the check of an existing archive.
            return lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    listener.onStart()
                    listener.onProgress(PROGRESS_HALF)
                }
                // Hex case is ignored, so "AB12" matches "ab12".
                if (CryptoUtils.md5FileHex(downloadPath).equals(md5, true)) {
                    if (extractBundle(downloadPath.absolutePath, bundleFile)) {
                        withContext(Dispatchers.Main) {
                            listener.onSuccess()
                        }
                        return@launch
                    }
                }
                // A hash mismatch or failed extraction leads to a full download over the same
                // path.
                withContext(Dispatchers.Main) {
                    downLoadFile(url, bundleFile, downloadPath, md5, listener, lifecycleScope)
                }
            }
        } else {
            downLoadFile(url, bundleFile, downloadPath, md5, listener, lifecycleScope)
            return null
        }
    }

    private fun downLoadFile(
        url: String,
        bundleFile: String,
        file: File,
        md5: String,
        listener: DownloadManager.DownloadListener,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        // Start, progress and failure callbacks are logged and passed straight through.
        DownloadManager.getInstance().startDownloadFromPath(url, file.absolutePath, object : DownloadManager.DownloadListener {
            override fun onStart() {
                AppLogger.debugFormat("onStart")
                listener.onStart()
            }

            override fun onProgress(progress: Int) {
                AppLogger.debugFormat("onProgress:%s",progress)
                listener.onProgress(progress)
            }

            override fun onFailure(cause: String) {
                AppLogger.debugFormat("onFailure")
                listener.onFailure(cause)
            }

            override fun onSuccess() {
                AppLogger.debugFormat("onSuccess")
                // If lifecycleScope is cancelled before this finishes, the listener gets neither
                // success nor failure.
                lifecycleScope.launch(Dispatchers.IO) {
                    if (CryptoUtils.md5FileHex(file).equals(md5, true)) {
                        if (extractBundle(file.absolutePath, bundleFile)) {
                            withContext(Dispatchers.Main) {
                                listener.onSuccess()
                            }
                            return@launch
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // The same cause is reported for a hash mismatch and for an extraction
                        // failure.
                        listener.onFailure("fail_verify")
                    }
                }
            }
        })
    }

    /**
     * 延迟指定毫秒后在主线程执行
     */
    @JvmStatic
    fun runOnUiTask(fragment: Fragment, runnable: Runnable, delayInMs: Long) {
        // The task is tied to the fragment's lifecycle, so it is dropped if that lifecycle ends
        // before the delay passes.
        fragment.lifecycleScope.launch {
            delay(delayInMs)
            withContext(Dispatchers.Main) {
                runnable.run()
            }
        }
    }

    private fun extractBundle(file: String, outFile: String): Boolean {
        // The working directory sits next to the archive, e.g. "/x/a.zip" unpacks to
        // "/x/a.zip_output".
        val outputDir = File("${file}_output")
        // Clearing first removes leftovers from an earlier attempt, so they are not copied into
        // the bundle.
        FileUtils2.clearDir(outputDir)
        return if (ZipUtils.unzip(file, null, outputDir.absolutePath)) {
            // Only the top-level entries of the unpacked directory are handed to the copy, as a
            // list, or null if listing fails.
            val res = FileUtils2.copyFilesTo(File(outputDir.absolutePath).listFiles()?.toList(), File(outFile))
            // Cleared whether or not the copy succeeded; the copy result alone decides the return
            // value.
            FileUtils2.clearDir(outputDir)
            res
        } else false
    }
}

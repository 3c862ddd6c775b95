/*
 * Downloads the configured prefetch files in the background and records which URLs finished with a
 * matching MD5. exe starts a GlobalScope coroutine that reads the config list and the saved set of
 * completed URLs from PrefetchUrlStore, trims that set when it is larger than the config, then
 * downloads each URL not yet in it. A URL is added to the saved set only once its file on disk
 * hashes to the configured MD5. The companion flag is stored here but exe never checks it.
 */
package com.velveria.oc.m01.business.home.helper

import com.velveria.oc.m01.business.home.bean.PrefetchUrlBean
import com.prilania.android.download.DownloadManager
import com.prilania.android.download.DownloadPaths
import com.prilania.android.util.java.CryptoUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging3.AppLogger
import kotlin.jvm.JvmStatic

/**
 * 预下载
 */
class PrefetchDownload {
    /**
     * Returns at once. An exception from any entry ends the whole pass and is only logged.
     */
    fun exe() {
        GlobalScope.launch {
            try {
                prefetchAll()
            } catch (e: Exception) {
                AppLogger.errorFormat(e.message ?: "", e)
            }
        }
    }

    private fun prefetchAll() {
        val urls = PrefetchUrlStore.loadConfig()
        val downloadUrls = PrefetchUrlStore.loadTasks().toMutableSet()
        // Pruning runs only when the saved set is larger than the config. For example, 3
        // configured URLs and 4 saved ones drop the one missing from the config. If the sizes are
        // equal, stale entries stay.
        if (downloadUrls.size > urls.size) {
            PrefetchUrlStore.pruneStale(downloadUrls, urls)
            PrefetchUrlStore.saveTasks(downloadUrls)
        }
        for (urlbean in urls) {
            // Matching is by URL string only, so the MD5 of a file that is already recorded is not
            // checked again.
            val alreadyDownload = downloadUrls.contains(urlbean.url)
            if (!alreadyDownload) {
                downloadBean(urlbean)
            }
        }
    }

    private fun downloadBean(urlbean: PrefetchUrlBean) {
        val url = urlbean.url
        val md5 = urlbean.md5
        // Entries missing either field are logged and skipped.
        if (url.isNullOrEmpty() || md5.isNullOrEmpty()) {
            AppLogger.errorFormat("download error url:%s,md5:%s", url, md5)
            return
        }
        // A null file throws here and ends the pass through exe's handler.
        val fileFromUrl = DownloadPaths.getFileForUrl(url)!!
        AppLogger.infoFormat("预下载 fileFromUrl $fileFromUrl url  $url md5 $md5")
        // A file that already exists with a matching hash (compared case-insensitively) is
        // recorded without downloading. A mismatched file falls through and is downloaded again to
        // the same path.
        if (fileFromUrl.exists() && CryptoUtils.md5FileHex(fileFromUrl).equals(md5, ignoreCase = true)) {
            //already downloaded
            AppLogger.debugFormat("already exists url:%s,file:%s", url, fileFromUrl.absolutePath)
            // Reloads the set from storage so that URLs added by earlier entries or callbacks are
            // not lost on save.
            val downloadedList = PrefetchUrlStore.loadTasks().toMutableSet()
            downloadedList.add(url)
            PrefetchUrlStore.saveTasks(downloadedList)
            return
        }
        AppLogger.debugFormat("download url:%s,file:%s", url, fileFromUrl.absolutePath)
        DownloadManager.getInstance().startDownloadFromPath(
            url,
            fileFromUrl.absolutePath,
            object : DownloadManager.DownloadListener {
                override fun onStart() {

                }

                override fun onSuccess() {
                    // 校验md5
                    AppLogger.debugFormat("download onSuccess:%s", fileFromUrl)
                    // Hashing runs in a new coroutine. On a mismatch the URL stays unrecorded, so
                    // the next exe tries it again.
                    GlobalScope.launch {
                        try {
                            val newMD5 = CryptoUtils.md5FilePathHex(fileFromUrl.absolutePath)
                            if (newMD5.equals(md5, ignoreCase = true)) {
                                val downloadedList = PrefetchUrlStore.loadTasks().toMutableSet()
                                downloadedList.add(url)
                                PrefetchUrlStore.saveTasks(downloadedList)
                            }
                        } catch (e: Exception) {
                            AppLogger.errorFormat(e.message ?: "", e)
                        }
                    }
                }

                override fun onProgress(progress: Int) {

                }

                // Failure is only logged. The URL stays unrecorded and is retried on the next
                // pass.
                override fun onFailure(cause: String) {
                    AppLogger.debugFormat("download onFailure:%s", cause)
                }
            })
    }

    companion object {
        private var enabled = false
        @JvmStatic
        fun isPrefetchEnabled(): Boolean = enabled

        @JvmStatic
        fun setPrefetchEnabled(on: Boolean) {
            enabled = on
        }
    }
}

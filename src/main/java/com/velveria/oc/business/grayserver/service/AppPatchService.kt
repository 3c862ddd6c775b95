/*
 * Turns a gray-server patch config into hot-patch actions on AppHotPatch. With no patch info it
 * uninstalls any installed patch, and an invalid bean is only logged. A bean whose version differs
 * from the installed one is downloaded, its MD5 is checked on an IO coroutine, and then it is
 * installed. The private DownloadCallback adapts the download listener to a plain path-or-null
 * lambda.
 */
package com.velveria.oc.business.grayserver.service

import com.velveria.oc.business.patch.app.AppHotPatch
import com.velveria.oc.business.patch.app.bean.PatchDownBean
import com.prilania.android.download.DownloadManager
import com.prilania.android.download.DownloadManager.DownloadListener
import com.prilania.android.download.DownloadPaths
import com.prilania.android.util.java.CryptoUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging3.AppLogger

class AppPatchService {

    /**
     * Three outcomes. A null bean means no patch should be active, so any current patch is
     * removed. An invalid bean is logged and leaves the current patch in place. Otherwise a
     * download starts only when the version differs from the installed one.
     */
    private fun doPatchInfo(patchInfo: PatchDownBean?) {
        AppLogger.infoFormat("AppPatchService doPatchInfo:$patchInfo")
        if (null == patchInfo) {
            if (hasCurrentPatch()) {
                AppHotPatch.uninstall()
            }
        } else if (patchInfo.invalidBean()) {
            AppLogger.errorFormat("AppPatchService patch file invalidBean:$patchInfo")
        } else {
            val alreadyPatched: Boolean = isInstalled(patchInfo)
            AppLogger.infoFormat("AppPatchService doPatchInfo isInstalled:$alreadyPatched")
            if (!alreadyPatched) {
                downloadFile(patchInfo.url!!) {
                    // Hashing reads the whole file, so it runs on the IO dispatcher rather than on
                    // the thread the download listener calls back on.
                    GlobalScope.launch(Dispatchers.IO) {

                        val actualMd5 = CryptoUtils.md5FilePathHex(it)
                        // The comparison ignores case, so hex digests that differ only in letter
                        // case still match.
                        if (!actualMd5.equals(patchInfo.md5, true)) {
                            AppLogger.errorFormat("patch file md5 not equal")
                            return@launch
                        }
                        AppHotPatch.install(it, patchInfo.patchVersion)
                    }
                }
            }
        }
    }

    /**
     * DownloadPaths maps the URL to a local file. The listener adapter then passes rcb that file's
     * absolute path on success, or null on failure.
     */
    private fun downloadFile(url: String, rcb: (String?) -> Unit) {
        val file = DownloadPaths.getFileForUrl(url)
        val callback = DownloadCallback(rcb, file)
        DownloadManager.getInstance().startDownload(url, file, callback)
    }

    private fun hasCurrentPatch(): Boolean {
        return AppHotPatch.patchInfo != null
    }


    /**
     * Installed means the same patchVersion as AppHotPatch.patchInfo. With no current patch this
     * returns false, so doPatchInfo starts a download.
     */
    private fun isInstalled(pdb: PatchDownBean): Boolean {
        val currentPatchInfo = AppHotPatch.patchInfo ?: return false
        return pdb.patchVersion == currentPatchInfo.patchVersion
    }

    /**
     * Exceptions from parsing, or from the synchronous part of starting a download, are caught and
     * logged, so a malformed config does not reach the caller.
     */
    fun applyPatchConfig(config: Map<String, Any>?) {
        try {
            val patchInfo: PatchDownBean? = PatchInfoParser().parsePatchInfo(config)
            doPatchInfo(patchInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.errorFormat(e.message, e)
        }
    }

    /**
     * Start and progress events are ignored. Only the two terminal events reach the callback, each
     * invoking it once.
     */
    private class DownloadCallback(private val callback: (String?) -> Unit, private val file: File?) : DownloadListener {
        override fun onStart() {

        }

        override fun onProgress(i: Int) {

        }

        override fun onFailure(cause: String) {
            callback.invoke(null)
        }

        override fun onSuccess() {
            callback.invoke(file?.absolutePath)
        }
    }
}

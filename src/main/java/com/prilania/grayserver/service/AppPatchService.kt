/*
 * Turns a gray-config map into a hot-patch action. applyPatchConfig parses the map into a
 * PatchDownBean and passes it to doPatchInfo, which removes the current patch, does nothing, or
 * downloads, verifies and installs a new one. The install path is asynchronous. downloadPatch
 * reports the local file path (or null) through a callback, and verifyAndInstallPatch then checks
 * the MD5 on the IO dispatcher before calling AppHotPatch.installPatch. Every method first
 * consults the shared changeQuickRedirect through PatchProxy, and it returns early, or returns the
 * proxied result, when the call is reported as supported.
 */
package com.prilania.grayserver.service

import com.velveria.oc.business.patch.app.AppHotPatch
import com.velveria.oc.business.patch.app.bean.AppHotPatchPackageMeta
import com.velveria.oc.business.patch.app.bean.PatchDownBean
import com.prilania.android.download.Callback2
import com.prilania.android.download.DownloadManager
import com.prilania.android.util.java.FileUtils
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger

class AppPatchService {

    /**
     * Picks the action for one parsed bean. A null bean removes the installed patch if there is
     * one. An invalid bean is logged and dropped. A bean whose version is already installed is
     * skipped, and any other bean is downloaded and then verified.
     */
    private fun doPatchInfo(patchDownBean: PatchDownBean?) {
        if (PatchProxy.proxy(arrayOf(patchDownBean), this, changeQuickRedirect, false, 307021965, arrayOf(PatchDownBean::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger.info("AppPatchService doPatchInfo:$patchDownBean")
        if (patchDownBean != null) {
            if (patchDownBean.invalidBean()) {
                Logger.error("AppPatchService patch file invalidBean:$patchDownBean")
                return
            }
            val isInstalled = isPatchInstalled(patchDownBean)
            Logger.info("AppPatchService doPatchInfo isInstalled:$isInstalled")
            if (isInstalled) {
                // 已安装则无需继续下载
            } else {
                // The install happens later from the download listener, so doPatchInfo returns
                // before any patch is installed.
                downloadPatch(patchDownBean.url) { path ->
                    verifyAndInstallPatch(patchDownBean, path)
                }
            }
        } else {
            if (hasCurrentPatch()) {
                AppHotPatch.removePatch()
            }
        }
    }

    /**
     * Compares the file's MD5 with the bean's md5 ignoring case, so an upper-case digest still
     * matches a lower-case expected value. On a mismatch nothing is installed and only an error is
     * logged.
     */
    private fun verifyAndInstallPatch(
            patchDownBean: PatchDownBean,
            path: String?
    ) {
        if (PatchProxy.proxy(arrayOf(patchDownBean, path), null, changeQuickRedirect, true, 307021969, arrayOf(PatchDownBean::class.java, String::class.java), Unit::class.java).isSupported) {
            return
        }
        // The launch is fire-and-forget and nothing waits for it. Hashing therefore runs off the
        // download listener's thread.
        GlobalScope.launch(Dispatchers.IO) {
            val fileMd5 = FileUtils.md5(path)
            if (fileMd5.equals(patchDownBean.md5, ignoreCase = true)) {
                AppHotPatch.installPatch(
                        path, patchDownBean.patchVersion
                )
            } else {
                Logger.error("patch file md5 not equal")
            }
        }
    }

    /**
     * Downloads url into the file chosen by Callback2.fileFor and reports through onFinish: the
     * absolute path on success and null on failure. Start and progress events are ignored.
     */
    private fun downloadPatch(url: String, onFinish: (String?) -> Unit) {
        if (PatchProxy.proxy(arrayOf(url, onFinish), this, changeQuickRedirect, false, 307021968, arrayOf(String::class.java, Function1::class.java), Void.TYPE).isSupported) {
            return
        }
        val targetFile = Callback2.fileFor(url)
        DownloadManager.getInstance().download(url, targetFile, object : DownloadManager.Listener {
            override fun onStart() {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onSuccess() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 307021970, arrayOf(), Void.TYPE).isSupported) {
                    return
                }
                // targetFile may be null, and then onFinish receives null exactly as it does on
                // failure.
                onFinish(targetFile?.absolutePath)
            }

            override fun onFailure(cause: String) {
                if (PatchProxy.proxy(arrayOf(cause), this, changeQuickRedirect, false, 307021971, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    return
                }
                onFinish(null)
            }

        })
    }

    private fun hasCurrentPatch(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 307021967, arrayOf(), Boolean::class.java)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Any current metadata counts as a present patch, whatever its version.
        return AppHotPatch.currentPatchMeta() != null
    }

    private fun isPatchInstalled(patchDownBean: PatchDownBean): Boolean {
        val pr: PatchProxyResult = PatchProxy.proxy(arrayOf(patchDownBean), this, changeQuickRedirect, false, 307021966, arrayOf(PatchDownBean::class.java), Boolean::class.java)
        if (pr.isSupported) {
            return pr.result as Boolean
        }
        // With no installed patch this returns false, so the new patch gets downloaded. Otherwise
        // only an exact patchVersion match counts: an installed "3" against a configured "3" skips
        // the download, while "3" against "4" triggers it.
        val hotPatchPackageMeta: AppHotPatchPackageMeta = AppHotPatch.currentPatchMeta() ?: return false
        return patchDownBean.patchVersion == hotPatchPackageMeta.patchVersion
    }

    /**
     * Public entry point. Any Exception from parsing or from doPatchInfo's synchronous steps is
     * caught and logged rather than propagated. Listener callbacks run later, outside this try.
     */
    fun applyPatchConfig(config: Map<String, Any?>?) {
        if (PatchProxy.proxy(arrayOf(config), this, changeQuickRedirect, false, 307021964, arrayOf(Map::class.java), Void.TYPE).isSupported) {
            return
        }
        try {
            val bean = PatchDownBeanMapper().parse(config)
            doPatchInfo(bean)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(
                    e.message, e
            )
        }
    }

    companion object {
        /**
         * Single redirect slot checked at the start of every method here, including the download
         * listener callbacks.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}

/*
 * Downloads an archive from a URL, checks its MD5, unzips it and copies either every extracted
 * entry or one named entry to a target path, reporting the outcome through a DownloadListener.
 * loadFile reuses a file already at the URL's local path if its hash matches and extraction
 * succeeds. Otherwise downLoadFile starts a DownloadManager download with a wrapper listener that
 * repeats the check and the extraction before reporting success. Hashing and unzipping run on
 * Dispatchers.IO in the activity's lifecycleScope, and results are delivered back on
 * Dispatchers.Main. loadMaskImage builds the mask download parameters from a gray-config rule and
 * the current vehicle's color code, then hands the caller a File or null.
 */
package com.velveria.oc.m01.vehicle.util

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.velveria.lib.vehicle.ktexpand.toJson
import com.velveria.oc.m01.common.util.Base64Util
import com.velveria.oc.vehicle.helper.VehicleCache
import com.velveria.oc.m01.vehicle.li.bean.VehicleImageBean
import com.velveria.oc.m01.vehicle.li.bean.VehicleMaskBean
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager
import com.prilania.android.config.LXGrayConfigManager
import com.prilania.android.download.DownloadPaths
import com.prilania.android.download.DownloadManager.DownloadListener
import com.prilania.android.download.DownloadManager
import com.prilania.android.reactnative.miniprogram.util.ZipUtils
import com.prilania.android.util.java.CryptoUtils
import com.prilania.android.util.java.FileUtils2
import com.prilania.android.util.java.JsonUtils2
import java.io.File
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger

object VehicleDownloadUtils {

    /**
     * Holds the wrapper listeners of downloads that have started and not yet finished:
     * downLoadFile adds each one before starting, and the wrapper removes itself in onSuccess or
     * onFailure.
     */
    private val listeners = mutableListOf<DownloadListener>()

    private fun removeListener(downloadListener: DownloadListener) {
        DownloadManager.getInstance().setListenerOnAll(downloadListener)
    }

    @JvmStatic
    fun loadFile(
        url: String?,
        fileTag: String?,
        bundleFile: String,
        password: String?,
        md5: String,
        listener: DownloadListener,
        supportActivity: FragmentActivity
    ) {
        try {
            // The local path derived from the URL is both the download target and the cache
            // location; a null path is reported as "url failure".
            val fileFromUrl = DownloadPaths.getFileForUrl(url)
            if (fileFromUrl == null) {
                AppLogger.errorFormat("loadFile url:%s", url)
                listener.onFailure("url failure")
                return
            }
            // A cached file counts only if its MD5 matches and extraction succeeds; the caller
            // then gets onStart followed by onSuccess, the same order a real download produces.
            if (fileFromUrl.exists()) {
                supportActivity.lifecycleScope.launch(Dispatchers.IO) {
                    // The comparison ignores case, so an uppercase hex digest from config matches
                    // the lowercase one computed here.
                    if (CryptoUtils.md5FileHex(fileFromUrl).equals(md5, true)) {
                        if (extractBundle(fileFromUrl.absolutePath, password, bundleFile, fileTag)) {
                            withContext(Dispatchers.Main) {
                                listener.onStart()
                                listener.onSuccess()
                            }
                            return@launch
                        }
                    }
                    // Reached when the hash differs or extraction fails; switches to Main so the
                    // download starts on the same thread as in the branch where the file does not
                    // exist.
                    withContext(Dispatchers.Main) {
                        downLoadFile(url, fileTag, bundleFile, fileFromUrl, password, md5, listener, supportActivity)
                    }
                }
            } else {
                downLoadFile(url, fileTag, bundleFile, fileFromUrl, password, md5, listener, supportActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onFailure("download exception failure")
        }
    }

    private fun downLoadFile(
        url: String?,
        fileTag: String?,
        bundleFile: String,
        fileFromUrl: File,
        password: String?,
        md5: String,
        listener: DownloadListener,
        supportActivity: FragmentActivity
    ) {
        // Progress and start events are passed straight through, but success is reported only
        // after the downloaded file passes the MD5 check and extracts; otherwise the caller gets
        // "fail_verify".
        val downloadListener = object : DownloadListener {
            override fun onProgress(progress: Int) {
                AppLogger.debugFormat("onProgress:%s", progress)
                listener.onProgress(progress)
            }

            override fun onSuccess() {
                AppLogger.debugFormat("onSuccess")
                // Removed before the asynchronous verification starts, so the list holds only
                // transfers still in progress.
                listeners.remove(this)
                supportActivity.lifecycleScope.launch(Dispatchers.IO) {
                    if (CryptoUtils.md5FileHex(fileFromUrl).equals(md5, true)) {
                        if (extractBundle(fileFromUrl.absolutePath, password, bundleFile, fileTag)) {
                            withContext(Dispatchers.Main) {
                                listener.onSuccess()
                            }
                            return@launch
                        }
                    }
                    withContext(Dispatchers.Main) {
                        listener.onFailure("fail_verify")
                    }
                }
            }

            override fun onStart() {
                AppLogger.debugFormat("onStart")
                listener.onStart()
            }

            override fun onFailure(cause: String) {
                AppLogger.debugFormat("onFailure")
                listeners.remove(this)
                listener.onFailure(cause)
            }
        }
        listeners.add(downloadListener)
        DownloadManager.getInstance().startDownloadFromPath(url, fileFromUrl.absolutePath, downloadListener)
    }

    private fun extractBundle(file: String, password: String?, outFile: String, fileTag: String?): Boolean {
        // The output directory is the archive path with "_output" appended, for example /d/a.zip
        // becomes /d/a.zip_output, and it is cleared first so entries from an earlier unzip are
        // not copied.
        val outDir = File("${file}_output")
        FileUtils2.clearDir(outDir)
        val result = ZipUtils.unzip(file, password, outDir.absolutePath)
        if (result) {
            //需要获取解压之后的文件路径copy到想要的地方
            val files = File(outDir.absolutePath).listFiles()
            AppLogger.debug("myLog", "files====>${files?.size}")
            if (null != files && files.isNotEmpty()) {
                if (TextUtils.isEmpty(fileTag)) {
                    val pkg_result = FileUtils2.copyFiles(files.toList(), File(outFile))
                    FileUtils2.clearDir(outDir)
                    return pkg_result
                } else {
                    for (item in files) {
                        val bundle = File("${item.absolutePath}/$fileTag")
                        if (bundle.exists()) {
                            val copyFile = FileUtils2.copyFile(bundle, File(outFile))
                            FileUtils2.clearDir(outDir)
                            return copyFile
                        }
                    }
                }
                // No top-level entry contained fileTag, so the method fails and outDir is not
                // cleared.
                return false
            }
        }
        // Reached when the unzip fails or produces no entries.
        return false
    }

    @JvmStatic
    fun loadMaskImage(callback: ((Any?) -> Unit)?, activity: FragmentActivity, tag: String?) {
        // A missing bean or a blank URL sends null to the callback without downloading.
        val maskBean = getMaskBean(tag)
        if (maskBean != null && !TextUtils.isEmpty(maskBean.url)) {
            // bundleFile comes from the same URL-to-path mapping that loadFile uses, and its
            // existence alone counts as a hit, with no hash check on this path.
            val bundleFile = DownloadPaths.getFileForUrl(maskBean.url) ?: run {
                callback?.invoke(null)
                return
            }
            if (bundleFile.exists()) {
                callback?.invoke(bundleFile)
            } else {
                loadFile(
                        maskBean.url,
                        maskBean.fileTag,
                        bundleFile.absolutePath,
                        maskBean.password,
                        maskBean.md5 ?: "",
                        object : DownloadListener {
                            override fun onProgress(progress: Int) {
                                AppLogger.debugFormat("download image onProgress:$progress")
                            }

                            override fun onSuccess() {
                                callback?.invoke(bundleFile)
                                AppLogger.debugFormat("download image onSuccess:${bundleFile.absolutePath}")
                            }

                            override fun onFailure(cause: String) {
                                callback?.invoke(null)
                                AppLogger.debugFormat("download image onFailure:$cause")
                            }

                            override fun onStart() {
                                AppLogger.debugFormat("download image onStart")
                            }
                        },
                        activity
                )
            }
        } else {
            callback?.invoke(null)
        }
    }

    private fun getMaskBean(tag: String?): VehicleMaskBean? {
        val rules = LXGrayConfigManager.instance.getRules()
        val imageStr = rules?.get("carMGAndroid")
        // The "carMGAndroid" rule is passed through toJson and parsed into VehicleImageBean; a
        // missing rule or a failed parse yields null.
        val imageBean = JsonUtils2.fromJsonString<VehicleImageBean>(
                if (imageStr != null) imageStr.toJson() else null,
                VehicleImageBean::class.java
        ) ?: return null
        // A loaded vehicle and a non-empty oldColorCode are both required, because the color code
        // becomes part of the file name searched for in the archive.
        val vehicle = VehicleBasicDataManager.getInstance().loadVehicle() ?: return null
        val resources = VehicleCache.getInstance().getVehicleResources(vehicle.getVin())
        if (resources == null || TextUtils.isEmpty(resources.oldColorCode)) {
            return null
        }
        // tag must name a field declared on VehicleImageBean itself. Otherwise getFieldValue
        // returns null. The field holds Base64-encoded mask JSON.
        val getDeclaredValue = getFieldValue(imageBean, tag) ?: return null
        val json = Base64Util.decode(getDeclaredValue.toString())
        // Beans without a URL are dropped by takeIf, so loadMaskImage only receives masks it can
        // download.
        return (JsonUtils2.fromJsonString<VehicleMaskBean>(json, VehicleMaskBean::class.java) as VehicleMaskBean?)
                ?.takeIf { !TextUtils.isEmpty(it.url) }
                ?.also {
                    it.fileTag = "${tag}_${resources.oldColorCode}@3x.png"
                }
    }

    private fun getFieldValue(model: Any, key: String?): Any? {
        return try {
            // Only fields declared on the model's own class are found; a null key, an unknown name
            // or an access error all end as null.
            val field = model.javaClass.getDeclaredField(key)
            field.isAccessible = true
            field.get(model)
        } catch (e: Exception) {
            null
        }
    }

    fun removeAllListeners() {
        if (listeners.isEmpty()) return
        // Each tracked wrapper is passed to removeListener; entries leave the list only through
        // the wrappers' own onSuccess or onFailure.
        listeners.forEach {
            removeListener(it)
        }
    }
}

/*
 * Resolves which Unity bundle zip a vehicle needs, fetches it through DownloadManager, checks the
 * file's MD5 and unpacks it into a caller-given directory. loadFile is the entry point. It reuses
 * an already downloaded zip when the MD5 check and unzip both pass, and otherwise hands off to
 * downLoadFile. Checking and unzipping run on Dispatchers.IO, while caller callbacks are delivered
 * on Dispatchers.Main. Every started download adds one listener and one task id to shared lists,
 * which cancelDownloads empties. getVehicleModels and getBundleFilePaths map model keys to URLs
 * and to local files named after each URL.
 */
package com.velveria.oc.m01.business.vehicle.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.storage.AppDirectories
import com.velveria.car.utils.LiVehicleConfigResourceUtil
import com.velveria.oc.m01.business.community.util.ZipUtils
import com.velveria.oc.m01.vehicle.li.bean.VehicleMaskBean
import com.google.gson.reflect.TypeToken
import com.prilania.android.config.ConfigManager
import com.prilania.android.download.DownloadManager
import com.prilania.android.download.DownloadPaths
import com.prilania.android.util.java.CryptoUtils
import com.prilania.android.util.java.FileUtils2
import com.prilania.android.util.java.JsonUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging3.AppLogger
import java.io.File

/**
 * As a singleton, the two lists below are shared across all loadFile calls and keep growing until
 * cancelDownloads clears them.
 */
object VehicleUnityBundleUtils {

    /**
     * 下载监听及下载任务id
     */
    private val downloadListeners: ArrayList<DownloadManager.DownloadListener> = arrayListOf()
    /**
     * Gets one entry for each listener, appended at the same moment. It can hold null when
     * startDownloadFromPath returns none, and cancelDownloads skips those.
     */
    private val downloadIds: ArrayList<String?> = arrayListOf()

    /**
     * 默认上下文车系
     */
    private fun getDefaultMaskBean(): VehicleMaskBean {
        // Returned when getMaskBean gets neither id, or when the resource lookup yields no unity
        // section.
        val defMaskBean = VehicleMaskBean()
        /***************
         * 默认上下文场景
         */
        defMaskBean.apply {
            url = "https://assets.example/fed/application/zip/659ffed8276809e394fcae892db5805f.zip"
            md5 = "09801611c41963198a5119197a1484eb"
            scene = "LXAPP_M01"
        }
        return defMaskBean
    }

    /**
     * 根据url获取本地Bundle文件
     */
    @JvmStatic
    fun getBundleFile(url: String?): File? {
        // Null or empty URLs give no file. Otherwise the file name is the MD5 hex of the URL text,
        // so equal URLs share one file, as the Mega and W02 entries do.
        return if (url.isNullOrEmpty()) {
            null
        } else File(AppDirectories.unityBundleDir, CryptoUtils.md5HexOfString(url))
    }

    /**
     * 默认车型Bundle下载地址
     */
    private fun getDefaultModelUrls(): MutableMap<String, String?> = mutableMapOf<String, String?>().apply {
        this["L9"] =
            "https://assets.example/fed/application/zip/7f86b7b00ba50d3e6876075fd8327d48.zip"
        this["L8"] =
            "https://assets.example/fed/application/zip/3d9dc26869240513135abb4a4174de62.zip"
        this["L7"] =
            "https://assets.example/fed/application/zip/6f64b8a86cf9a10f5732a63a78c7c2bd.zip"
        this["M01"] =
            "https://assets.example/fed/application/zip/659ffed8276809e394fcae892db5805f.zip"
        this["M01B"] =
            "https://assets.example/fed/application/zip/8010f81d734ad6a4c865fcc9ed00124f.zip"
        this["Mega"] =
            "https://assets.example/fed/application/zip/9df8a76d25d7c03f90bdac2964e001da.zip"
        this["W02"] =
            "https://assets.example/fed/application/zip/9df8a76d25d7c03f90bdac2964e001da.zip"
        this["L9_24"] =
            "https://assets.example/fed/application/zip/e915a39bb6241ed902d746d5de700c9b.zip"
        this["L8_24"] =
            "https://assets.example/fed/application/zip/75dcff14a9be67694e341f809bc83e3d.zip"
        this["L7_24"] =
            "https://assets.example/fed/application/zip/a754d803657da98a9a054ea8171e2908.zip"
        this["L6_24"] =
            "https://assets.example/fed/application/zip/7e23697210c0ce1c27882af96682139a.zip"
    }

    /**
     * 获取上下文场景Bundle路径
     */
    @JvmStatic
    fun getVehicleModels(): MutableMap<String, String?> {
        val modelsUrl = ConfigManager.getInstance().getString("app", "vehicleModels_android")
        return if (modelsUrl.isNullOrEmpty()) {
            getDefaultModelUrls()
        } else {
            // Expects a JSON object of model key to URL. If parsing yields null, the result is an
            // empty map rather than the defaults.
            JsonUtils2.fromJsonString<MutableMap<String, String?>>(
                modelsUrl,
                object : TypeToken<MutableMap<String, String?>>() {}.type
            ) ?: mutableMapOf()
        }
    }

    /**
     * 获取buddle下载地址
     * modelId、materialCode
     */
    fun getMaskBean(modelId: String?, materialCode: String?): VehicleMaskBean {
        // The default applies only when both are empty; a single non-empty id still goes to the
        // resource lookup.
        if (modelId.isNullOrEmpty() && materialCode.isNullOrEmpty()) {
            return getDefaultMaskBean()
        }
        val maskBean = VehicleMaskBean()
        val newMaskBean =
            LiVehicleConfigResourceUtil.getVehicleResourceByMaterial(modelId, materialCode)
        // A missing resource or a missing unity section falls back to the default bean rather than
        // returning a partly filled one.
        if (newMaskBean?.unity == null) return getDefaultMaskBean()
        maskBean.apply {
            md5 = newMaskBean.unity.md5
            url = newMaskBean.unity.url
            scene = newMaskBean.unity.scene
        }
        return maskBean
    }

    /**
     * Wraps the caller's listener so that a finished transfer counts as success only after the MD5
     * check and unzip pass.
     */
    private fun downLoadFile(
        url: String,
        bundleFile: String,
        fileFromUrl: File,
        password: String?,
        md5: String,
        listener: DownloadManager.DownloadListener,
        activity: FragmentActivity
    ) {
        val downloadListener = object : DownloadManager.DownloadListener {
            override fun onFailure(cause: String) {
                AppLogger.debugFormat("onFailure")
                listener.onFailure(cause)
            }

            override fun onProgress(progress: Int) {
                AppLogger.debugFormat("onProgress:%s", progress)
                listener.onProgress(progress)
            }

            override fun onStart() {
                AppLogger.debugFormat("onStart")
                listener.onStart()
            }

            override fun onSuccess() {
                AppLogger.debugFormat("onSuccess")
                // Checking runs on the activity's lifecycleScope, so if the activity is destroyed
                // the coroutine is cancelled and the caller receives neither success nor failure.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    //验证成功
                    if (CryptoUtils.md5FileHex(fileFromUrl).equals(md5, ignoreCase = true)) {
                        //解压成功
                        if (unzipBundle(
                                fileFromUrl.absolutePath,
                                password,
                                bundleFile
                            )
                        ) {
                            withContext(Dispatchers.Main) {
                                listener.onSuccess()
                            }
                            // Leaves the coroutine so the failure report below is not also sent.
                            return@launch
                        }
                    }

                    // Reached on an MD5 mismatch or a failed unzip; both are reported as
                    // "fail_verify".
                    withContext(Dispatchers.Main) {
                        listener.onFailure("fail_verify")
                    }
                }
            }
        }
        downloadListeners.add(downloadListener)
        // The download goes to the same path that loadFile checks for a cached copy, so a later
        // call can reuse it.
        downloadIds.add(
            DownloadManager.getInstance()
                .startDownloadFromPath(url, fileFromUrl.absolutePath, downloadListener)
        )
    }

    /**
     * The md5 argument is compared case-insensitively with the file's hex digest. The outcome
     * reaches the listener through the same onStart, onProgress, onSuccess and onFailure callbacks
     * as a raw download.
     */
    @JvmStatic
    fun loadFile(
        url: String,
        bundleFile: String,
        password: String?,
        md5: String,
        listener: DownloadManager.DownloadListener,
        supportActivity: FragmentActivity
    ) {
        try {
            // With no local path, failure is reported synchronously and nothing is started.
            val fileFromUrl = DownloadPaths.getFileForUrl(url) ?: run {
                AppLogger.errorFormat("loadFile url:%s", url)
                listener.onFailure("url failure")
                return
            }
            if (fileFromUrl.exists()) {
                supportActivity.lifecycleScope.launch(Dispatchers.IO) {
                    //验证成功
                    if (CryptoUtils.md5FileHex(fileFromUrl).equals(md5, ignoreCase = true)) {
                        //解压成功
                        if (unzipBundle(
                                fileFromUrl.absolutePath,
                                password,
                                bundleFile
                            )
                        ) {
                            withContext(Dispatchers.Main) {
                                // onStart comes before onSuccess so a cached hit gives the caller
                                // the same start-then-success order as a fresh download.
                                listener.onStart()
                                listener.onSuccess()
                            }
                            return@launch
                        }
                    }

                    // A cached zip that fails the check or the unzip is downloaded again, starting
                    // from Main.
                    withContext(Dispatchers.Main) {
                        downLoadFile(
                            url,
                            bundleFile,
                            fileFromUrl,
                            password,
                            md5,
                            listener,
                            supportActivity
                        )
                    }
                }
            } else {
                downLoadFile(url, bundleFile, fileFromUrl, password, md5, listener, supportActivity)
            }
        } catch (e: Exception) {
            // Only covers the synchronous part; exceptions thrown inside the launched coroutine do
            // not reach this handler.
            e.printStackTrace()
            listener.onFailure("download exception failure")
        }
    }

    /**
     * 解压文件
     */
    private fun unzipBundle(file: String, password: String?, outFile: String): Boolean {
        // The scratch directory sits beside the zip, for example /d/a.zip gives /d/a.zip_output.
        val exportFile = File("${file}_output")
        // Recreated first so that files left by an earlier run are not copied into the output.
        FileUtils2.recreateDir(exportFile)
        if (ZipUtils.unzip(
                file,
                password,
                exportFile.absolutePath
            )
        ) {
            // Lists only the top-level entries. If the directory cannot be listed, null is passed
            // on to the copy.
            val size = File(exportFile.absolutePath).listFiles()
            //解压成功
            val boo = File(outFile).let {
                FileUtils2.copyFilesTo(
                    size?.toList(),
                    it
                )
            }
            // Recreated again after copying, which leaves the scratch directory empty.
            FileUtils2.recreateDir(exportFile)
            return boo
        } else {
            return false
        }
    }

    /**
     * Each stored listener is passed to the manager's setListenerOnAll.
     */
    private fun removeDownloadListener(item: DownloadManager.DownloadListener) {
        DownloadManager.getInstance().setListenerOnAll(item)
    }

    fun cancelDownloads() {
        // When no listener was recorded, the id list is also left untouched.
        if (downloadListeners.isEmpty()) return
        downloadListeners.forEach {
            removeDownloadListener(it)
        }
        downloadListeners.clear()
        if (downloadIds.isEmpty()) return
        downloadIds.forEach {
            if (it != null) {
                DownloadManager.getInstance().cancelTask(it)
            }
        }
        // Both lists are empty after a full run, so a later loadFile starts a fresh set.
        downloadIds.clear()
    }

    /**
     * 获取所有上下文文件
     */
    @JvmStatic
    fun getBundleFilePaths(): List<String> {
        // Null or empty URLs are dropped by mapNotNull, and keys sharing a URL give the same path
        // more than once.
        return getVehicleModels().values.mapNotNull {
            getBundleFile(it)?.absolutePath
        }
    }
}

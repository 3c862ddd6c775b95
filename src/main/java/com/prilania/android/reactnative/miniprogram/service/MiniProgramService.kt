/*
 * Looks up, downloads and hands out the JS bundle of a mini-program. It also parses the router
 * URLs and bundle file paths that point to one. loadBundleInfo is the main entry: it first
 * resolves the app in the list cached by MiniProgramUtils and uses the local main bundle if the
 * file exists. On a miss it fetches the list again, saves it, resolves the app, downloads it
 * through MiniDownLoadBundle and reports through DownloadCallback. List requests run on the io
 * scheduler and deliver on the Android main thread, so callbacks that follow a fetch arrive there.
 */
package com.prilania.android.reactnative.miniprogram.service

import android.annotation.SuppressLint
import com.jalsania.apigetway.response.BaseResponse
import com.jalsania.base.net.HttpResponseSubscriber
import com.prilania.android.config.LXGrayConfigManager
import com.prilania.android.reactnative.bean.MiniProgramsData
import com.prilania.android.reactnative.interfaces.MiniProgramApi
import com.prilania.android.reactnative.miniprogram.modle.MiniProgramsBundleInfo
import com.prilania.android.reactnative.miniprogram.modle.PathBundleInfo
import com.prilania.android.reactnative.miniprogram.modle.RouterMiniAppBean
import com.prilania.android.reactnative.miniprogram.util.DownloadListenerAdapter
import com.prilania.android.reactnative.miniprogram.util.MiniDownLoadBundle
import com.prilania.android.reactnative.miniprogram.util.MiniProgramTracker
import com.prilania.android.reactnative.miniprogram.util.MiniProgramUtils
import com.prilania.android.util.java.FileUtils2
import logging3.AppLogger
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MiniProgramService {

    companion object {
        const val TAG = "MiniProgramService"
    }

    /**
     * containDownload is true when the bundle was downloaded during the call and false when the
     * local file was used; startTime is the millisecond clock taken when the call began, so a
     * receiver can work out the elapsed time.
     */
    data class TrackerInfo(
        val containDownload: Boolean,
        val startTime: Long
    ) {

    }

    /**
     * In loadBundleInfo, onBundleMissing is followed later by either onBundleReady or onNoBundle,
     * so one load can produce two calls; the two optional methods default to doing nothing.
     */
    interface DownloadCallback {
        fun onNoBundle() {}
        fun onBundleReady(bundleInfo: MiniProgramsBundleInfo, trackerInfo: TrackerInfo)
        fun onBundleMissing() {}
    }

    /**
     * 从小程序列表中查找对应的 bundle 信息
     */
    private var repository = MiniProgramBundleResolver()


    /**
     * 检查版本
     */
    @SuppressLint("CheckResult")
    fun checkVersion(callBack: (Boolean) -> Unit) {
        val hashMap = LXGrayConfigManager.instance.getRules()
        // The rule value is passed on as is; it stays null when there are no rules or no
        // "miniProgramTag" key.
        val miniProgramTag = hashMap?.get("miniProgramTag")?.toString()
        // The returned subscription is dropped, so the request can't be cancelled here;
        // VersionCheckCallback saves the list and then reports true or false.
        MiniProgramApi.getInstance().fetchMiniPrograms("android", miniProgramTag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                VersionCheckCallback(callBack))
    }

    /**
     * 下载小程序
     */
    @SuppressLint("CheckResult")
    fun downLoadBundleInfo(bundleInfo: MiniProgramsBundleInfo?, callBack: DownloadCallback?) {
        // These early returns report onNoBundle to callBack before returning.
        if (bundleInfo == null) {
            AppLogger.errorFormat("downLoadBundleInfo bundleInfo is null")
            callBack?.onNoBundle()
            return
        }
        val bundlePath = MiniProgramUtils.getAppDir(bundleInfo)
        if (bundlePath == null) {
            AppLogger.errorFormat("downLoadBundleInfo bundlePath is null")
            callBack?.onNoBundle()
            return
        }
        // The clock starts here, after the directory check, so TrackerInfo measures only the
        // download.
        val psStartTime = System.currentTimeMillis()
        // This path never calls onBundleMissing: a success gives onBundleReady with
        // containDownload true, and a failure gives onNoBundle.
        downloadBundle(bundleInfo, bundlePath.absolutePath) { success ->
            if (success) {
                callBack?.onBundleReady(bundleInfo, TrackerInfo(true, psStartTime))
            } else {
                callBack?.onNoBundle()
            }
        }
    }

    /**
     * 解析路由
     */
    fun parseRouterUrl(routerUrl: String?): RouterMiniAppBean? {
        // A null string, or one that OkHttp can't parse as an http or https URL, yields null.
        val httpUrl = if (routerUrl != null) routerUrl.toHttpUrlOrNull() else null
        // 检查是否是有效的miniapp URL
        if (httpUrl == null || !isMiniAppUrl(httpUrl)) {
            return null
        }

        // 获取路径段并过滤空段和miniapp段
        val pathSegments = httpUrl.pathSegments
            .filter { it.isNotEmpty() && it != "miniapp" }


        val miniAppBean = RouterMiniAppBean()
        miniAppBean.routerUrl = routerUrl
        when (pathSegments.size) {
            1 -> {
                miniAppBean.appName = pathSegments[0]
            }

            2 -> {
                miniAppBean.appName = pathSegments[0]
                miniAppBean.componentName = pathSegments[1]
            }

            3 -> {
                miniAppBean.appName = pathSegments[0]
                miniAppBean.componentName = pathSegments[1]
            }

            else -> return miniAppBean
        }
        val parameters = mutableMapOf<String, String>()

        // A query name with no value maps to "". For a repeated name, queryParameter returns only
        // the first value.
        httpUrl.queryParameterNames
            .forEach { parameters.put(it, httpUrl.queryParameter(it) ?: "") }
        if (pathSegments.size == 3) {
            val screen = pathSegments[2]
            // A "screen" query parameter takes priority over the third path segment.
            if (!parameters.containsKey("screen")) {
                parameters["screen"] = screen
            }
        }
        miniAppBean.parameters = parameters
        return miniAppBean
    }

    /**
     * 下载小程序Bundle
     */
    private fun downloadBundle(
        bundleInfo: MiniProgramsBundleInfo,
        path: String,
        callback: (Boolean) -> Unit
    ) {
        val url = bundleInfo.getDownloadPath()
        val hash = bundleInfo.getHash()
        // The download URL and hash come from bundleInfo. The listener turns the outcome into the
        // Boolean callback and sends tracker reports.
        MiniDownLoadBundle.loadFile(
            bundleInfo, url, path, hash,
            BundleDownloadListener(callback, bundleInfo)
        )
    }

    fun parsePathBundleInfo(jsBundleFile: String): PathBundleInfo? {
        try {
            // Example: ".../LXMiniProgram/shop/1.2.0/main.jsbundle" gives appName shop and version
            // 1.2.0. Because the first group is greedy, deeper paths put every extra directory
            // into appName, and version is always the last directory.
            val regex = "^.*/LXMiniProgram/(.*)/(.*)/main.jsbundle$"
            val matchResult = regex.toRegex().find(jsBundleFile)
            if (matchResult != null && matchResult.groupValues.size == 3) {
                val appName = matchResult.groupValues[1]
                val version = matchResult.groupValues[2]
                return PathBundleInfo(appName, version)
            }
        } catch (exp: Exception) {
            // Regex errors are logged at info level and end in null, just like a path that doesn't
            // match.
            AppLogger.info(
                "MiniProgramService",
                "parsePathBundleInfo error: ${exp.message}"
            )
            return null
        }
        return null
    }

    /**
     * 加载小程序 bundle，本地不存在时重新拉取列表并下载
     */
    fun loadBundleInfo(appName: String?, callback: DownloadCallback?) {
        val psStartTime = System.currentTimeMillis()
        // Without a callback nothing is done: no lookup and no fetch.
        if (callback == null) {
            return
        }
        if (appName.isNullOrEmpty()) {
            callback.onNoBundle()
            return
        }
        // This reads the list that saveList stored during an earlier checkVersion or
        // requestBundleInfo.
        val cachedList = MiniProgramUtils.loadList()
        val bundleInfo = repository.resolveBundleInfo(cachedList, appName)
        if (bundleInfo == null) {
            callback.onBundleMissing()
            fallbackDownLoadBundleInfo(appName, psStartTime, callback)
            return
        }
        val bundleFile = MiniProgramUtils.getMainBundleFile(bundleInfo)
        // onBundleReady is reported at once, without any network call, only when the resolved main
        // bundle file already exists.
        if (bundleFile != null && FileUtils2.isFileExists(bundleFile)) {
            callback.onBundleReady(bundleInfo, TrackerInfo(false, psStartTime))
        } else {
            callback.onBundleMissing()
            fallbackDownLoadBundleInfo(appName, psStartTime, callback)
        }
    }

    /**
     * 如果插件不存在，则重新拉取列表
     */
    @SuppressLint("CheckResult")
    private fun fallbackDownLoadBundleInfo(
        appName: String,
        psStartTime: Long,
        callback: DownloadCallback
    ) {
        // A bundle here has just been downloaded, so containDownload is true. A null means the
        // fetch, the lookup, the directory or the download failed.
        requestBundleInfo(appName) {
            if (it != null) {
                callback.onBundleReady(it, TrackerInfo(true, psStartTime))
            } else {
                callback.onNoBundle()
            }
        }
    }

    /**
     * Each result is passed to the callback first, and the tracker then reports the app name and
     * version.
     */
    class BundleDownloadListener(
        private val callback: (Boolean) -> Unit,
        private val bundleInfo: MiniProgramsBundleInfo
    ) : DownloadListenerAdapter() {

        override fun onSuccess() {
            callback(true)
            MiniProgramTracker.reportDownloadSuccess(bundleInfo.getAppName(), bundleInfo.getVersion())
        }

        /**
         * The failure cause is not passed on; the callback gets only false.
         */
        override fun onFailure(cause: String) {
            callback(false)
            MiniProgramTracker.reportDownloadFailure(bundleInfo.getAppName(), bundleInfo.getVersion())
        }
    }

    class VersionCheckCallback(private val callBack: (Boolean) -> Unit) :
        HttpResponseSubscriber<List<MiniProgramsData>>() {
        override fun onAmSucceed(response: BaseResponse<List<MiniProgramsData>>) {
            // The list is saved before the callback runs, so code reacting to true already reads
            // the new list through loadList.
            MiniProgramUtils.saveList(response.data as MutableList<MiniProgramsData?>?)
            callBack.invoke(true)
        }

        /**
         * Only the response code and message are logged before reporting false.
         */
        override fun onAmFailed(response: BaseResponse<List<MiniProgramsData>>) {
            AppLogger.errorFormat(
                TAG,
                "checkVersion / onAmFailed / code: " + response.code + " / message: " + response.msg
            )
            callBack.invoke(false)
        }
    }

    /**
     * Does the same fetch as checkVersion, then resolves appName in the new list and downloads it.
     * Every exit without a bundle ends in a single callBack(null).
     */
    @SuppressLint("CheckResult")
    private fun requestBundleInfo(
        appName: String,
        callBack: (MiniProgramsBundleInfo?) -> Unit
    ) {
        val hashMap = LXGrayConfigManager.instance.getRules()
        val miniProgramTag = hashMap?.get("miniProgramTag")?.toString()
        MiniProgramApi.getInstance().fetchMiniPrograms("android", miniProgramTag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<List<MiniProgramsData>>() {
                override fun onAmSucceed(response: BaseResponse<List<MiniProgramsData>>) {
                    // The new list is saved even if appName is not found in it.
                    MiniProgramUtils.saveList(response.data as MutableList<MiniProgramsData?>?)
                    val bundleInfo =
                        repository.resolveBundleInfo(response.data, appName)
                    if (bundleInfo == null) {
                        callBack(null)
                        return
                    }
                    val bundlePath = MiniProgramUtils.getAppDir(bundleInfo)
                    if (bundlePath == null) {
                        callBack(null)
                        return
                    }
                    downloadBundle(bundleInfo, bundlePath.absolutePath) {
                        if (it) {
                            callBack(bundleInfo)
                        } else {
                            callBack(null)
                        }
                    }
                }

                override fun onAmFailed(response: BaseResponse<List<MiniProgramsData>>) {
                    callBack(null)
                    // The list failure is reported to the tracker only after the callback has run;
                    // a download failure is reported separately by BundleDownloadListener.
                    MiniProgramTracker.reportListFailure()
                }
            })
    }

    /**
     * 使用根路径判断是否miniapp
     */
    private fun isMiniAppUrl(httpUrl: HttpUrl?): Boolean {
        if (httpUrl == null) return false
        val pathSegments = httpUrl.pathSegments
        // Only the first path segment is checked, and the match is case-sensitive: "/miniapp/shop"
        // passes, while "/x/miniapp" and "/MiniApp" fail.
        if (pathSegments.size > 0 && "miniapp" == pathSegments[0]) {
            return true
        }
        return false
    }

}

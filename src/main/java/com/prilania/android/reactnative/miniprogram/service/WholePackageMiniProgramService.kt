/*
 * Decides whether a mini-program bundle can be used or must be downloaded. getBundleInfo loads the
 * configured list and resolves the entry through MiniProgramBundleResolver. It then rejects the
 * entry unless isVersionGreater accepts its version against the host version name, and,
 * optionally, unless the bundle file exists. checkAndDownload skips the file check, so a missing
 * file leads to a download through MiniProgramService, while getMainBundlePath requires the file.
 * The one instance is built on first access.
 */
package com.prilania.android.reactnative.miniprogram.service

import com.prilania.android.reactnative.miniprogram.modle.MiniProgramsBundleInfo
import com.prilania.android.reactnative.miniprogram.util.MiniProgramUtils
import com.prilania.android.reactnative.miniprogram.util.MiniProgramVersionChecker
import com.prilania.android.util.android.RootUtils
import com.prilania.android.util.java.FileUtils2
import logging3.AppLogger

/**
 * 小程序服务入口类
 */
class WholePackageMiniProgramService private constructor() {

    companion object {
        const val TAG = "WholePackageMiniProgramService"
        
        // 静态开关，控制是否启用小程序功能，默认为 true
        @JvmStatic
        var isEnabled: Boolean = true
        
        // 单例实例，使用延迟初始化
        @JvmStatic
        val instance: WholePackageMiniProgramService by lazy { 
            // by lazy uses synchronized initialization by default, so all callers share this one
            // object.
            WholePackageMiniProgramService() 
        }
    }
    
    /**
     * 检查小程序包，本地不存在时下载
     */
    fun checkAndDownload(wholeName: String) {
        // Passing false means a version-eligible bundle whose file is missing still comes back and
        // can be downloaded.
        val bundleInfo = getBundleInfo(wholeName,false)
        if (bundleInfo == null) {
            AppLogger.info(TAG, "checkAndDownload bundleInfo is null, wholeName: $wholeName")
            return
        }
        if (FileUtils2.exists(bundleInfo.bundlePath)){
            AppLogger.info(TAG, "checkAndDownload bundle already exists, wholeName: $wholeName")
            return
        }
        downloadBundle(bundleInfo)
    }
    
    /**
     * 下载小程序包
     */
    private fun downloadBundle(bundleInfo: MiniProgramsBundleInfo) {
        AppLogger.infoFormat("MiniAndroidMain downLoadBundleInfo bundleInfo:" + bundleInfo)
        // A new MiniProgramService is made for each download. Both callbacks only log, so callers
        // get no result.
        val service = MiniProgramService()
        service.downLoadBundleInfo(bundleInfo, object : MiniProgramService.DownloadCallback {
            override fun onBundleReady(
                bundleInfo: MiniProgramsBundleInfo,
                trackerInfo: MiniProgramService.TrackerInfo
            ) {
                AppLogger.infoFormat("MiniAndroidMain downLoadBundleInfo onSuccess:" + bundleInfo)
            }

            override fun onNoBundle() {
                AppLogger.infoFormat("MiniAndroidMain downLoadBundleInfo onFailure:" + bundleInfo)
            }
        })
    }

    /**
     * 获取主包路径（要求本地文件存在）
     * @return 主包路径，不可用时为 null
     */
    fun getMainBundlePath(): String? {
        // This uses the default file check, so it is also null when the main bundle file is
        // absent.
        val bundleInfo = getBundleInfo("main")?:return null
        return bundleInfo.bundlePath
    }


    fun getBundleInfo(bundle: String?,checkFileExists:Boolean=true):MiniProgramsBundleInfo?{
        // The list is reloaded and a new resolver is made on every call, so no result is cached
        // here.
        val dataBeanList = MiniProgramUtils.loadList()
        val localBundleInfo =  MiniProgramBundleResolver().resolveBundleInfo(dataBeanList, bundle)
        if (localBundleInfo==null){
            AppLogger.warnFormat("getMiniProgramsBundleInfo bundleInfo is null")
            return null
        }
        val currentVersionName = RootUtils.getVersionName()
        // A bundle is returned only when isVersionGreater accepts its version against the host
        // version name. The file check applies inside this branch.
        if (MiniProgramVersionChecker.isVersionGreater(localBundleInfo.version,currentVersionName)){
            if (checkFileExists){
                if (!FileUtils2.exists(localBundleInfo.bundlePath)){
                    return null
                }
            }
        }else{
            AppLogger.warnFormat("getMiniProgramsBundleInfo comparatorGreaterThanVersionName false: %s,%s",
                localBundleInfo.version, currentVersionName)
            return null
        }
        return localBundleInfo
    }

}

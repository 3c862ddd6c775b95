/*
 * Turns a mini-program name into bundle details for the running host app. It takes the first list
 * entry with that appName, picks the version that matches the host version name and code, and
 * copies the result into a MiniProgramsBundleInfo with a local bundle path.
 */
package com.prilania.android.reactnative.miniprogram.service

import com.prilania.android.reactnative.bean.MiniProgramsData
import com.prilania.android.reactnative.miniprogram.modle.MiniProgramsBundleInfo
import com.prilania.android.reactnative.miniprogram.util.MiniProgramUtils
import com.prilania.android.reactnative.miniprogram.util.MiniProgramVersionChecker
import com.prilania.android.util.android.RootUtils

/**
 * Bundle解析和版本查找服务
 */
class MiniProgramBundleResolver {

    private fun findVersion(dataBean: MiniProgramsData?): MiniProgramsData.VersionsBean? {
        if (dataBean == null) {
            return null
        }
        // If the entry has no versions list, the result is null, the same as when no version
        // matches.
        val versions = dataBean.versions ?: return null
        val versionCode = RootUtils.getVersionCode()
        val versionName = RootUtils.getVersionName()
        val matchingVersion =
            MiniProgramVersionChecker.findMatchingVersion(versions, versionName, versionCode)
        return matchingVersion
    }

    fun resolveBundleInfo(dataBeanList: List<MiniProgramsData?>?, miniProgramName: String?): MiniProgramsBundleInfo? {
        if (dataBeanList == null || miniProgramName == null) {
            return null
        }

        // Null entries never match because miniProgramName is non-null here. If names repeat, only
        // the first match is used.
        val dataBean = dataBeanList.firstOrNull {
            it?.appName == miniProgramName
        }

        val versionsBean = findVersion(dataBean) ?: return null

        val bundleInfo = MiniProgramsBundleInfo()
        // This cannot be null here, because findVersion returned null for a null entry.
        bundleInfo.appName = dataBean!!.appName
        bundleInfo.componentName = dataBean.entryName
        bundleInfo.version = versionsBean.version
        bundleInfo.downloadPath = versionsBean.downloadPathAndroid
        bundleInfo.hash = versionsBean.hashAndroid
        // This is null when getMainBundleFile returns null, and it is not checked for existence.
        bundleInfo.bundlePath = MiniProgramUtils.getMainBundleFile(bundleInfo)?.absolutePath

        return bundleInfo
    }
}

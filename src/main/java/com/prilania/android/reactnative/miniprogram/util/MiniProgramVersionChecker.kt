/*
 * Picks the newest mini-program version that the running native app can host. findMatchingVersion
 * sorts the candidates newest first by version, breaking ties by the higher nativeMinVersion, then
 * returns the first entry that isCompatible accepts. An entry is accepted when its
 * androidMinBuildCode, if it parses, is not above the app version code, and its nativeMinVersion
 * is not above the native app version.
 */
package com.prilania.android.reactnative.miniprogram.util

import com.prilania.android.reactnative.bean.MiniProgramsData.VersionsBean
import com.prilania.android.util.android.VersionUtils2

object MiniProgramVersionChecker {

    private fun compareVersionCode(version1: Int, version2: Int): Int {
        return when {
            version1 > version2 -> 1
            version1 < version2 -> -1
            else -> 0
        }
    }

    @JvmStatic
    public fun findMatchingVersion(
        versions: List<VersionsBean>?,
        nativeAppVersion: String,
        appVersionCode: Int
    ): VersionsBean? {
        if (versions == null) return null
        // Because the order is descending, the first compatible entry is the highest acceptable
        // version; an empty list or no compatible entry yields null.
        return versions.toList()
            .sortedWith(Comparator { version1, version2 ->
                compareVersionBeans(version1, version2)
            })
            .firstOrNull { version ->
                isCompatible(version, nativeAppVersion, appVersionCode)
            }
    }

    @JvmStatic
    private fun compareVersionBeans(
        version1: VersionsBean,
        version2: VersionsBean
    ): Int {
        // The arguments are swapped, version2 before version1, so the comparator sorts in
        // descending order; for example, 2.1.0 sorts ahead of 2.0.0.
        val versionComparison = VersionUtils2.compareVersion(version2.version, version1.version)
        return if (versionComparison == 0) {
            VersionUtils2.compareVersion(version2.nativeMinVersion, version1.nativeMinVersion)
        } else {
            versionComparison
        }
    }

    fun isVersionGreater(version1: String?, version2: String?): Boolean {
        // A null or empty value on either side gives false, so a missing version never counts as
        // newer.
        if (version1.isNullOrEmpty() || version2.isNullOrEmpty()) {
            return false
        }
        return VersionUtils2.compareVersion(version1, version2) > 0
    }


    fun isCompatible(
        version: VersionsBean,
        nativeAppVersion: String,
        appVersionCode: Int
    ): Boolean {
        // 检查 androidMinBuildCode
        val androidMinBuildCode = version.androidMinBuildCode?.toIntOrNull()
        // A missing or non-numeric androidMinBuildCode skips this check; for example, app code 120
        // against a minimum of 130 is rejected.
        if (androidMinBuildCode != null && compareVersionCode(appVersionCode, androidMinBuildCode) < 0) {
            return false
        }

        // 检查 nativeAppVersion 是否大于等于 nativeMinVersion
        return VersionUtils2.compareVersion(nativeAppVersion, version.nativeMinVersion) >= 0
    }

}

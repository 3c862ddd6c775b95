/*
 * Whether a bundle version runs on this app: the app version must reach the entry's
 * nativeMinVersion, the build its androidMinBuildCode, and a bundle the app ships built in must
 * share the app version's major.minor prefix.
 */
package com.prilania.shell.react.bundle

import ak.AppMetaLookup

class CompatResult(
    private val appVersionCompatible: Boolean,
    private val prefixMatched: Boolean,
    private val buildCompatible: Boolean,
) {
    fun isAppVersionCompatible(): Boolean = appVersionCompatible
    fun isPrefixMatched(): Boolean = prefixMatched
    fun isBuildCompatible(): Boolean = buildCompatible
    fun isCompatible(): Boolean = appVersionCompatible && prefixMatched && buildCompatible
}

object CompatChecker {
    @JvmStatic
    fun check(entry: BundleEntry, appVersion: String, buildVersion: String, hasAppMeta: Boolean): CompatResult {
        val appOk = AppMetaLookup.parseVersion(appVersion, 4) >= AppMetaLookup.parseVersion(entry.nativeMinVersion, 4)
        val prefixOk = !hasAppMeta || entry.version.split('.').take(2) == appVersion.split('.').take(2)
        val buildOk = entry.androidMinBuildCode <= (buildVersion.toLongOrNull() ?: 0L)
        return CompatResult(appOk, prefixOk, buildOk)
    }
}

/*
 * One usable version of a mini-app bundle from the bundle config: the app (bundle) name, its
 * entry module, version, the zip's MD5 (which also keys its cache), where to download it, and the
 * lowest app version and Android build it runs on.
 */
package com.prilania.shell.react.bundle

data class BundleEntry(
    val name: String,
    val entryName: String,
    val version: String,
    val md5Hash: String,
    val downloadUrl: String,
    val nativeMinVersion: String,
    val androidMinBuildCode: Long,
    val tag: String,
) {
    fun getCacheKey(): String = md5Hash
}

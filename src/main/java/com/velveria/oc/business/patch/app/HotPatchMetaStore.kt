/*
 * Keeps the current patch's metadata as JSON under one MMKV key, and a crash counter per patch
 * under keys built from the app and patch versions. CrashHandler increases the counter,
 * getCrashCount reads it, and matchesCurrentVersion tells whether stored metadata matches the
 * running app's version. Every read and write goes through AppHotPatch.mmkv, so that must be set
 * first. Storage errors are logged, and only the counter methods rethrow them, in debug mode.
 */
package com.velveria.oc.business.patch.app

import com.velveria.oc.business.patch.app.bean.AppHotPatchPackageMeta
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.RootUtils
import com.prilania.android.util.java.JsonUtils2
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import logging3.AppLogger

object HotPatchMetaStore {
    const val BUFFER_SIZE = 4096

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * For versionName "1.2", versionCode "120" and patchVersion "5" the key is
     * "patch_crash_1.2_120_5", so a new app build or patch version starts counting from zero. Null
     * or invalid meta yields an empty key, which callers treat as "do not count".
     */
    private fun buildCrashKey(meta: AppHotPatchPackageMeta?): String {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf(meta), this, changeQuickRedirect, false, 5020729,
                arrayOf<Class<*>>(AppHotPatchPackageMeta::class.java), String::class.java
            )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return if (meta != null && !meta.invalidBean()) {
            "patch_crash_" + meta.versionName + "_" + meta.versionCode + "_" + meta.patchVersion
        } else {
            ""
        }
    }

    /**
     * versionCode is stored as a string and is compared with the app's integer code after
     * toString, so "120" matches 120 but "0120" does not. Both name and code must match;
     * patchVersion is not checked.
     */
    fun matchesCurrentVersion(patchInfo: AppHotPatchPackageMeta?): Boolean {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf(patchInfo), this, changeQuickRedirect, false, 5020731,
                arrayOf<Class<*>>(AppHotPatchPackageMeta::class.java), Boolean::class.javaPrimitiveType
            )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (patchInfo == null) {
            return false
        }
        if (patchInfo.invalidBean()) {
            return false
        }
        val appVersionName: String = RootUtils.getVersionName()
        val appVersionCode: Int = RootUtils.getVersionCode()
        return if (!(patchInfo.versionName == appVersionName && patchInfo.versionCode == appVersionCode.toString())) {
            false
        } else true
    }

    /**
     * Returns 0 for null meta, for an empty key and for a key that was never written.
     */
    fun getCrashCount(meta: AppHotPatchPackageMeta?): Int {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf(meta), this, changeQuickRedirect, false, 5020727,
                arrayOf<Class<*>>(AppHotPatchPackageMeta::class.java), Int::class.javaPrimitiveType
            )
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        if (meta == null) return 0
        return try {
            val key: String = buildCrashKey(meta)
            if (key.isEmpty()) return 0
            AppHotPatch.mmkv!!.getInt(key, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.errorFormat(e.message, e)
            if (AppContextHolder.isDebugMode()) throw e
            0
        }
    }

    /**
     * A stored value is returned only if it parses and passes invalidBean. A missing, invalid or
     * failing entry gives null, and any exception is logged rather than thrown.
     */
    fun loadMeta(): AppHotPatchPackageMeta? {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 5020726,
                arrayOf<Class<*>>(), AppHotPatchPackageMeta::class.java
            )
        if (proxy.isSupported) {
            return proxy.result as AppHotPatchPackageMeta?
        }
        try {
            val value: String? = AppHotPatch.mmkv?.getString("app_patch_info_config", null)
            if (value != null) {
                val meta: AppHotPatchPackageMeta? =
                    JsonUtils2.fromJsonString(value, AppHotPatchPackageMeta::class.java)
                if (meta != null && !meta.invalidBean()) {
                    return meta
                }
            }
        } catch (e: Exception) {
            AppLogger.errorFormatThrowable(e, e.message)
        }
        return null
    }

    /**
     * Removes only the metadata entry; crash counters stay under their own keys.
     */
    fun clearMeta() {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5020730, arrayOf<Class<*>>(), Void.TYPE)
        if (proxy.isSupported) {
            return
        }
        try {
            AppHotPatch.mmkv?.remove("app_patch_info_config")
        } catch (e: Exception) {
            AppLogger.errorFormatThrowable(e, e.message)
        }
    }

    /**
     * When toJsonString yields null, the entry is removed, just as clearMeta does, instead of
     * being overwritten.
     */
    fun saveMeta(patchPackageMeta: AppHotPatchPackageMeta?) {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf(patchPackageMeta), this, changeQuickRedirect, false, 5020725,
                arrayOf<Class<*>>(AppHotPatchPackageMeta::class.java), Void.TYPE
            )
        if (proxy.isSupported) {
            return
        }
        try {
            val value: String? = JsonUtils2.toJsonString(patchPackageMeta)
            if (value == null) {
                AppHotPatch.mmkv?.remove("app_patch_info_config")
            } else {
                AppHotPatch.mmkv?.putString("app_patch_info_config", value)
            }
        } catch (e: Exception) {
            AppLogger.errorFormatThrowable(e, e.message)
        }
    }

    /**
     * Reads the stored count under the key (0 if absent) and writes it back plus one; for example,
     * 2 becomes 3.
     */
    fun incrementCrashCount(meta: AppHotPatchPackageMeta?) {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf(meta), this, changeQuickRedirect, false, 5020728,
                arrayOf<Class<*>>(AppHotPatchPackageMeta::class.java), Void.TYPE
            )
        if (proxy.isSupported) {
            return
        }
        if (meta == null) return
        try {
            val key: String = buildCrashKey(meta)
            if (key.isEmpty()) return
            val mmkv = AppHotPatch.mmkv
            val current: Int? = mmkv?.getInt(key, 0)
            mmkv?.putInt(key, current!! + 1)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.errorFormat(e.message, e)
            if (AppContextHolder.isDebugMode()) throw e
        }
    }
}

/*
 * Coordinates hot patches as a process-wide singleton. init must run first: it stores the context,
 * key-value store, callback and version tag once and registers a CrashHandler. It then applies the
 * stored patch meta on an IO coroutine when HotPatchMetaStore says the meta matches the current
 * version, or uninstalls it otherwise. install unpacks a new patch file through HotPatchInstaller
 * and applies it with save set. testApply reads the version from the zip's meta entry and then
 * hands off to install. install and uninstall read appContext with !!, so they rely on init having
 * run.
 */
package com.velveria.oc.business.patch.app

import android.content.Context
import app.common.ApkHelper
import app.common.KeyValueStore
import com.velveria.oc.business.patch.app.bean.AppHotPatchPackageMeta
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.java.JsonUtils2
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging3.AppLogger
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object AppHotPatch {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Version tag captured in init; getBuildId turns it into a non-null string.
     */
    private var buildId: String? = null
    private var appContext: Context? = null
    var callback: PatchCallback? = null
        private set
    var mmkv: KeyValueStore? = null
        private set

    /**
     * Read from HotPatchMetaStore on every access; nothing is cached in this object.
     */
    val patchInfo: AppHotPatchPackageMeta?
        get() {
            val proxy = PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5020709,
                arrayOfNulls<Class<*>?>(0),
                AppHotPatchPackageMeta::class.java
            )
            if (proxy.isSupported) {
                return proxy.result as AppHotPatchPackageMeta?
            }
            return HotPatchMetaStore.loadMeta()
        }

    private var initialized = false

    @JvmStatic
    fun init(context: Context, mmkv: KeyValueStore, callback: PatchCallback?) {

        val proxy = PatchProxy.proxy(
            arrayOf(
                context,
                mmkv,
                callback
            ),
            null,
            changeQuickRedirect,
            true,
            5020707,
            arrayOf(
                Context::class.java,
                KeyValueStore::class.java,
                PatchCallback::class.java
            ),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        // Repeat calls return here, so the first context, store and callback stay in place.
        if (initialized) {
            return
        }
        AppLogger.infoFormat("AppHotPatch init")
        // The flag is set before the try block, so a failure below still keeps later init calls
        // from running again.
        initialized = true
        appContext = context
        this.callback = callback
        this.mmkv = mmkv
        buildId = ApkHelper.getVersionTag()

        try {
            CrashHandler().register()
            //执行补丁逻辑
            val patchInfoConfig = this.patchInfo
            AppLogger.infoFormat("AppHotPatch patchInfo:$patchInfoConfig")
            if (patchInfoConfig == null) {
                return
            }
            // A meta that does not match the current version is removed through uninstall instead
            // of being applied.
            if (HotPatchMetaStore.matchesCurrentVersion(patchInfoConfig)) {
                // The apply runs off the calling thread, and its errors are only printed, unlike
                // the outer catch, which can rethrow in debug mode.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        PatchApplyTask(appContext!!, getBuildId(), patchInfoConfig).apply()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                uninstall()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.errorFormat(e.message, e)
            // In debug mode the failure propagates to the caller of init; otherwise init returns
            // quietly after logging.
            if (AppContextHolder.isDebugMode) {
                throw e
            }
        }
    }

    @JvmStatic
    fun install(patchFile: String?, patchVersion: String?) {
        val proxy = PatchProxy.proxy(
            arrayOf(
                patchFile,
                patchVersion
            ),
            null,
            changeQuickRedirect,
            true,
            5020708,
            arrayOf(
                String::class.java,
                String::class.java
            ),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        AppLogger.infoFormat(
            "AppHotPatch install patchFile:%s, patchVersion:%s",
            patchFile,
            patchVersion
        )
        // The whole install runs on an IO coroutine, so install returns before the patch is
        // installed or applied, and a debug-mode rethrow happens on that coroutine rather than in
        // the caller.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val config = HotPatchInstaller(
                    appContext!!,
                    getBuildId(),
                    patchFile,
                    patchVersion
                ).install()
                // A null config from the installer means nothing is applied; apply(true) also
                // persists the meta once the patch file is found.
                if (config != null) {
                    PatchApplyTask(appContext!!, getBuildId(), config).apply(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.errorFormat(e.message, e)
                if (AppContextHolder.isDebugMode) {
                    throw e
                }
            }
        }
    }

    // Reads the patch meta JSON out of the zip; null when it is missing or unreadable.
    @JvmStatic
    private fun readMetaFromZip(path: String?): String? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(
                path
            ),
            null,
            changeQuickRedirect,
            true,
            5020712,
            arrayOf<Class<*>>(
                String::class.java
            ),
            String::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as String?
        }
        try {
            // Entries are scanned in order; the first whose name equals META_FILE_NAME is read
            // whole and decoded as UTF-8, and use closes the stream on every path.
            ZipInputStream(FileInputStream(path)).use { zipStream ->
                var entry: ZipEntry?
                while ((zipStream.nextEntry.also { entry = it }) != null) {
                    if (entry!!.name == PatchConstants.META_FILE_NAME) {
                        return String(zipStream.readBytes())
                    }
                    zipStream.closeEntry()
                }
            }
        } catch (e: IOException) {
            // An IOException, including a missing file, ends the scan and the method returns null.
            e.printStackTrace()
        }
        return null
    }

    fun testApply(path: String?) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(
                path
            ),
            this,
            changeQuickRedirect,
            false,
            5020711,
            arrayOf<Class<*>>(
                String::class.java
            ),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        AppLogger.infoFormat("AppHotPatch testApply:$path")
        val config: AppHotPatchPackageMeta? = JsonUtils2.fromJsonString(readMetaFromZip(path), AppHotPatchPackageMeta::class.java)
        // When no config is parsed, the safe call passes a null version to install.
        install(path, config?.patchVersion)
    }

    /**
     * 手动卸载代码技术补丁
     *
     */
    fun uninstall() {
        val proxy = PatchProxy.proxy(
            arrayOfNulls(
                0
            ),
            this,
            changeQuickRedirect,
            false,
            5020710,
            arrayOfNulls<Class<*>?>(
                0
            ),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        try {
            val info = this.patchInfo
            AppLogger.infoFormat("AppHotPatch uninstall:$info")
            if (info == null) {
                return
            }
            // patchVersion!! throws when the stored meta has no version, and the catch below only
            // prints that.
            HotPatchUninstallTask(appContext!!, getBuildId(), info.patchVersion!!).uninstall()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Falls back to an empty string until init has stored the version tag.
     */
    fun getBuildId(): String {
        return if (buildId == null) {
            ""
        } else {
            buildId!!
        }
    }

}

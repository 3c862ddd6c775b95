/*
 * Unpacks a local patch archive into a directory for one build and patch version, then reads back
 * its metadata. install checks its parameters and the archive, removes any earlier patch through
 * HotPatchUninstallTask, unzips with ApkHelper and parses the meta JSON located by HotPatchPaths.
 * Each failure is reported to AppHotPatch.callback with a reason code and makes install return
 * null.
 */
package com.velveria.oc.business.patch.app

import android.content.Context
import com.velveria.oc.business.patch.app.bean.AppHotPatchPackageMeta
import com.prilania.android.util.android.FileStreamWriter
import com.prilania.android.util.java.FileUtils2
import com.prilania.android.util.java.JsonUtils2
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import app.common.ApkHelper
import java.io.File

class HotPatchInstaller {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * context, buildId and patchVersion together locate both the patch directory and the meta
     * file.
     */
    var context: Context
    var buildId: String
    var file: String?       //补丁包本地路径
    var patchVersion: String?   //补丁包的版本

    constructor(context: Context, buildId: String, file: String?, patchVersion: String?) {
        this.context = context
        this.buildId = buildId
        this.file = file
        this.patchVersion = patchVersion
    }

    /**
     * 读取meta文件
     */
    private fun parseMeta(): AppHotPatchPackageMeta? {
        // Reads the meta file found from context, buildId and patchVersion and maps its JSON to
        // AppHotPatchPackageMeta; install calls this only after a successful unzip.
        val proxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 5020720,
                arrayOf<Class<*>>(), AppHotPatchPackageMeta::class.java
            )
        if (proxy.isSupported) {
            return proxy.result as AppHotPatchPackageMeta?
        }
        return JsonUtils2.fromJsonString(
            FileStreamWriter.readFileToString(
                HotPatchPaths.getPackageMetaPath(
                    context,
                    buildId,
                    patchVersion
                )
            ),
            AppHotPatchPackageMeta::class.java
        )
    }

    fun install(): AppHotPatchPackageMeta? {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 5020719,
                arrayOf<Class<*>>(), AppHotPatchPackageMeta::class.java
            )
        if (proxy.isSupported) {
            return proxy.result as AppHotPatchPackageMeta?
        }
        val patchCallback: PatchCallback? = AppHotPatch.callback
        // A null or empty version or path fails with "fail_chack_param" before any file is
        // touched; for example, file "" with version "3" reports against "3" and returns null.
        if (patchVersion.isNullOrEmpty() || file.isNullOrEmpty()) {
            patchCallback?.onFailed(patchVersion, "fail_chack_param")
            return null
        }
        // A missing archive and a failed unzip both report "fail_loader", so the callback cannot
        // tell these two cases apart.
        if (!FileUtils2.isFileExists(File(file!!))) {
            patchCallback?.onFailed(patchVersion, "fail_loader")
            return null
        }
        //安装之前，先卸载一次
        HotPatchUninstallTask(context, buildId, patchVersion!!).uninstall()
        // The uninstall just above has already reset loaded patches, cleared the stored meta and
        // deleted this directory path before the unzip writes into it.
        val patchDirectory: String = HotPatchPaths.getPatchDirectory(context, buildId, patchVersion)
        val apkUnzipSuc: Boolean = ApkHelper.unzipFile(file, patchDirectory)
        if (!apkUnzipSuc) {
            //patch包zip包解压失败
            patchCallback?.onFailed(patchVersion, "fail_loader")
            return null
        }
        // The parsed meta is only returned; install itself does not store it in HotPatchMetaStore.
        return parseMeta()
    }

}

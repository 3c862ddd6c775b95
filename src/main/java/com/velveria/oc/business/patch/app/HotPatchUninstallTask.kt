/*
 * Removes the installed hot patch for one build and patch version. It resets the patches held by
 * ShieldTarget, clears the stored metadata and deletes that version's patch directory.
 * HotPatchInstaller runs it before each install.
 */
package com.velveria.oc.business.patch.app

import android.content.Context
import com.prilania.android.util.java.FileUtils2
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.ShieldTarget
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import logging3.AppLogger

class HotPatchUninstallTask {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var context: Context
    var buildId: String
    var patchVersion: String

    constructor(context: Context, buildId: String, patchVersion: String) {
        this.context = context
        this.buildId = buildId
        this.patchVersion = patchVersion
    }

    fun uninstall() {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5020724, arrayOf<Class<*>>(), Void.TYPE)
        if (proxy.isSupported) {
            return
        }
        // The shared ShieldTarget instance is initialised with this context before resetAllPatch.
        // That reset covers all patches, while the file deletion below only touches this
        // patchVersion's directory.
        ShieldTarget.getInstance().init(context)
        ShieldTarget.getInstance().resetAllPatch()
        HotPatchMetaStore.clearMeta()
        val file: String = HotPatchPaths.getPatchDirectory(context, buildId, patchVersion)
        FileUtils2.deleteFile(file)
        AppLogger.infoFormat("AppHotPatchUnInstallTask patchFile:$file")
    }
}
